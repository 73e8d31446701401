/*
 * Draw-behind callback that derives an x position from two dp values. It passes a start point at
 * (x, 0) and an end point at (x, height), packed as longs, to X.d_2.M together with color.
 */
package app.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ShadowDrawBehind implements Function1 {
    public final float offsetDp;
    public final float blurDp;
    public final long color;

    public ShadowDrawBehind(float offsetDp, float blurDp, long color) {
        this.offsetDp = offsetDp;
        this.blurDp = blurDp;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope2 = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        Intrinsics.checkNotNullParameter(drawScope2, "$this$drawBehind");
        int offsetPx = X.d_2.B(drawScope2, this.offsetDp);
        // x adds the two X.d_2.B results. If they were 4 for blurDp and 2 for offsetDp, x is 6.0,
        // giving the points (6, 0) and (6, height).
        float x = X.d_2.B(drawScope2, this.blurDp) + offsetPx;
        // Points are packed as two float bit patterns: x in the high word, y in the low word.
        long start = (Float.floatToRawIntBits(0.0F) & 4294967295L) | ((long) Float.floatToRawIntBits(x) << 32);
        float height = Float.intBitsToFloat((int) (X.d_2.b(drawScope2) & 4294967295L));
        // Masking with 4294967295L keeps the sign extension of the low int from overwriting the
        // high word when the y bits have their sign bit set.
        long end = ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(height) & 4294967295L);
        X.d_2.M(drawScope2, this.color, start, end, X.d_2.r(drawScope2, 1));
        return Unit.INSTANCE;
    }
}
