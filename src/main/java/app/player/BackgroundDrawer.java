package app.player;

/**
 * Draws a full-height bar behind the content. Its start is offset plus inset from the leading
 * edge, and its width is width.
 */
public final class BackgroundDrawer implements p3.c_2 {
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
    public final Object a(Object o) {
        X.d_2 drawScope = (X.d_2) o;
        q3.j_2.e(drawScope, "$this$drawBehind");
        int insetPx = drawScope.B(this.inset);
        float left = drawScope.B(offset) + insetPx;
        float widthPx = drawScope.B(width);
        // Only draw when the bar fits inside the available width; mirrored for RTL
        if (left + widthPx <= Float.intBitsToFloat((int) (drawScope.b() >> 32))) {
            // In RTL the x position is measured from the right: with 1000 available, left 40 and
            // width 100, x is 860. x goes in the upper 32 bits and y = 0 in the lower.
            long topLeft = (long) Float.floatToRawIntBits(drawScope.getLayoutDirection() != I0.l_2.Ltr
                    ? Float.intBitsToFloat((int) (drawScope.b() >> 32)) - left - widthPx : left) << 32
                    | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
            float height = Float.intBitsToFloat((int) (drawScope.b() & 0xffffffffL));
            // Packs the bar width into the high bits and the full height into the low bits.
            long size = (long) Float.floatToRawIntBits(widthPx) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
            A.l_2.r(drawScope, color, topLeft, size, 0.0F, 120);
        }
        return a3.n_2.a;
    }
}
