/*
 * Function2 that calls ContinuationContent.render again with the captured target and value. It
 * takes the composer from its first argument, ignores the second and returns Unit.
 */
package app.halo.wallpaper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {
    public final AbstractContinuation target;
    public final float value;
    public final int changed;

    public ComposableWrapper(AbstractContinuation target, float value, int changed) {
        this.target = target;
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        C.u_2 composer = (C.u_2) obj;
        // The captured changed flags get bit 1 set and pass through C.b_2.E before they go to
        // render.
        int updatedFlags = C.b_2.E(this.changed | 1);
        ContinuationContent.render(this.target, this.value, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
