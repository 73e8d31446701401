package app.wallpaper;

import android.graphics.BitmapShader;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import aerial.tiles.IconArt;
import app.aerial.uhd.BitmapCache;

/**
 * Draw-with-cache builder: a radial gradient is masked by a bitmap through DST_IN, and the result
 * goes with the captured state into EffectsMode.
 */
public final class RadialShaderDrawer implements p3.c_2 {
    public final C.c1_2 $alpha$delegate;
    public final C.m0_2 $currentHead$delegate;
    public final l.c_2 $fillColor$delegate;
    public final String $headKey;
    public final IconArt $headSlot;
    public final boolean $isRestarting;
    public final C.g0_2 $listenerRemove$delegate;
    public final C.c1_2 $reached$delegate;
    public final l.c_2 $strokeColor$delegate;
    public final boolean[] $wasAtEdge;
    public final float $zoom;

    public RadialShaderDrawer(float zoom, l.c_2 fillColor, C.c1_2 reached, C.m0_2 currentHead, boolean[] wasAtEdge, String headKey, IconArt headSlot, boolean isRestarting, C.g0_2 listenerRemove, C.c1_2 alpha, l.c_2 strokeColor) {
        this.$zoom = zoom;
        this.$fillColor$delegate = fillColor;
        this.$reached$delegate = reached;
        this.$currentHead$delegate = currentHead;
        this.$wasAtEdge = wasAtEdge;
        this.$headKey = headKey;
        this.$headSlot = headSlot;
        this.$isRestarting = isRestarting;
        this.$listenerRemove$delegate = listenerRemove;
        this.$alpha$delegate = alpha;
        this.$strokeColor$delegate = strokeColor;
    }

    @Override
    public final Object a(Object obj) {
        S.e_2 sliderScope = (S.e_2) obj;
        q3.j_2.e(sliderScope, "$this$drawWithCache");
        // The scope size packs width float bits in the high 32 and height in the low 32. Rounding
        // gives whole-pixel sizes for the mask bitmap.
        int roundedWidth = s3.a_2.E(Float.intBitsToFloat((int) (sliderScope.i.b() >> 32)));
        int roundedHeight = s3.a_2.E(Float.intBitsToFloat((int) (sliderScope.i.b() & 4294967295L)));
        int widthPx = DrawUtils.toIntSize(Float.intBitsToFloat((int) (sliderScope.i.b() >> 32)));
        int heightPx = DrawUtils.toIntSize(Float.intBitsToFloat((int) (sliderScope.i.b() & 4294967295L)));
        float scaledDensity = sliderScope.a() * this.$zoom;
        BitmapShader bitmapShader = new BitmapShader(BitmapCache.createMaskBitmap(scaledDensity, scaledDensity, roundedWidth, roundedHeight), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // The mask is made at the rounded size, so this scales it back to the exact size; width
        // 100.4 from a 100-pixel bitmap gives a scale of 1.004.
        matrix.setScale(Float.intBitsToFloat((int) (sliderScope.i.b() >> 32)) / roundedWidth, Float.intBitsToFloat((int) (sliderScope.i.b() & 4294967295L)) / roundedHeight);
        bitmapShader.setLocalMatrix(matrix);
        V.h_2 maskImage = DrawUtils.createImage(sliderScope.a() * this.$zoom, roundedWidth, roundedHeight, sliderScope.a() * 0.5f, 1.0f);
        // The centre sits at 30% of width and -25% of height, above the top edge. The radius is
        // 75% of width.
        RadialGradient radialGradient = new RadialGradient(Float.intBitsToFloat((int) (sliderScope.i.b() >> 32)) * 0.3f, (-Float.intBitsToFloat((int) (sliderScope.i.b() & 4294967295L))) * 0.25f, Float.intBitsToFloat((int) (sliderScope.i.b() >> 32)) * 0.75f, V.M_2.s(V.u_2.b(V.u_2.c, 0.28f)), V.M_2.s(V.u_2.f), Shader.TileMode.CLAMP);
        Matrix matrix2 = new Matrix();
        // DST_IN keeps the gradient (the first shader) only where the bitmap shader has alpha, so
        // the bitmap acts as the mask.
        ComposeShader composeShader = new ComposeShader(radialGradient, bitmapShader, PorterDuff.Mode.DST_IN);
        V.r_2 shaderBrush = new V.r_2(composeShader);
        // Rounded size is packed with width in the high 32 bits and height in the low 32; 100 by
        // 40 gives (100 << 32) | 40.
        return sliderScope.c(new EffectsMode(widthPx, roundedWidth, heightPx, roundedHeight, matrix2, $fillColor$delegate, radialGradient, shaderBrush, maskImage, (((long) roundedWidth) << 32) | (roundedHeight & 4294967295L), $reached$delegate, $currentHead$delegate, $wasAtEdge, $headKey, $zoom, $headSlot, $isRestarting, $listenerRemove$delegate, $alpha$delegate, $strokeColor$delegate));
    }
}
