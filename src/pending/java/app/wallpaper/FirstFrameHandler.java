/*
 * Reacts when a wallpaper film reports its first frame, but applies the result only if the
 * captured stage and film are still the ones held in their state holders. In that case it
 * refreshes the frame selection, resets the frame index and counter to 0, and marks the scheduler
 * active and visible. It also records the film's flag, logs the start-up delay once, and asks the
 * poster view, when one is held, to schedule its reveal. A callback left over from a replaced
 * stage or film changes nothing.
 */
package app.wallpaper;

import android.os.SystemClock;

import a3.Unit;
import app.cec.DiagLog;
import app.frost.PosterFrameView;
import app.frost.Stage;
import app.wallpaper2.AerialQualityTracker;
import p3.Function0;

import java.util.List;

public final class FirstFrameHandler implements Function0 {
    public final s1.E_2 $film;
    public final List $frames;
    public final C.m0_2 $frameCounter;
    public final q3.q_2 $frameIndex;
    public final AerialQualityTracker $filmPreparer;
    public final C.g0_2 $startTime;
    public final C.g0_2 $stageSource;
    public final C.g0_2 $filmSource;
    public final C.g0_2 $callbackHolder;
    public final C.g0_2 $firstFrameFlag;
    public final Scheduler $wallpaper;
    public final q3.o_2 $visible;
    public final Stage $stage;

    public FirstFrameHandler(Stage stage, s1.E_2 film, AerialQualityTracker filmPreparer, List frames, q3.q_2 frameIndex, Scheduler wallpaper, q3.o_2 visible, C.g0_2 stageSource, C.g0_2 filmSource, C.m0_2 frameCounter, C.g0_2 firstFrameFlag, C.g0_2 startTime, C.g0_2 callbackHolder) {
        this.$stage = stage;
        this.$film = film;
        this.$filmPreparer = filmPreparer;
        this.$frames = frames;
        this.$frameIndex = frameIndex;
        this.$wallpaper = wallpaper;
        this.$visible = visible;
        this.$stageSource = stageSource;
        this.$filmSource = filmSource;
        this.$frameCounter = frameCounter;
        this.$firstFrameFlag = firstFrameFlag;
        this.$startTime = startTime;
        this.$callbackHolder = callbackHolder;
    }

    @Override
    public final Object invoke() {
        Scheduler wallpaper;
        Boolean flag;
        boolean TIMING_DATE_FORMAT = ToastFlag.Receiver;
        // Only react when this stage and this film are still the current ones.
        if ((Stage) this.$stageSource.getValue() == this.$stage && (s1.q_2) this.$filmSource.getValue() == this.$film && this.$film.D() != 1) {
            this.$filmPreparer.updateSelection(this.$film, this.$frames);
            this.$frameIndex.i = 0;
            this.$frameCounter.i(0);
            this.$wallpaper.setActive(true);
            this.$visible.i = true;
            wallpaper = this.$wallpaper;
            wallpaper.active = true;
            flag = this.$film.f();
            this.$firstFrameFlag.setValue(flag);
            C.g0_2 startTime = this.$startTime;
            // A positive start time means a measurement is pending. It is reset to 0 after logging
            // so later calls do not log again. A start of 10000 ms with elapsedRealtime at 10450
            // ms logs 450 ms.
            if (((Number) startTime.getValue()).longValue() > 0) {
                DiagLog.INSTANCE.log("wallpaper film first frame in " + (SystemClock.elapsedRealtime() - ((Number) startTime.getValue()).longValue()) + " ms");
                startTime.setValue(0L);
            }
            PosterFrameView drawable = (PosterFrameView) this.$callbackHolder.getValue();
            if (drawable != null) {
                drawable.scheduleReveal();
            }
        }
        return Unit.INSTANCE;
    }
}
