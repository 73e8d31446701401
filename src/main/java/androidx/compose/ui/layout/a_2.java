// Layout modifiers under the shrunk name the code calls; each hands on to the real function.
package androidx.compose.ui.layout;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class a_2 {
    private a_2() {
    }

    /** Modifier.layout(measure). */
    public static Modifier a(Modifier modifier, Function3 measure) {
        return LayoutModifierKt.layout(modifier, measure);
    }

    /** Modifier.layoutId(layoutId) on the empty Modifier. */
    public static Modifier b(Object layoutId) {
        return LayoutIdKt.layoutId(Modifier.Companion, layoutId);
    }

    /** Modifier.onGloballyPositioned(onGloballyPositioned). */
    public static Modifier c(Modifier modifier, Function1 onGloballyPositioned) {
        return OnGloballyPositionedModifierKt.onGloballyPositioned(modifier, onGloballyPositioned);
    }

    /** Modifier.onPlaced(onPlaced). */
    public static Modifier d(Modifier modifier, Function1 onPlaced) {
        return OnPlacedModifierKt.onPlaced(modifier, onPlaced);
    }

    /** Modifier.onSizeChanged(onSizeChanged). */
    public static Modifier e(Modifier modifier, Function1 onSizeChanged) {
        return OnRemeasuredModifierKt.onSizeChanged(modifier, onSizeChanged);
    }
}
