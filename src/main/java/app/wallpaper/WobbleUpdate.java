package app.wallpaper;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.InfiniteTransition;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Side effect of a tile's wobble loop (TileComponents.Tile): after each composition it pushes the
 * bounds and the repeat spec into the running loop when they differ from the loop's own, as
 * InfiniteTransition.animateValue does.
 */
public final class WobbleUpdate implements Function0 {
    public final Object from;
    public final InfiniteTransition.TransitionAnimationState wobble;
    public final Object to;
    public final AnimationSpec repeat;

    public WobbleUpdate(Object from, InfiniteTransition.TransitionAnimationState wobble, Object to, AnimationSpec repeat) {
        this.from = from;
        this.wobble = wobble;
        this.to = to;
        this.repeat = repeat;
    }

    @Override
    public Object invoke() {
        if (!from.equals(wobble.getInitialValue$animation_core()) || !to.equals(wobble.getTargetValue$animation_core())) {
            wobble.updateValues$animation_core(from, to, repeat);
        }
        return Unit.INSTANCE;
    }
}
