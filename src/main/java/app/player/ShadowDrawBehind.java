package app.player;

public final class ShadowDrawBehind implements p3.c_2 {
    public final float offsetDp;
    public final float blurDp;
    public final long color;

    public ShadowDrawBehind(float offsetDp, float blurDp, long color) {
        this.offsetDp = offsetDp;
        this.blurDp = blurDp;
        this.color = color;
    }

    @Override
    public final Object a(Object obj) {
        X.d_2 drawScope2 = (X.d_2) obj;
        q3.j_2.e(drawScope2, "$this$drawBehind");
        int offsetPx = drawScope2.B(this.offsetDp);
        // The line sits at blur plus offset in pixels. For example, a 4 px blur and a 2 px offset
        // give x = 6.
        float x = drawScope2.B(this.blurDp) + offsetPx;
        // Points are packed as two float bit patterns: x in the high word, y in the low word.
        long start = (Float.floatToRawIntBits(0.0F) & 4294967295L) | ((long) Float.floatToRawIntBits(x) << 32);
        // Height is the low 32 bits of b() read as a float. The line therefore runs vertically
        // from (x, 0) to (x, height), with width r(1).
        float height = Float.intBitsToFloat((int) (drawScope2.b() & 4294967295L));
        long end = ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(height) & 4294967295L);
        drawScope2.M(this.color, start, end, drawScope2.r(1));
        return a3.n_2.a;
    }
}
