/*
 * Serves the binder of a RevivalSyncAdapter to clients that bind this service. The adapter is
 * built from this service's context on the first bind through the Lazy, and later binds reuse it.
 */
package app.orchard.tv.guard;

import app.aerial.guard.RevivalSyncAdapter;

import S.f_2;

import kotlin.Lazy;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import q3.j_2;

/**
 * Hosts [RevivalSyncAdapter] and hands its binder to whoever binds this service.
 */
public final class RevivalSyncService extends Service {

    /**
     * Starts far in the past, with the same value as RevivalListener.lastRebindTime.
     */
    public static volatile long startTime = -4611686018427387904L;

    public static final int syncFlags;

    static {
        syncFlags = 0;
    }

    public final Lazy syncAdapter = f_2.E(() -> new RevivalSyncAdapter(this));

    @Override
    public final IBinder onBind(Intent intent) {
        j_2.e(intent, "intent");
        IBinder iBinderWrapper = ((RevivalSyncAdapter) this.syncAdapter.getValue()).getSyncAdapterBinder();
        j_2.d(iBinderWrapper,
                "getSyncAdapterBinder(...)");
        return iBinderWrapper;
    }
}
