/*
 * Runs one of several deferred actions, chosen by an integer kind, against a single target object,
 * so one Runnable class can be posted for many unrelated callbacks. The constructor stores the
 * kind and target, and run casts the target to the type that kind expects before acting on it. The
 * longest branch is a bounded retry loop that re-posts the listener's own check task until the
 * guard service binds, the retries run out or automatic recovery turns out to be off. Other
 * branches confirm debounced source changes, re-attach a paused video surface, rebuild views while
 * keeping focus, close stale update sessions and reload wallpaper videos.
 */
package app.preview;

import app.support.Failures;
import app.ui.TransferProgress;



import app.aerial.guard.GuardBootWatch;
import app.aerial.guard.GuardController;
import app.aerial.guard.GuardHelper;
import app.aerial.guard.HomeGuardController;

import aerial.sources.DiagLog;
import aerial.sources.ServiceWaiter;
import aerial.sources.SourceChangeDebouncer;

import app.aerial.uhd.VideoTextureView;

import app.display.CounterHolder;
import app.display.TimeoutHandler;

import app.update2.PageListener;
import app.update2.UpdateManager;
import app.update2.UpdateSession;
import app.update2.UpdateUploads;

import app.wallpaper.MediaThumbnailLoader;
import app.wallpaper.QuizView;

import app.wallpaper2.AerialWallpaperState;









import kotlin.Pair;

import android.content.Context;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.os.Trace;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.orchard.tv.guard.HomeGuardService;
import app.orchard.tv.guard.RevivalListener;







import kotlin.jvm.functions.Function0;


import androidx.media3.exoplayer.ExoPlayer;




