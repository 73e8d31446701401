/*
 * a() runs one of two cleanups, picked by kind. Kind 0 calls f on the owner with the
 * CommandReceiver. It then unregisters the broadcast receiver from the context only while the flag
 * i is set, clearing i so a repeat call skips the unregister. Other kinds lock on owner, set the
 * flag and take the HttpURLConnection out of the holder. Outside the lock they call a(null) on any
 * job, launch a ThumbnailLoader for any taken connection in HomeScreens.backgroundScope, and set
 * the state to null.
 */
package app.wallpaper;

import android.content.Context;

import java.net.HttpURLConnection;

import callbacks.GuardBroadcastReceiver;
import app.halo.wallpaper.HomeScreens;
import app.halo.wallpaper.ThumbnailLoader;

public final class DisposableAction implements C.L_2 {
    public final int kind;
    public final Object owner;
    public final q3.o_2 registered;
    public final Object callback;
    public final Object holder;
    public final Object receiver;

    public DisposableAction(Object owner, Object callback, q3.o_2 registered, Object holder, Object receiver, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
        this.registered = registered;
        this.holder = holder;
        this.receiver = receiver;
    }

    @Override
    public final void a() {
        C.g0_2 mutableState;
        switch (this.kind) {
            case 0:
                ((androidx.lifecycle.v_2) this.owner).f((CommandReceiver) this.callback);
                q3.o_2 state = this.registered;
                Context context = (Context) this.holder;
                GuardBroadcastReceiver receiver = (GuardBroadcastReceiver) this.receiver;
                if (state.i) {
                    context.unregisterReceiver(receiver);
                    state.i = false;
                    break;
                }
                break;
            default:
                HttpURLConnection httpURLConnection;
                // Reading and nulling holder.i under the same lock means two runs of this branch
                // cannot both take the connection and pass it on.
                synchronized (this.owner) {
                    this.registered.i = true;
                    q3.s_2 savedStateHolder = (q3.s_2) this.holder;
                    httpURLConnection = (HttpURLConnection) savedStateHolder.i;
                    savedStateHolder.i = null;
                }
                A3.g0_2 job = (A3.g0_2) this.callback;
                if (job != null) {
                    job.a(null);
                }
                if (httpURLConnection != null) {
                    A3.E_2.r(HomeScreens.backgroundScope, null, new ThumbnailLoader(httpURLConnection, null, 1), 3);
                }
                mutableState = (C.g0_2) this.receiver;
                mutableState.setValue(null);
                break;
        }
    }
}
