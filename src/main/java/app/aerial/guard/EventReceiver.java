package app.aerial.guard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import aerial.sources.BootStateTracker;
import aerial.sources.CecOneTouchPlay;
import app.family.RestrictionManager;

/**
 * One receiver class for two broadcasts. kind picks the behaviour: 0 follows the screen going off
 * and on for the kids guard, any other value hands a CEC one touch play on to CecOneTouchPlay.
 */
public final class EventReceiver extends BroadcastReceiver {
    public final int kind;

    public EventReceiver(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                // Screen off ends the launch attempts of the current lock episode and drops the
                // cached foreground app. Whether the reminder was shown is kept, so waking the
                // screen does not repeat it.
                if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
                    LaunchState state = KidsGuardKt.reminderState;
                    boolean shown = state.launched;
                    state.setPackage("screen_off");
                    state.launched = shown;
                    KidsGuardKt.cachedTarget = null;
                    // The screen-off time is recorded only when a startup kind is set.
                    if (RestrictionManager.getStartupKind() != null) {
                        BootStateTracker.recordScreenOff(context);
                    }
                }
                // Runs for screen on too, so the guard looks again at once.
                KidsGuardKt.scheduleTick();
                return;
            default:
                CecOneTouchPlay.onOneTouchPlay(context, intent);
                return;
        }
    }
}
