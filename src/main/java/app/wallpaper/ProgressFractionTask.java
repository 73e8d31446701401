/*
 * Derives a per-position fraction from a shared Animatable, delaying each position by 0.05 of
 * progress per step within a cycle of count positions.
 */
package app.wallpaper;

public final class ProgressFractionTask implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.animation.core.Animatable progress;
    public final int position;
    public final int count;

    public ProgressFractionTask(androidx.compose.animation.core.Animatable animatable, int i, int i2) {
        this.progress = animatable;
        this.position = i;
        this.count = i2;
    }

    @Override
    public final Object invoke() {
        // Worked: progress 0.5, position 7 and count 5 give 7 % 5 = 2, so (0.5 - 0.1) / 0.6 ≈
        // 0.667 before the call with bounds 0 and 1. A count of zero makes the remainder throw
        // ArithmeticException.
        return Float.valueOf(t0.k_2.j((((Number) this.progress.getValue()).floatValue() - (this.position % this.count) * 0.05f) / 0.6f, 0.0f, 1.0f));
    }
}
