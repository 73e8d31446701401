/*
 * A no-argument callback that reports Boolean true when ScreensaverContentKt.fadeProgress falls
 * below 0.01, or when shouldShowPicture holds. All six inputs are fixed at construction and read
 * again on each call.
 */
package app.wallpaper;

public final class VideoStopCondition implements p3.a_2 {

    public final p3.a_2 startValue;

    public final float tolerance;

    public final p3.a_2 endValue;

    public final V.g_2 gate;

    public final p3.a_2 stopFlag;

    public final p3.a_2 resumeFlag;

    public VideoStopCondition(float tolerance, V.g_2 gate, p3.a_2 startValue, p3.a_2 endValue, p3.a_2 stopFlag, p3.a_2 resumeFlag) {
        this.startValue = startValue;
        this.tolerance = tolerance;
        this.endValue = endValue;
        this.gate = gate;
        this.stopFlag = stopFlag;
        this.resumeFlag = resumeFlag;
    }

    @Override
    public final Object b() {
        // The || short-circuits, so shouldShowPicture runs only when progress is 0.01 or more. A
        // progress of exactly 0.01 fails the first test; for example, 0.009 returns true without
        // consulting the gate.
        return ScreensaverContentKt.fadeProgress(startValue, tolerance, endValue) < 0.01f || ScreensaverContentKt.shouldShowPicture(gate, stopFlag, resumeFlag);
    }
}
