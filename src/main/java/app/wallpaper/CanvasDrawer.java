/*
 * Canvas draw callbacks that paint a bitmap sized to the canvas, with the kind choosing the
 * variant. Kind 0 first calls A.l_2.r on the scope, then draws the bitmap with 0.75f if one is
 * present. Any other kind draws the stored bitmap directly with 0.0f and different trailing
 * arguments.
 */
package app.wallpaper;

public final class CanvasDrawer implements kotlin.jvm.functions.Function1 {
    public final androidx.compose.ui.graphics.AndroidImageBitmap bitmap;
    public final int kind;

    public CanvasDrawer(androidx.compose.ui.graphics.AndroidImageBitmap bitmapHolder, int i) {
        this.kind = i;
        this.bitmap = bitmapHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope2 = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawScope2, "$this$Canvas");
                A.l_2.r(drawScope2, V.u_2.b, 0L, 0L, 0.0f, 126);
                androidx.compose.ui.graphics.AndroidImageBitmap bitmapHolder = this.bitmap;
                if (bitmapHolder != null) {
                    // The packed long is split into its high and low 32-bit halves, and each half
                    // is reinterpreted as float bits.
                    float fIntBitsToFloat = Float.intBitsToFloat((int) (X.d_2.b(drawScope2) >> 32));
                    float fIntBitsToFloat2 = Float.intBitsToFloat((int) (X.d_2.b(drawScope2) & 4294967295L));
                    int iRoundFloatToInt = s3.a_2.E(fIntBitsToFloat);
                    // The two ints are repacked into one long. Masking the low int with
                    // 4294967295L keeps a negative value from sign-extending over the high half;
                    // for example, 1920 and 1080 pack as (1920L << 32) | 1080.
                    A.l_2.m(drawScope2, bitmapHolder, 0L, 0L, 0L, ((long) iRoundFloatToInt << 32) | (s3.a_2.E(fIntBitsToFloat2) & 4294967295L), 0.75f, null, 1, 462);
                }
                return kotlin.Unit.INSTANCE;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawScope2, "$this$Canvas");
                long size = X.d_2.b(drawScope2);
                float fIntBitsToFloat3 = Float.intBitsToFloat((int) (size >> 32));
                float fIntBitsToFloat4 = Float.intBitsToFloat((int) (size & 4294967295L));
                int iRoundFloatToInt2 = s3.a_2.E(fIntBitsToFloat3);
                // Unlike kind 0, this branch draws the bitmap without checking it for null.
                A.l_2.m(drawScope2, this.bitmap, 0L, 0L, 0L, ((long) iRoundFloatToInt2 << 32) | (s3.a_2.E(fIntBitsToFloat4) & 4294967295L), 0.0f, null, 2, 494);
                return kotlin.Unit.INSTANCE;
        }
    }
}
