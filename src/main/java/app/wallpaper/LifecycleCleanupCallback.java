/*
 * Supplies the dispose step for a Compose DisposableEffect, with kind choosing between two
 * cleanups over loosely typed captured objects. Kind 0 detaches a ReceiverLifecycleObserver from a
 * Lifecycle and unregisters a ScreenOnReceiver if it is still registered. Any other kind takes a
 * shared HttpURLConnection under a lock, cancels a coroutine Job, hands the connection to a
 * ResultDispatchListener on a background scope and clears a MutableState.
 */
package app.wallpaper;

import android.content.Context;

import app.player.SettingsScreenKt;
import overlay.ScreenOnReceiver;
import kotlin.jvm.internal.Ref;

import java.net.HttpURLConnection;

public final class LifecycleCleanupCallback implements androidx.compose.runtime.DisposableEffectResult {
    public LifecycleCleanupCallback(Object obj, Object obj2, Ref.BooleanRef booleanRef, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.owner = obj;
        this.observer = obj2;
        this.registered = booleanRef;
        this.holder = obj3;
        this.target = obj4;
    }

    public final int kind;
    public final Object owner;
    public final Object observer;
    public final Ref.BooleanRef registered;
    public final Object holder;
    public final Object target;

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0: {
                ((androidx.lifecycle.Lifecycle) this.owner).removeObserver((ReceiverLifecycleObserver) this.observer);
                Ref.BooleanRef flag = this.registered;
                Context context = (Context) this.holder;
                ScreenOnReceiver receiver = (ScreenOnReceiver) this.target;
                // The flag guards unregisterReceiver, which throws IllegalArgumentException for a
                // receiver that is not registered. Clearing the flag makes a second dispose a
                // no-op.
                if (flag.element) {
                    context.unregisterReceiver(receiver);
                    flag.element = false;
                }
                return;
            }
            default: {
                HttpURLConnection conn;
                // Under the owner's monitor, the shared flag is set and the connection is taken
                // out of its ObjectRef and nulled. Among callers that synchronize on the same
                // owner, at most one gets a non-null connection.
                synchronized (this.owner) {
                    this.registered.element = true;
                    Ref.ObjectRef connectionRef = (Ref.ObjectRef) this.holder;
                    conn = (HttpURLConnection) connectionRef.element;
                    connectionRef.element = null;
                }
                // The job is cancelled and the follow-up launched only after the lock is released,
                // so the lock is held just for the swap of shared references.
                kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) this.observer;
                if (job != null) {
                    job.cancel((java.util.concurrent.CancellationException) null);
                }
                if (conn != null) {
                    kotlinx.coroutines.BuildersKt.launch(SettingsScreenKt.backgroundScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ResultDispatchListener(conn, null, 1));
                }
                ((androidx.compose.runtime.MutableState) this.target).setValue(null);
                return;
            }
        }
    }

}
