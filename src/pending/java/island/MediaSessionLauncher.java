/*
 * Decides what one invocation does, given a task progress, a deadline on the elapsed-realtime
 * clock, a target package and the current media track. A finished task still within its deadline
 * is handed to onTask; update tasks are passed only while UpdateManager reports idle. When there
 * is no progress at all, it tries to bring the target package forward, first through the media
 * session's own activity and then through the package's launch intents. It calls onLaunched only
 * when one of those starts, and every other combination returns without effect.
 */
package island;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.os.SystemClock;

import java.util.ArrayList;

import app.guard.ServiceChecks;
import app.update.IdleStatus;
import app.update.UpdateManager;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MediaSessionLauncher implements Function0 {
    public final Function0 onLaunched;
    public final IslandTrack track;
    public final Function1 onTask;
    public final Context context;
    /**
     * Compared against SystemClock.elapsedRealtime, so it counts milliseconds since boot and is
     * unaffected by wall-clock changes.
     */
    public final long deadline;
    public final String packageName;
    public final IslandProgress progress;

    public MediaSessionLauncher(IslandProgress islandProgress, long j, Function1 function1, String str, IslandTrack islandTrack, Context context, Function0 function0) {
        this.progress = islandProgress;
        this.deadline = j;
        this.onTask = function1;
        this.packageName = str;
        this.track = islandTrack;
        this.context = context;
        this.onLaunched = function0;
    }

    @Override
    public final Object invoke() {
        IslandProgress islandProgress = this.progress;
        Unit unit = Unit.INSTANCE;
        if (islandProgress != null) {
            IslandKind islandKind = islandProgress.task;
            // A progress that exists but is unfinished or past its deadline matches neither this
            // branch nor the launch branch below, so nothing happens.
            if (islandProgress.finishedAt != null && SystemClock.elapsedRealtime() < this.deadline) {
                if (islandKind != IslandKind.Update) {
                    this.onTask.invoke(islandKind);
                    return unit;
                }
                UpdateManager updateManager = UpdateManager.INSTANCE;
                // An update task is forwarded only when the status equals IdleStatus.INSTANCE.
                // Otherwise control falls through and, because progress is non-null, the call ends
                // with no effect.
                if (Intrinsics.areEqual(UpdateManager.getStatus(), IdleStatus.INSTANCE)) {
                    this.onTask.invoke(islandKind);
                    return unit;
                }
            }
        }
        if (islandProgress == null) {
            String str = this.packageName;
            if (str != null) {
                IslandTrack islandTrack = this.track;
                if (islandTrack != null) {
                    MediaController mediaController = islandTrack.controller;
                    Intrinsics.checkNotNullParameter(mediaController, "controller");
                    // Launching is attempted only when the session belongs to the target package
                    // and ServiceChecks.isAvailable passes. A track from another app leaves
                    // launched false.
                    boolean samePackage = Intrinsics.areEqual(mediaController.getPackageName(), str);
                    boolean launched = false;
                    // Bring the playing app forward: its session activity first, else its launch intents
                    launch: {
                        if (samePackage) {
                            Context context = this.context;
                            if (ServiceChecks.isAvailable(context)) {
                                // Each platform call below is wrapped so that a thrown error
                                // becomes a value, which the instanceof Result.Failure test then
                                // maps to null or false. A failure here is therefore treated like
                                // an absent value.
                                Object stateResult;
                                try {
                                    PlaybackState playbackState = mediaController.getPlaybackState();
                                    if (playbackState != null) {
                                        stateResult = Integer.valueOf(playbackState.getState());
                                    } else {
                                        stateResult = null;
                                    }
                                } catch (Throwable th) {
                                    stateResult = S0.e_2.q(th);
                                }
                                Integer num = (Integer) (stateResult instanceof Result.Failure ? null : stateResult);
                                // Only state 3, PlaybackState.STATE_PLAYING, continues. A paused,
                                // stopped or unreadable state ends without launching.
                                if (num != null && num.intValue() == 3) {
                                    Object activityResult;
                                    try {
                                        activityResult = mediaController.getSessionActivity();
                                    } catch (Throwable th) {
                                        activityResult = S0.e_2.q(th);
                                    }
                                    PendingIntent pendingIntent = (PendingIntent) (activityResult instanceof Result.Failure ? null
                                            : activityResult);
                                    // The session activity is used only when its creator package
                                    // is the target. A null intent compares as null against the
                                    // non-null package name and falls through to the launch
                                    // intents.
                                    if (Intrinsics.areEqual(pendingIntent != null ? pendingIntent.getCreatorPackage() : null, str)) {
                                        Object sendResult;
                                        try {
                                            if (pendingIntent != null) {
                                                pendingIntent.send();
                                            }
                                            sendResult = Boolean.valueOf(pendingIntent != null);
                                        } catch (Throwable th) {
                                            sendResult = S0.e_2.q(th);
                                        }
                                        Boolean bool = Boolean.FALSE;
                                        // A send that throws counts as false, so a failing session
                                        // activity falls through to the launch intents instead of
                                        // ending the attempt.
                                        if ((Boolean) (sendResult instanceof Result.Failure ? bool : sendResult)) {
                                            launched = true;
                                            break launch;
                                        }
                                    }
                                    Object startResult;
                                    try {
                                        PackageManager packageManager = context.getPackageManager();
                                        // The leanback launch intent is listed before the ordinary
                                        // one, so when both exist the leanback entry is tried
                                        // first.
                                        ArrayList intents = S0.e_2.H(new Intent[]{packageManager.getLeanbackLaunchIntentForPackage(str),
                                                packageManager.getLaunchIntentForPackage(str)});
                                        startAny: {
                                            if (!intents.isEmpty()) {
                                                int size = intents.size();
                                                int index = 0;
                                                Object attempt;
                                                // Starts the intents in order until one call does
                                                // not throw. If the list runs out, the labeled break
                                                // leaves launched false; launched becomes true only
                                                // after a successful start.
                                                do {
                                                    if (index >= size) {
                                                        break startAny;
                                                    }
                                                    Intent intent = (Intent) intents.get(index);
                                                    index++;
                                                    try {
                                                        context.startActivity(intent);
                                                        attempt = unit;
                                                    } catch (Throwable th) {
                                                        attempt = S0.e_2.q(th);
                                                    }
                                                } while (attempt instanceof Result.Failure);
                                                launched = true;
                                            }
                                        }
                                        startResult = launched;
                                    } catch (Throwable th) {
                                        startResult = S0.e_2.q(th);
                                    }
                                    Boolean bool2 = Boolean.FALSE;
                                    // Any failure while building or starting the intents,
                                    // including from getPackageManager, results in false.
                                    launched = (Boolean) (startResult instanceof Result.Failure ? bool2 : startResult);
                                }
                            }
                        }
                    }
                    // onLaunched runs only after the session activity was sent or a launch intent
                    // started, never on the onTask paths above.
                    if (launched) {
                        this.onLaunched.invoke();
                    }
                }
            }
        }
        return unit;
    }
}
