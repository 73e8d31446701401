/*
 * Paints one filled bar behind a composable. It is called with the DrawScope receiver of a
 * drawBehind block and converts its inset, offset and width through X.d_2.B. It then passes
 * colour, top-left corner and size to A.l_2.r. The bar takes the whole height of the drawing area
 * and is measured from the start edge.
 */
package app.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BackgroundDrawer implements Function1 {
    public final float inset;
    public final float offset;
    public final float width;
    public final long color;

    public BackgroundDrawer(float inset, float offset, float width, long color) {
        this.inset = inset;
        this.offset = offset;
        this.width = width;
        this.color = color;
    }

    @Override
    public final Object invoke(Object o) {
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) o;
        Intrinsics.checkNotNullParameter(drawScope, "$this$drawBehind");
        int insetPx = X.d_2.B(drawScope, this.inset);
        // The integer inset is added to the converted offset, so left is the bar's distance from
        // the start edge.
        float left = X.d_2.B(drawScope, offset) + insetPx;
        float widthPx = X.d_2.B(drawScope, width);
        // Only draw when the bar fits inside the available width; mirrored for RTL
        if (left + widthPx <= Float.intBitsToFloat((int) (X.d_2.b(drawScope) >> 32))) {
            // The low 32 bits hold y, which is fixed at 0. The high 32 bits hold x. For an area
            // 400 wide, left 40 and width 100, x is 40 left-to-right and 400 − 40 − 100 = 260
            // otherwise.
            long topLeft = (long) Float.floatToRawIntBits(drawScope.getLayoutDirection() != androidx.compose.ui.unit.LayoutDirection.Ltr
                    ? Float.intBitsToFloat((int) (X.d_2.b(drawScope) >> 32)) - left - widthPx : left) << 32
                    | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
            float height = Float.intBitsToFloat((int) (X.d_2.b(drawScope) & 0xffffffffL));
            // Width goes in the high half and the full drawing-area height in the low half, the
            // same packing the area size is read with.
            long size = (long) Float.floatToRawIntBits(widthPx) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
            A.l_2.r(drawScope, color, topLeft, size, 0.0F, 120);
        }
        return Unit.INSTANCE;
    }
}
