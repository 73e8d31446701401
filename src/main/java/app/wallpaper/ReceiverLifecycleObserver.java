/*
 * Ties a screen-on broadcast receiver to a lifecycle: one mapped event registers it and stamps the
 * current time into a Compose state, another only refreshes that timestamp, and a third
 * unregisters it. The shared BooleanRef records whether registration is live, so teardown runs
 * only after a registration.
 */
package app.wallpaper;

import android.content.Context;
import android.content.IntentFilter;

import overlay.ScreenOnReceiver;
import java.time.LocalDateTime;

public final class ReceiverLifecycleObserver implements androidx.lifecycle.LifecycleEventObserver {
    public final Context context;
    public final IntentFilter intentFilter;
    public final androidx.compose.runtime.MutableState lastUpdated;
    public final ScreenOnReceiver receiver;
    public final kotlin.jvm.internal.Ref.BooleanRef registered;

    public ReceiverLifecycleObserver(Context context, ScreenOnReceiver guardBroadcastReceiver, IntentFilter intentFilter, kotlin.jvm.internal.Ref.BooleanRef listenerState, androidx.compose.runtime.MutableState mutableState) {
        this.context = context;
        this.receiver = guardBroadcastReceiver;
        this.intentFilter = intentFilter;
        this.registered = listenerState;
        this.lastUpdated = mutableState;
    }

    @Override
    public final void onStateChanged(androidx.lifecycle.LifecycleOwner owner, androidx.lifecycle.Lifecycle.Event event) {
        // Case numbers come from a generated ordinal map, so each one stands for a mapped
        // lifecycle event, not the raw ordinal.
        switch (LifecycleWhenMappings.$SwitchMap$androidx$lifecycle$Lifecycle$Event[event.ordinal()]) {
            case 1:
                // Flag 4 is ContextCompat's not-exported flag, keeping the receiver private to the
                // app.
                androidx.core.content.ContextCompat.registerReceiver(this.context, this.receiver, this.intentFilter, 4);
                this.registered.element = true;
                this.lastUpdated.setValue(LocalDateTime.now());
                return;
            case 2:
                this.lastUpdated.setValue(LocalDateTime.now());
                return;
            case 3:
                // Unregistering a receiver that is not registered throws, so the flag covers a
                // teardown event with no prior registration.
                if (this.registered.element) {
                    this.context.unregisterReceiver(this.receiver);
                    this.registered.element = false;
                }
                break;
            default:
                break;
        }
    }
}
