/*
 * Computes a staggered progress from 0 to 1 for one item from a shared Measure value, delayed
 * according to the item's slot.
 */
package app.wallpaper;

import app.functions.Action;
import app.math.Ranges;
import app.transition.Measure;

public final class StaggerProgress implements Action {
    public final Measure measure;
    public final int index;
    public final int count;

    public StaggerProgress(Measure measure, int index, int count) {
        this.measure = measure;
        this.index = index;
        this.count = count;
    }

    @Override
    public final Object invoke() {
        // Each slot starts 0.05 later and runs over 0.6 of the animation
        return Ranges.clamp((((Number) measure.current()).floatValue() - index % count * 0.05F) / 0.6F, 0.0F, 1.0F);
    }
}
