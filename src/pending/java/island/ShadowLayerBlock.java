/*
 * Holds one float and applies it to the argument of a in one of five ways picked by kind. Kind 0
 * tests whether a pair's span reaches the value. Kind 1 draws a cached outset shadow image with
 * the value as its spread. Kinds 2, 3 and any other kind configure a V.M_2 layer with the value.
 * Every path except kind 0 returns a3.n_2.a.
 */
package island;

import app.frost.GlassUtils;
import app.frost.ShadowBuilder;
import app.wallpaper.OutsetShadow;
import app.wallpaper.ShadowDefaults;

public final class ShadowLayerBlock implements p3.c_2 {
    public final int kind;

    public final float value;

    @Override
    public final Object a(Object obj) {
        int i4 = this.kind;
        a3.n_2 n_2Var = a3.n_2.a;
        float f10 = this.value;
        switch (i4) {
            case 0:
                a3.g_2 pair = (a3.g_2) obj;
                q3.j_2.e(pair, "it");
                // Returns true when j minus i is at least value. For i = 10 and j = 25, value 12
                // passes (span 15) and value 20 fails.
                return Boolean.valueOf(((Number) pair.j).floatValue() - ((Number) pair.i).floatValue() >= f10);
            case 1:
                X.d_2 Canvas = (X.d_2) obj;
                q3.j_2.e(Canvas, "$this$Canvas");
                // Canvas.b() packs two floats into one long: the upper 32 bits give the width and
                // the lower 32 bits the height. Each half is reinterpreted with
                // Float.intBitsToFloat before s3.a_2.W produces the int used in the cache key.
                int width = s3.a_2.W(Float.intBitsToFloat((int) (Canvas.b() >> 32)));
                int height = s3.a_2.W(Float.intBitsToFloat((int) (Canvas.b() & 0xffffffffL)));
                float spreadPx = Canvas.r(f10);
                float blurPx = Canvas.r(ShadowDefaults.blurRadius);
                // The shadow bitmap is cached per size and radii
                OutsetShadow outsetShadow = (OutsetShadow) GlassUtils.cached(b3.n_2.P(new Object[]{"shadow", width, height, spreadPx, blurPx}),
                        new ShadowBuilder(blurPx, spreadPx, width, height));
                // The transform is moved by minus outset on both axes before drawing, and the
                // finally block moves it back by plus outset. This restores the original offset
                // even when A.l_2.n throws; with outset 8 it goes to (-8, -8) and back.
                float f11 = -outsetShadow.outset;
                ((A0.D_2) Canvas.w().j).w(f11, f11);
                try {
                    A.l_2.n(Canvas, outsetShadow.image, 0L, null, 62);
                } finally {
                    A0.D_2 transform = (A0.D_2) Canvas.w().j;
                    float f12 = -f11;
                    transform.w(f12, f12);
                }
                return n_2Var;
            case 2:
                V.M_2 graphicsLayer = (V.M_2) obj;
                q3.j_2.e(graphicsLayer, "$this$graphicsLayer");
                // Kinds 2, 3 and default all pass value to both l and m. They differ only in the
                // first argument of V.L_2.g, which is 0, 1 and 0.5 respectively, with 0 as the
                // second argument each time.
                graphicsLayer.l(f10);
                graphicsLayer.m(f10);
                graphicsLayer.s(V.L_2.g(0.0F, 0.0F));
                return n_2Var;
            case 3:
                V.M_2 graphicsLayer2 = (V.M_2) obj;
                q3.j_2.e(graphicsLayer2, "$this$graphicsLayer");
                graphicsLayer2.l(f10);
                graphicsLayer2.m(f10);
                graphicsLayer2.s(V.L_2.g(1.0F, 0.0F));
                return n_2Var;
            default:
                V.M_2 graphicsLayer3 = (V.M_2) obj;
                q3.j_2.e(graphicsLayer3, "$this$graphicsLayer");
                graphicsLayer3.l(f10);
                graphicsLayer3.m(f10);
                graphicsLayer3.s(V.L_2.g(0.5F, 0.0F));
                return n_2Var;
        }
    }

    public ShadowLayerBlock(float f10, int i4) {
        this.kind = i4;
        this.value = f10;
    }
}
