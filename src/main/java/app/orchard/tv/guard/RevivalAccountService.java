package app.orchard.tv.guard;

import S.f_2;

import kotlin.Lazy;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.guard.StubAuthenticator;

import kotlin.jvm.internal.Intrinsics;

public final class RevivalAccountService extends Service {

    public static final int KIND_DEFAULT = 0;

    // The authenticator, created on first bind.
    public final Lazy binder = f_2.E(() -> new StubAuthenticator(this));

    @Override
    public final IBinder onBind(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        IBinder iBinder = ((StubAuthenticator) binder.getValue()).getIBinder();
        Intrinsics.checkNotNullExpressionValue(iBinder, "getIBinder(...)");
        return iBinder;
    }
}
