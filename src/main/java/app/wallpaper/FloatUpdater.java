/*
 * Turns a stream of absolute float positions into relative scrolls. Each call scrolls the held
 * ScrollScope by the gap between the new position and the last one recorded in the shared
 * FloatRef, then records how far the scroll got. Both kind branches run the same steps.
 */
package app.wallpaper;

public final class FloatUpdater implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final kotlin.jvm.internal.Ref.FloatRef holder;
    public final androidx.compose.foundation.gestures.ScrollScope easing;

    public FloatUpdater(kotlin.jvm.internal.Ref.FloatRef floatRef, androidx.compose.foundation.gestures.ScrollScope easing, int i) {
        this.kind = i;
        this.holder = floatRef;
        this.easing = easing;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                float floatValue = ((Float) obj).floatValue();
                ((Float) obj2).floatValue();
                kotlin.jvm.internal.Ref.FloatRef floatRef = this.holder;
                float f = floatRef.element;
                // ScrollScope.scrollBy returns the distance it consumed, so the ref advances only
                // by that much. With element 10 and a new value 25 it asks for 15; if only 5 is
                // consumed at an edge, element becomes 15, not 25.
                floatRef.element = this.easing.scrollBy(floatValue - f) + f;
                break;
            default:
                float floatValue2 = ((Float) obj).floatValue();
                ((Float) obj2).floatValue();
                kotlin.jvm.internal.Ref.FloatRef floatRef2 = this.holder;
                float f2 = floatRef2.element;
                floatRef2.element = this.easing.scrollBy(floatValue2 - f2) + f2;
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
