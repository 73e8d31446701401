/*
 * Layout modifier that measures its child and reports a height cut down to a band ending at the
 * child's baseline. The width is reported unchanged, and the computed offset is handed to the
 * placement block.
 */
package app.wallpaper;

import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;
import app.frost.MultiFunction1;
import kotlin.collections.EmptyMap;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class ToolbarLayoutAction implements Function3 {
    public final long $offsetPx;

    public ToolbarLayoutAction(long offsetPx) {
        $offsetPx = offsetPx;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        MeasureScope measureScope = (MeasureScope) obj;
        Measurable measurable = (Measurable) obj2;
        Constraints constraints = (Constraints) obj3;
        Intrinsics.checkNotNullParameter(measureScope, "$this$layout");
        Intrinsics.checkNotNullParameter(measurable, "measurable");

        Placeable placeable = measurable.d(constraints.a);
        Integer firstBaseline = Integer.valueOf(placeable.get(l0.c_2.a));
        // Placeable.get returns Integer.MIN_VALUE when the alignment line has no value; in that
        // case placeable.j is used as the baseline instead.
        if (firstBaseline.intValue() == Integer.MIN_VALUE) {
            firstBaseline = null;
        }
        int baseline = firstBaseline != null ? firstBaseline.intValue() : placeable.j;

        // keep only about 0.727 of the given size above the baseline; the rest on top is cut off
        int adjusted = MathKt.roundToInt(baseline - measureScope.L($offsetPx) * 0.727f);
        // Clamping at 0 means newHeight never exceeds the baseline. Example: baseline 40 with
        // L($offsetPx) at 20 gives round(40 - 14.54) = 25 and height 15. With L at 100, -32.7
        // rounds to -33, becomes 0, and the height is 40.
        if (adjusted < 0) {
            adjusted = 0;
        }
        int newHeight = baseline - adjusted;
        int width = placeable.i_3;
        MultiFunction1 placementBlock = new MultiFunction1(placeable, adjusted, 2);
        return measureScope.layout(width, newHeight, EmptyMap.INSTANCE, placementBlock);
    }
}
