package app.wallpaper;

/**
 * kind 0 fills the canvas, then draws the bitmap at 0.75 alpha when there is one. Other kinds draw
 * the bitmap straight over the full canvas.
 */
public final class CanvasDrawer implements p3.c_2 {
    public final V.h_2 bitmap;
    public final int kind;

    public CanvasDrawer(V.h_2 bitmapHolder, int i) {
        this.kind = i;
        this.bitmap = bitmapHolder;
    }

    @Override
    public final Object a(Object obj) {
        X.d_2 drawScope2 = (X.d_2) obj;
        switch (this.kind) {
            case 0:
                q3.j_2.e(drawScope2, "$this$Canvas");
                A.l_2.r(drawScope2, V.u_2.b, 0L, 0L, 0.0f, 126);
                V.h_2 bitmapHolder = this.bitmap;
                if (bitmapHolder != null) {
                    float fIntBitsToFloat = Float.intBitsToFloat((int) (drawScope2.b() >> 32));
                    float fIntBitsToFloat2 = Float.intBitsToFloat((int) (drawScope2.b() & 4294967295L));
                    int iRoundFloatToInt = s3.a_2.E(fIntBitsToFloat);
                    // Width is rounded into the high 32 bits and height into the low 32 bits of
                    // the destination size.
                    A.l_2.m(drawScope2, bitmapHolder, 0L, 0L, 0L, ((long) iRoundFloatToInt << 32) | (s3.a_2.E(fIntBitsToFloat2) & 4294967295L), 0.75f, null, 1, 462);
                }
                return a3.n_2.a;
            default:
                q3.j_2.e(drawScope2, "$this$Canvas");
                long size = drawScope2.b();
                float fIntBitsToFloat3 = Float.intBitsToFloat((int) (size >> 32));
                float fIntBitsToFloat4 = Float.intBitsToFloat((int) (size & 4294967295L));
                int iRoundFloatToInt2 = s3.a_2.E(fIntBitsToFloat3);
                A.l_2.m(drawScope2, this.bitmap, 0L, 0L, 0L, ((long) iRoundFloatToInt2 << 32) | (s3.a_2.E(fIntBitsToFloat4) & 4294967295L), 0.0f, null, 2, 494);
                return a3.n_2.a;
        }
    }
}
