/*
 * A bound service that gives clients the binder of a StubAuthenticator, which is made once for
 * each service instance.
 */
package app.orchard.tv.guard;

import S.f_2;

import kotlin.Lazy;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.guard.StubAuthenticator;

import q3.j_2;

public final class RevivalAccountService extends Service {

    public static final int KIND_DEFAULT = 0;

    // The authenticator, created on first bind.
    public final Lazy binder = f_2.E(() -> new StubAuthenticator(this));

    @Override
    public final IBinder onBind(Intent intent) {
        j_2.e(intent, "intent");
        // Each bind returns the binder of that one authenticator.
        IBinder iBinder = ((StubAuthenticator) binder.getValue()).getIBinder();
        j_2.d(iBinder, "getIBinder(...)");
        return iBinder;
    }
}