import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run; a value that matches no case falls out of the switch and does
     * nothing.
     */
    public final int kind;
    /**
     * Cast unchecked to the type the kind expects, so a mismatch throws ClassCastException; only
     * kind 11 checks it for null.
     */
    public final Object target;

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                SupportPanel supportPanel = (SupportPanel) obj;
                // The rebuild happens only when the panel was flagged, so extra posts are cheap
                // no-ops.
                if (supportPanel.needsRelayout) {
                    supportPanel.rebuild();
                    return;
                }
                return;
            case 1:
                RevivalListener revivalListener = (RevivalListener) obj;
                // Stale posts are ignored: nothing happens once the listener is destroyed or has
                // stopped checking.
                if (!revivalListener.destroyed && revivalListener.checking) {
                    GuardController guardController = GuardController.INSTANCE;
                    // Keeps retrying while the user is still locked or recovery is enabled; an
                    // unlocked user with recovery disabled ends the loop below.
                    if (!GuardController.isUserUnlocked2(revivalListener) || HomeGuardController.INSTANCE.isAutoRecoveryEnabled(revivalListener)) {
                        List list = HomeGuardService.recheckDelays;
                        // A bound guard ends the loop, and clearing checking makes any later post
                        // return at once.
                        if (GuardHelper.isServiceBound()) {
                            GuardBootWatch.requestRecovery(revivalListener);
                            revivalListener.checking = false;
                            revivalListener.outcome = "guard bound";
                            RevivalListener.logEvent("guard bound");
                            return;
                        }
                        int i2 = revivalListener.attempts;
                        // Caps the loop at six attempts; with attempts already 6, this run records
                        // the outcome and posts nothing more.
                        if (i2 >= 6) {
                            revivalListener.checking = false;
                            revivalListener.outcome = "retry window exhausted; guard still unbound";
                            RevivalListener.logEvent("retry window exhausted; guard still unbound");
                            return;
                        }
                        // Counted before trying, so logged attempts are numbered from 1.
                        revivalListener.attempts = i2 + 1;
                        if (GuardController.isUserUnlocked2(revivalListener)) {
                            Object result;
                            try {
                                DiagLog diagLog = DiagLog.instance;
                                diagLog.initLogFile(revivalListener);
                                // setupDone makes recordRevival happen once across all retries.
                                if (!revivalListener.setupDone) {
                                    revivalListener.setupDone = true;
                                    GuardController.recordRevival(revivalListener);
                                }
                                RevivalListener.logEvent("attempt " + revivalListener.attempts + ": unlocked, guard unbound; requesting recovery");
                                guardController.recoverGuard(revivalListener);
                                result = guardController.rebindGuard(revivalListener, false, false);
                            } catch (Throwable th) {
                                result = Failures.createFailure(th);
                            }
                            // The result goes through a3.j_2.a, and a non-null Throwable it
                            // returns is logged with its simple class name and message.
                            Throwable failure = a3.j_2.a(result);
                            if (failure != null) {
                                StringBuilder sb = new StringBuilder("attempt ");
                                sb.append(revivalListener.attempts);
                                sb.append(" failed: ");
                                sb.append(failure.getClass().getSimpleName());
                                sb.append(": ");
                                sb.append(failure.getMessage());
                                RevivalListener.logEvent(sb.toString());
                            }
                        } else {
                            // While the user is locked, recovery is not attempted; the attempt
                            // still counts toward the cap.
                            StringBuilder sb2 = new StringBuilder("attempt ");
                            sb2.append(revivalListener.attempts);
                            sb2.append(": waiting for user unlock");
                            RevivalListener.logEvent(sb2.toString());
                        }
                        int attempts = revivalListener.attempts;
                        // Attempts here is 1 to 6, so 1 to 5 index retryDelays and 6 gets 5000 ms;
                        // e.g. with attempts 5 the retry uses retryDelays[5] and the next run
                        // raises it to 6, whose run gets 5000 ms, and the run after that stops.
                        revivalListener.handler.postDelayed(revivalListener.checkTask, attempts >= 0 && attempts < 6 ? RevivalListener.retryDelays[attempts] : 5000L);
                        return;
                    }
                    revivalListener.checking = false;
                    revivalListener.outcome = "automatic recovery disabled";
                    RevivalListener.logEvent("automatic recovery disabled");
                    return;
                }
                return;
            case 2:
                ((TimeoutHandler) obj).listener.onTimeout();
                return;
            case 3:
                ((CounterHolder) obj).count--;
                return;
            case 4:
                SourceChangeDebouncer sourceChangeDebouncer = (SourceChangeDebouncer) obj;
                // Pending is cleared first, so a second post before the next change does nothing.
                if (sourceChangeDebouncer.pending) {
                    sourceChangeDebouncer.pending = false;
                    Pair pair2 = (Pair) ((Function0) sourceChangeDebouncer.sourceProvider).invoke();
                    // The callback fires only if the source read now equals the one recorded when
                    // the change was scheduled; a source that changed again meanwhile is dropped.
                    if (pair2 != null && pair2.equals(sourceChangeDebouncer.pendingSource)) {
                        sourceChangeDebouncer.changeCallback.invoke(Integer.valueOf(sourceChangeDebouncer.pendingInput));
                    }
                    // The provider is called a second time here, and lastSource is updated whether
                    // or not the callback fired.
                    sourceChangeDebouncer.lastSource = (Pair) ((Function0) sourceChangeDebouncer.sourceProvider).invoke();
                    return;
                }
                return;
            case 5:
                ((ServiceWaiter) obj).latch.countDown();
                return;
            case 6:
                VideoTextureView videoTextureView = (VideoTextureView) obj;
                ExoPlayer player = videoTextureView.player;
                Surface surface = videoTextureView.surface;
                // Acts once per restore: only with a pending restore, no frame drawn yet, a
                // visible view, ready still false and a player present.
                if (videoTextureView.pendingRestore && !videoTextureView.frameDrawn && !videoTextureView.hidden && !videoTextureView.ready && player != null) {
                    ExoPlayer exoPlayerImpl = player;
                    // State 3 is Player.STATE_READY; the player must be ready but paused, with a
                    // valid surface, a texture and an attached view.
                    if (exoPlayerImpl.getPlaybackState() == 3 && !exoPlayerImpl.getPlayWhenReady() && surface != null && surface.isValid() && videoTextureView.surfaceTexture != null && videoTextureView.isAttachedToWindow()) {
                        // Setting ready first makes later posts fail the check above, so the
                        // surface is re-attached only once.
                        videoTextureView.ready = true;
                        // Clearing first makes the following set a change of output rather than a
                        // repeat of the surface already in use.
                        exoPlayerImpl.clearVideoSurface(surface);
                        exoPlayerImpl.setVideoSurface(surface);
                        return;
                    }
                    return;
                }
                return;
            case 7:
                ((MediaThumbnailLoader) obj).release();
                return;
            case 8:
                QuizView quizView = (QuizView) obj;
                // Falls back to the saved focus when nothing is focused now.
                View findFocus = quizView.findFocus();
                if (findFocus == null) {
                    findFocus = quizView.savedFocus;
                }
                // The tag is read before buildLayout, which can replace the views, leaving old
                // view references stale.
                Object tag = findFocus != null ? findFocus.getTag() : null;
                quizView.buildLayout();
                // Focus is restored only for a tagged view whose tag still exists in the new
                // layout; otherwise it is left as the rebuild set it.
                if (tag != null) {
                    View findViewWithTag = quizView.findViewWithTag(tag);
                    if (findViewWithTag != null) {
                        quizView.focusView(findViewWithTag);
                        return;
                    }
                    return;
                }
                return;
            case 9:
                UpdateUploads.discardUpload((PageListener) obj);
                return;
            case 10:
                UpdateSession updateSession = (UpdateSession) obj;
                // Only acts if this session is still the active check; a replaced session is left
                // alone.
                if (UpdateManager.activeCheck == updateSession) {
                    UpdateManager updateManager = UpdateManager.instance;
                    // The reason names the request code, e.g. session 7 yields "confirmation page
                    // of session 7 closed at once".
                    UpdateManager.abandonAndOpenInstaller(updateSession.requestCode, updateSession.app, "confirmation page of session " + updateSession.requestCode + " closed at once");
                    return;
                }
                return;
            case 11:
                TransferProgress activityHost = (TransferProgress) obj;
                Object refreshResult;
                try {
                    // A failed reload is only logged as a warning and does not stop the host from
                    // finishing.
                    AerialWallpaperState.INSTANCE.reloadVideos();
                    refreshResult = Unit.INSTANCE;
                } catch (Throwable th2) {
                    refreshResult = Failures.createFailure(th2);
                }
                Throwable refreshFailure = a3.j_2.a(refreshResult);
                if (refreshFailure != null) {
                    Log.w("AerialPhone", "video list refresh failed", refreshFailure);
                }
                // The host is optional; when present it is finished with true even after a failed
                // reload.
                if (activityHost != null) {
                    activityHost.finish(true);
                    return;
                }
                return;
            case 13:
                throw null;
        }
    }

    public DispatchRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    // The first argument is not used.
    public DispatchRunnable(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj2;
    }
}
