/*
 * Callback run when a wallpaper film may have shown its first frame. It acts only if
 * currentViewState still holds the expected VideoTextureView, sourceState still holds this film
 * (both compared by reference), and film.D() is not 1; otherwise it returns without side effects.
 * When it acts, it passes the film and items to filmStarter.reportFrame, zeroes focusFlag and
 * progressState, shows the controls, sets flag and source.isAttached, publishes film.f() to
 * readyState, logs the startup time once, and asks any poster overlay to hide.
 */
package app.wallpaper;

import android.os.SystemClock;

import java.util.List;

import aerial.sources.DiagLog;
import app.aerial.uhd.PosterView;
import app.aerial.uhd.VideoTextureView;
import app.wallpaper2.PlaybackStatusTracker;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class FirstFrameAction implements Function0 {

    public final VideoTextureView expectedState;

    public final s1.D_2 film;

    public final PlaybackStatusTracker filmStarter;

    public final List items;

    public final Ref.IntRef focusFlag;

    public final MediaSource source;

    public final Ref.BooleanRef flag;

    public final C.g0_2 currentViewState;

    public final C.g0_2 sourceState;

    public final C.m0_2 progressState;

    public final C.g0_2 readyState;

    public final C.g0_2 startTimeState;

    public final C.g0_2 overlayState;

    public FirstFrameAction(VideoTextureView expectedState, s1.D_2 film, PlaybackStatusTracker filmStarter, List items, Ref.IntRef focusFlag,
            MediaSource source, Ref.BooleanRef flag, C.g0_2 currentViewState, C.g0_2 sourceState, C.m0_2 progressState, C.g0_2 readyState, C.g0_2 startTimeState, C.g0_2 overlayState) {
        super();
        this.expectedState = expectedState;
        this.film = film;
        this.filmStarter = filmStarter;
        this.items = items;
        this.focusFlag = focusFlag;
        this.source = source;
        this.flag = flag;
        this.currentViewState = currentViewState;
        this.sourceState = sourceState;
        this.progressState = progressState;
        this.readyState = readyState;
        this.startTimeState = startTimeState;
        this.overlayState = overlayState;
    }

    public Object invoke() {
        boolean greenSeen = ScreensaverActions.greenSeen;
        // Because the comparison is by reference, a callback left over from a different view or
        // source does nothing.
        if ((VideoTextureView) this.currentViewState.getValue() == this.expectedState) {
            s1.q_2 currentSource = (s1.q_2) this.sourceState.getValue();
            if (currentSource == this.film && this.film.D() != 1) {
                this.filmStarter.reportFrame(this.film, this.items);
                this.focusFlag.element = 0;
                this.progressState.i(0);
                this.source.setControlsVisible(true);
                this.flag.element = true;
                this.source.isAttached = true;
                Boolean firstFramePlaying = this.film.f();
                this.readyState.setValue(firstFramePlaying);
                // A start time of 0 or less skips the log. Resetting it to 0 afterwards stops a
                // later call for the same start from logging again. With a start of 10000 and
                // elapsedRealtime 10350, the entry reads: wallpaper film first frame in 350 ms.
                if (((Number) this.startTimeState.getValue()).longValue() > 0) {
                    DiagLog diag = DiagLog.instance;
                    StringBuilder sb = new StringBuilder();
                    sb.append("wallpaper film first frame in ");
                    long currentTime = SystemClock.elapsedRealtime();
                    long startTime = ((Number) this.startTimeState.getValue()).longValue();
                    sb.append(currentTime - startTime);
                    sb.append(" ms");
                    diag.log(sb.toString());
                    this.startTimeState.setValue(Long.valueOf(0L));
                }
                PosterView overlay = (PosterView) this.overlayState.getValue();
                // The overlay is optional, and a null value in overlayState skips scheduleHide.
                if (overlay != null) {
                    overlay.scheduleHide();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
