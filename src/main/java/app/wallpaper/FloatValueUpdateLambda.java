/*
 * Scrolls a Compose ScrollScope toward a series of float targets, keeping the total it has
 * actually scrolled in a shared FloatRef. Each call asks the scope for the gap between the new
 * target and that total, then adds back only what scrollBy reports as consumed.
 */
package app.wallpaper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class FloatValueUpdateLambda implements Function2 {
    public FloatValueUpdateLambda(Ref.FloatRef floatRef, androidx.compose.foundation.gestures.ScrollScope transform, int i) {
        this.mode = i;
        this.accumulated = floatRef;
        this.transform = transform;
    }

    public final int mode;
    public final Ref.FloatRef accumulated;
    public final androidx.compose.foundation.gestures.ScrollScope transform;

    @Override
    public final Object invoke(Object p1, Object value) {
        int mode = this.mode;
        // Only the first argument is used, as the target; the second is cast and unboxed but its
        // value is dropped.
        float f = (Float) p1;
        ((Float) value).floatValue();
        switch (mode) {
            case 0: {
                // Example: with element at 10 and a target of 25, scrollBy is asked for 15. If 12
                // is consumed, element becomes 22, and a next target of 30 asks for 8, so an
                // unconsumed remainder is requested again. Both modes run this same update.
                float previous = accumulated.element;
                accumulated.element = this.transform.scrollBy(f - previous) + previous;
                break;
            }
            default: {
                float previous = accumulated.element;
                accumulated.element = this.transform.scrollBy(f - previous) + previous;
                break;
            }
        }
        return Unit.INSTANCE;
    }

}
