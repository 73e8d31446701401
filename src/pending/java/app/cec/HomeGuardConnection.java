/*
 * Forwards each ServiceConnection callback to one stored callback.
 */
package app.cec;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Hands the bound service's binder on, or null when the binding is null or lost.
 */
public final class HomeGuardConnection implements ServiceConnection {
    public final A3.p connectionCallback;

    public HomeGuardConnection(A3.p connectionCallback) {
        this.connectionCallback = connectionCallback;
    }

    public void onServiceConnected(ComponentName name, IBinder binder) {
        q3.Intrinsics.checkNotNullParameter(name, "name");
        q3.Intrinsics.checkNotNullParameter(binder, "service");
        // The parameter check throws on a null binder before the callback runs.
        this.connectionCallback.Z(binder);
    }

    public void onNullBinding(ComponentName name) {
        q3.Intrinsics.checkNotNullParameter(name, "name");
        // Android calls onNullBinding when the service's onBind returned null. Both this case and
        // a lost connection report null, so the callback cannot tell them apart.
        this.connectionCallback.Z(null);
    }

    public void onServiceDisconnected(ComponentName name) {
        q3.Intrinsics.checkNotNullParameter(name, "name");
        this.connectionCallback.Z(null);
    }
}
