/*
 * Deferred launch of an intent for a target input. When the activity reports the target available
 * for the source and home is not recent, it logs, records the open, clears the pending launch,
 * resets home state and starts the intent, optionally scheduling a follow-up task; otherwise it
 * does nothing. It always returns Unit.
 */
package app.launcher;

import aerial.sources.BootStateTracker;
import aerial.sources.DiagLog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import app.orchard.tv.MainActivity;
import functions.Action;
import app.update2.HomeReturn;
import lang.Pair2;
import lang.Unit;
import runnables.ActivityRunnable;

public final class OpenTvAction implements Action {
    public final MainActivity activity;
    public final String target;
    public final String source;
    public final String logTag;
    public final Pair2 startInfo;
    public final boolean scheduleReturn;

    public OpenTvAction(MainActivity activity, String target, String source, String logTag, Pair2 startInfo, boolean scheduleReturn) {
        this.activity = activity;
        this.target = target;
        this.source = source;
        this.logTag = logTag;
        this.startInfo = startInfo;
        this.scheduleReturn = scheduleReturn;
    }

    @Override
    public final Object invoke() {
        String source = this.source;
        MainActivity activity = this.activity;
        String target = this.target;
        if (activity.isAvailableInMode(target, source) && !HomeReturn.INSTANCE.isHomeRecent(activity)) {
            DiagLog diaglog = DiagLog.instance;
            DiagLog.log(this.logTag + ": opening " + this.startInfo.first + ", what the TV starts on");
            BootStateTracker.recordTargetOpened(activity, true);
            activity.pendingLaunch = null;
            activity.resetHomeState();
            // startInfo.second must be an Intent, since it is cast here; startInfo.first only
            // feeds the log line.
            activity.launchIntentNow((Intent) this.startInfo.second);
            if (this.scheduleReturn && target != null) {
                // A follow-up ActivityRunnable with code 6 runs 4000 ms later, only when
                // scheduleReturn is set and target is non-null.
                new Handler(Looper.getMainLooper()).postDelayed(new ActivityRunnable(activity, 6), 4000L);
            }
        }
        return Unit.INSTANCE;
    }
}
