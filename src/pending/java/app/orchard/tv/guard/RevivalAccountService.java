package app.orchard.tv.guard;

import S.f_2;

import a3.k_2;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import common.GuardMatcher;

import app.guard.StubAuthenticator;

import q3.j_2;

public final class RevivalAccountService extends Service {

    public static final int KIND_DEFAULT = 0;

    // The authenticator, created on first bind.
    public final k_2 binder = f_2.D(new GuardMatcher(4, this));

    @Override
    public final IBinder onBind(Intent intent) {
        j_2.e(intent, "intent");
        IBinder iBinder = ((StubAuthenticator) binder.getValue()).getIBinder();
        j_2.d(iBinder, "getIBinder(...)");
        return iBinder;
    }
}
