/*
 * Tracks one service binding. onServiceConnected stores the binder and opens a one-shot latch so
 * that waiting threads can go on. A disconnect only clears the binder. A dead binding or a null
 * binding calls release, which also unbinds and detaches this connection from TianciClient's
 * shared state.
 */
package aerial.sources;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.CountDownLatch;

public final class ServiceBinder implements ServiceConnection {
    public final Context context;
    /**
     * A single count: the first countDown frees every waiter, and later countDowns do nothing.
     */
    public final CountDownLatch boundLatch;

    public volatile IBinder binder;

    public ServiceBinder(Context ctx) {
        context = ctx;
        boundLatch = new CountDownLatch(1);
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binder, "binder");
        this.binder = binder;
        boundLatch.countDown();
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        binder = null;
    }

    @Override
    public final void onBindingDied(ComponentName name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        release();
    }

    @Override
    public final void onNullBinding(ComponentName name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        release();
    }

    public final void release() {
        binder = null;
        // Counting down on release frees waiters even when no binder ever came; they then find the
        // binder null.
        boundLatch.countDown();
        try {
            context.unbindService(this);
        } catch (Throwable t) {
            S0.e_2.q(t);
        }
        // The shared fields are cleared only if they still point at this connection, so releasing
        // an old connection can't wipe out a newer one.
        synchronized (TianciClient.INSTANCE) {
            if (TianciClient.serviceConnection == this) {
                TianciClient.serviceConnection = null;
                TianciClient.bindAttempted = false;
            }
        }
    }
}
