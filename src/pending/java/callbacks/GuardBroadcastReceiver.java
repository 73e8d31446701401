package callbacks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.aerial.media.MutableState;

import app.guard.BootWatch;
import app.guard.GuardManager;
import app.guard.HomeGuardManager;

import app.launcher.PostedRunnable;

import app.cec.DiagLog;

import app.orchard.tv.dream.AerialDream;
import app.orchard.tv.guard.RevivalListener;

import j$.time.LocalDateTime;

import work.TaskQueue;

import internal.Intrinsics;

import support.ResultKt;

import receiver.BroadcastParser;
import receiver.StateTracker;

/**
 * $arity picks the handler, and the type of captured depends on it.
 */
public final class GuardBroadcastReceiver extends BroadcastReceiver {
    public final int $arity;
    public final Object captured;

    public GuardBroadcastReceiver(int arity, Object init) {
        this.$arity = arity;
        this.captured = init;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.$arity) {
            case 0: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                DiagLog.log("screen off; ending the dream");
                ((AerialDream) captured).finish();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(context, "c");
                Intrinsics.checkNotNullParameter(intent, "intent");
                GuardManager lock = GuardManager.INSTANCE;
                Context receiverContext = (Context) captured;
                synchronized (lock) {
                    // Only the currently registered screen-on receiver acts; a stale one returns,
                    // so the standby restore runs once per registration.
                    if (GuardManager.screenOnReceiver != this) {
                        return;
                    }
                    try {
                        // A failed unregister is caught and discarded so the field is still
                        // cleared.
                        receiverContext.unregisterReceiver(this);
                    } catch (Throwable e) {
                        ResultKt.createFailure(e);
                    }
                    GuardManager.screenOnReceiver = null;
                }
                GuardManager.standbyPending = false;
                Log.i("AerialGuard", "screen on; putting Home Guard back after standby");
                GuardManager guardManager = GuardManager.INSTANCE;
                Context guardContext = (Context) captured;
                Intrinsics.checkNotNull(guardContext);
                GuardManager.standbyPending = false;
                // The shutdown announcement keys are removed only when auto-recovery is enabled.
                if (GuardManager.isAutoRecoveryEnabled(guardContext)) {
                    guardContext.getSharedPreferences("system", 0).edit().remove("shutdown_announced_at")
                            .remove("shutdown_announced_boot_id").apply();
                }
                Context rebindContext = (Context) captured;
                Intrinsics.checkNotNull(rebindContext);
                // The rebind is posted before the guard is restored.
                BootWatch.postRebind(rebindContext);
                Context restoreContext = (Context) captured;
                Intrinsics.checkNotNull(restoreContext);
                guardManager.restore(restoreContext);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                // Runs only when auto-recovery and Home Guard are both enabled.
                if (GuardManager.isAutoRecoveryEnabled(context) && HomeGuardManager.INSTANCE.isEnabled(context)) {
                    BootWatch.postRebind(context);
                    RevivalListener listener = (RevivalListener) captured;
                    // Any action other than SCREEN_ON is reported as "user unlocked".
                    String str = Intrinsics.areEqual(intent.getAction(), "android.intent.action.SCREEN_ON") ? "screen on" : "user unlocked";
                    listener.onUserPresent(str);
                }
                return;
            }
            case 3:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                ((MutableState) captured).setValue(LocalDateTime.now());
                return;
            case 4:
                ((TaskQueue) captured).executor.execute(new PostedRunnable(this, 16, context));
                return;
            default:
                // The sticky broadcast delivered at registration is ignored; only later broadcasts
                // update the tracker's state.
                if (!isInitialStickyBroadcast()) {
                    StateTracker tracker = (StateTracker) captured;
                    tracker.update(BroadcastParser.parse(context, intent, tracker.options, tracker.state));
                }
                return;
        }
    }
}
