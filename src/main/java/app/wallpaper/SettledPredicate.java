/*
 * Reports as a Boolean whether an animated value has come to rest at target. It answers false
 * while isLoading is true or state is running; otherwise it checks state and currentValue against
 * their expected values.
 */
package app.wallpaper;

public final class SettledPredicate implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.animation.core.Animatable state;
    public final float minValue;
    public final float maxValue;
    public final float target;
    public final androidx.compose.runtime.MutableState isLoading;
    public final androidx.compose.runtime.MutableState isVisible;
    public final androidx.compose.runtime.State currentValue;

    public SettledPredicate(androidx.compose.animation.core.Animatable state, float minValue, float maxValue, float target, androidx.compose.runtime.MutableState isLoading, androidx.compose.runtime.MutableState isVisible, androidx.compose.runtime.State currentValue) {
        this.state = state;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.target = target;
        this.isLoading = isLoading;
        this.isVisible = isVisible;
        this.currentValue = currentValue;
    }

    @Override
    public final Object invoke() {
        if (((Boolean) this.isLoading.getValue()).booleanValue() || this.state.isRunning()) {
            return Boolean.FALSE;
        }
        // When isVisible is false, state must also lie within 1.0 of the value t0.k_2.j gives for
        // minValue, 0 and maxValue; when visible, this check is skipped.
        if (!((Boolean) this.isVisible.getValue()).booleanValue() && !(Math.abs(((Number) this.state.getValue()).floatValue() - t0.k_2.j(this.minValue, 0.0f, this.maxValue)) < 1.0f)) {
            return Boolean.FALSE;
        }
        // The final test is strict: with target 1.0, a current value of 0.996 gives 0.004 and
        // passes, while 0.99 gives 0.01 and fails.
        return Boolean.valueOf(Math.abs(((Number) this.currentValue.getValue()).floatValue() - this.target) < 0.005f);
    }
}
