package overlay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.MutableState;

import java.time.LocalDateTime;

import aerial.sources.DiagLog;
import app.aerial.guard.GuardBootWatch;
import app.aerial.guard.HomeGuardController;
import app.orchard.tv.dream.AerialDream;
import app.orchard.tv.guard.RevivalListener;

/**
 * One receiver class for several broadcasts. kind picks the behaviour, and the type listener must
 * have: 0 ends the AerialDream when the screen goes off, 2 wakes the RevivalListener on screen on
 * or unlock, and 3 stamps the current time into a MutableState.
 */
public final class ScreenOnReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object listener;

    public ScreenOnReceiver(int kind, Object listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                DiagLog.log("screen off; ending the dream");
                ((AerialDream) this.listener).finish();
                return;
            case 2:
                // Runs only when auto recovery is on and the Home Guard is an enabled service.
                if (HomeGuardController.INSTANCE.isAutoRecoveryEnabled(context) && HomeGuardController.isGuardEnabled(context)) {
                    GuardBootWatch.requestBinding(context);
                    // Any action other than SCREEN_ON is reported as "user unlocked".
                    String reason = "android.intent.action.SCREEN_ON".equals(intent.getAction()) ? "screen on" : "user unlocked";
                    ((RevivalListener) this.listener).startChecks(reason);
                }
                return;
            case 3:
                ((MutableState) this.listener).setValue(LocalDateTime.now());
                return;
        }
    }
}
