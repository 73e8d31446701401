/*
 * Broadcast receiver for the main activity with four behaviours chosen by action: debouncing an
 * idle task, reacting to screen off and on, re-initialising the activity, and publishing a fresh
 * volume reading to the view model. Every branch first rejects a null context or intent.
 */
package app.launcher;

import aerial.sources.BootStateTracker;
import aerial.sources.InputSourceHelper;
import aerial.sources.VolumeStatus;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import androidx.lifecycle.Lifecycle;
import app.orchard.tv.MainActivity;
import app.wallpaper2.RotationScheduler;
import kotlin.jvm.internal.Intrinsics;
import lang.Lazy;
import runnables.ActivityRunnable;

public final class ScreenReceiver extends BroadcastReceiver {
    public final int action;
    public final MainActivity activity;

    public ScreenReceiver(MainActivity activity, int action) {
        super();
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int action = this.action;
        MainActivity activity = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                Handler handler = activity.uiHandler;
                ActivityRunnable idleRunnable = activity.idleRunnable;
                handler.removeCallbacks(idleRunnable);
                // Removing before reposting debounces bursts: however many broadcasts arrive,
                // idleRunnable runs once, 400 ms after the last.
                handler.postDelayed(idleRunnable, 400L);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                // Any action other than SCREEN_OFF takes the screen-on path below.
                if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.SCREEN_OFF")) {
                    RotationScheduler rotationscheduler = RotationScheduler.instance;
                    // On screen off, the pending rotation return and any pending launch are
                    // cancelled before the screen-off is recorded.
                    RotationScheduler.clearReturnPending();
                    boolean skipSystemDream = MainActivity.skipSystemDream;
                    activity.cancelPendingLaunch();
                    Lazy lazyValue = BootStateTracker.lazyValue;
                    BootStateTracker.recordScreenOff(context);
                    // readyState is only written once the activity is created; it becomes true on
                    // screen off and false otherwise.
                    if (activity.created) {
                        activity.getViewModel().readyState.setValue(Boolean.TRUE);
                    }
                } else {
                    if (activity.created) {
                        activity.getViewModel().readyState.setValue(Boolean.FALSE);
                    }
                    // RESUMED is the last Lifecycle.State, so this holds only while the activity
                    // is resumed.
                    if (activity.lifecycleRegistry.currentState.compareTo(Lifecycle.State.RESUMED) >= 0) {
                        activity.onScreenTurnedOn();
                    }
                    // The task with code 14 is posted 1500 ms later whether or not the activity is
                    // resumed.
                    activity.uiHandler.postDelayed(new ActivityRunnable(activity, 14), 1500L);
                }
                return;
            case 2: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                boolean skipSystemDream = MainActivity.skipSystemDream;
                activity.initialize(null);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                boolean skipSystemDream = MainActivity.skipSystemDream;
                SourcesViewModel viewmodel = activity.getViewModel();
                InputSourceHelper inputsourcehelper = InputSourceHelper.instance;
                VolumeStatus status = InputSourceHelper.readVolumeState(viewmodel.getApp());
                // The volume state is read from the view model's Application and published through
                // infoState.
                viewmodel.infoState.setValue(status);
                return;
            }
        }
    }
}
