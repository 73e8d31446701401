package overlay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.compose.runtime.MutableState;

import app.aerial.guard.GuardBootWatch;
import app.aerial.guard.GuardController;
import app.aerial.guard.HomeGuardController;

import aerial.sources.DiagLog;

import app.orchard.tv.dream.AerialDream;
import app.orchard.tv.guard.RevivalListener;

import java.time.LocalDateTime;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;

/**
 * $arity picks the handler, and the type of captured depends on it.
 */
public final class ScreenOnReceiver extends BroadcastReceiver {
    public final int $arity;
    public final Object captured;

    public ScreenOnReceiver(int arity, Object init) {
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
                GuardController lock = GuardController.INSTANCE;
                Context receiverContext = (Context) captured;
                synchronized (lock) {
                    // Only the currently registered screen-on receiver acts; a stale one returns,
                    // so the standby restore runs once per registration.
                    if (GuardController.screenOnReceiver != this) {
                        return;
                    }
                    try {
                        // A failed unregister is caught and discarded so the field is still
                        // cleared.
                        receiverContext.unregisterReceiver(this);
                    } catch (Throwable e) {
                        ResultKt.createFailure(e);
                    }
                    GuardController.screenOnReceiver = null;
                }
                GuardController.standbyPending = false;
                Log.i("AerialGuard", "screen on; putting Home Guard back after standby");
                GuardController guardManager = GuardController.INSTANCE;
                Context guardContext = (Context) captured;
                Intrinsics.checkNotNull(guardContext);
                GuardController.standbyPending = false;
                // The shutdown announcement keys are removed only when auto-recovery is enabled.
                if (HomeGuardController.INSTANCE.isAutoRecoveryEnabled(guardContext)) {
                    guardContext.getSharedPreferences("system", 0).edit().remove("shutdown_announced_at")
                            .remove("shutdown_announced_boot_id").apply();
                }
                Context rebindContext = (Context) captured;
                Intrinsics.checkNotNull(rebindContext);
                // The rebind is posted before the guard is restored.
                GuardBootWatch.requestBinding(rebindContext);
                Context restoreContext = (Context) captured;
                Intrinsics.checkNotNull(restoreContext);
                guardManager.restoreComponents(restoreContext);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                // Runs only when auto-recovery and Home Guard are both enabled.
                if (HomeGuardController.INSTANCE.isAutoRecoveryEnabled(context) && HomeGuardController.isGuardEnabled(context)) {
                    GuardBootWatch.requestBinding(context);
                    RevivalListener listener = (RevivalListener) captured;
                    // Any action other than SCREEN_ON is reported as "user unlocked".
                    String str = Intrinsics.areEqual(intent.getAction(), "android.intent.action.SCREEN_ON") ? "screen on" : "user unlocked";
                    listener.startChecks(str);
                }
                return;
            }
            case 3:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                ((MutableState) captured).setValue(LocalDateTime.now());
                return;
        }
    }
}
