/*
 * Returns a Boolean telling whether the Animatable's current float value is past half of width;
 * with width 200 it is true above 100, and exactly 100 gives false.
 */
package app.wallpaper;

import kotlin.jvm.functions.Function0;

public final class ProgressPastHalfAction implements Function0 {
    public final androidx.compose.animation.core.Animatable progressState;
    public final float width;

    public ProgressPastHalfAction(androidx.compose.animation.core.Animatable animatable, float f) {
        this.progressState = animatable;
        this.width = f;
    }

    @Override
    public final Object invoke() {
        return ((Number) this.progressState.getValue()).floatValue() > this.width / ((float) 2);
    }
}
