package app.wallpaper;

import android.content.Context;
import android.content.IntentFilter;

import callbacks.GuardBroadcastReceiver;
import j$.time.LocalDateTime;

/**
 * Keeps a broadcast receiver registered while the observed lifecycle is active. The first mapped
 * event registers it and stamps the time. The second only refreshes the timestamp. The third
 * unregisters it.
 */
public final class ReceiverLifecycleObserver implements androidx.lifecycle.r_2 {
    public final Context context;
    public final IntentFilter intentFilter;
    public final C.g0_2 lastUpdated;
    public final GuardBroadcastReceiver receiver;
    public final q3.o_2 registered;

    public ReceiverLifecycleObserver(Context context, GuardBroadcastReceiver guardBroadcastReceiver, IntentFilter intentFilter, q3.o_2 listenerState, C.g0_2 mutableState) {
        this.context = context;
        this.receiver = guardBroadcastReceiver;
        this.intentFilter = intentFilter;
        this.registered = listenerState;
        this.lastUpdated = mutableState;
    }

    @Override
    public final void d(androidx.lifecycle.t_2 owner, androidx.lifecycle.m_2 event) {
        switch (LifecycleWhenMappings.$SwitchMap$androidx$lifecycle$m_2[event.ordinal()]) {
            case 1:
                K0.a_2.w(this.context, this.receiver, this.intentFilter, 4);
                this.registered.i = true;
                this.lastUpdated.setValue(LocalDateTime.now());
                return;
            case 2:
                this.lastUpdated.setValue(LocalDateTime.now());
                return;
            case 3:
                // The flag prevents unregisterReceiver on a receiver that is not registered, which
                // Android rejects with IllegalArgumentException. It also keeps a repeated event
                // from unregistering twice.
                if (this.registered.i) {
                    this.context.unregisterReceiver(this.receiver);
                    this.registered.i = false;
                }
                break;
            default:
                break;
        }
    }
}
