/*
 * Reports whether the animated progress has passed half of the threshold; with threshold 1 it
 * turns true once progress exceeds 0.5, and exactly 0.5 still gives false.
 */
package app.wallpaper;

public final class ThresholdPredicate implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.animation.core.Animatable progress;
    public final float threshold;

    public ThresholdPredicate(androidx.compose.animation.core.Animatable progress, float threshold) {
        this.progress = progress;
        this.threshold = threshold;
    }

    @Override
    public final Object invoke() {
        return ((Number) this.progress.getValue()).floatValue() > this.threshold / 2;
    }
}
