/*
 * Inside a Compose drawWithCache block, builds the shaders and a mask image for the current draw
 * size, then returns a TileDrawer as the draw-behind callback along with the captured states.
 * Objects made here are reused across draws until the cache block runs again, which keeps bitmap
 * and shader creation out of each frame.
 */
package app.wallpaper;

import android.graphics.BitmapShader;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import aerial.tiles.IconArt;
import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.BrushKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.ShaderBrush;
import app.aerial.AerialSupport;
import kotlin.jvm.functions.Function1;
import app.aerial.uhd.BitmapCache;

public final class RadialShaderDrawer implements Function1 {
    public final State $alpha$delegate;
    public final MutableIntState $currentHead$delegate;
    public final Animatable $fillColor$delegate;
    public final String $headKey;
    public final IconArt $headSlot;
    public final boolean $isRestarting;
    public final MutableState $listenerRemove$delegate;
    public final State $reached$delegate;
    public final Animatable $strokeColor$delegate;
    public final boolean[] $wasAtEdge;
    public final float $zoom;

    public RadialShaderDrawer(float zoom, Animatable fillColor, State reached, MutableIntState currentHead, boolean[] wasAtEdge, String headKey, IconArt headSlot, boolean isRestarting, MutableState listenerRemove, State alpha, Animatable strokeColor) {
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
    public final Object invoke(Object obj) {
        CacheDrawScope sliderScope = (CacheDrawScope) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sliderScope, "$this$drawWithCache");
        // The size arrives as one long, with the width as float bits in the upper 32 bits and the
        // height in the lower 32. Each dimension becomes two ints, one from roundToInt and one
        // from snapToPixel, and TileDrawer gets both pairs.
        int roundedWidth = AerialSupport.roundToInt(Float.intBitsToFloat((int) (S.CacheDrawScopeOps.size(sliderScope) >> 32)));
        int roundedHeight = AerialSupport.roundToInt(Float.intBitsToFloat((int) (S.CacheDrawScopeOps.size(sliderScope) & 4294967295L)));
        int widthPx = TileComponents.snapToPixel(Float.intBitsToFloat((int) (S.CacheDrawScopeOps.size(sliderScope) >> 32)));
        int heightPx = TileComponents.snapToPixel(Float.intBitsToFloat((int) (S.CacheDrawScopeOps.size(sliderScope) & 4294967295L)));
        float scaledDensity = sliderScope.getDensity() * this.$zoom;
        // The mask bitmap gets the density-scaled zoom twice plus the rounded size; CLAMP extends
        // its edge pixels beyond its bounds.
        BitmapShader bitmapShader = new BitmapShader(BitmapCache.createMaskBitmap(scaledDensity, scaledDensity, roundedWidth, roundedHeight), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Stretches the integer-sized bitmap to the exact float size; a width of 100.4 rounded to
        // 100 scales by 1.004. A rounded size of zero gives infinite or NaN factors rather than an
        // exception.
        matrix.setScale(Float.intBitsToFloat((int) (S.CacheDrawScopeOps.size(sliderScope) >> 32)) / roundedWidth, Float.intBitsToFloat((int) (S.CacheDrawScopeOps.size(sliderScope) & 4294967295L)) / roundedHeight);
        bitmapShader.setLocalMatrix(matrix);
        ImageBitmap maskImage = TileComponents.rememberRimBrush(sliderScope.getDensity() * this.$zoom, roundedWidth, roundedHeight, sliderScope.getDensity() * 0.5f, 1.0f);
        // The gradient's centre sits at 30% of the width and a quarter of the height above the top
        // edge, with a radius of 75% of the width; for 200 by 100 that is centre (60, -25) and
        // radius 150.
        RadialGradient radialGradient = new RadialGradient(Float.intBitsToFloat((int) (S.CacheDrawScopeOps.size(sliderScope) >> 32)) * 0.3f, (-Float.intBitsToFloat((int) (S.CacheDrawScopeOps.size(sliderScope) & 4294967295L))) * 0.25f, Float.intBitsToFloat((int) (S.CacheDrawScopeOps.size(sliderScope) >> 32)) * 0.75f, V.M_2.s(V.u_2.b(V.u_2.c, 0.28f)), V.M_2.s(V.u_2.f), Shader.TileMode.CLAMP);
        Matrix matrix2 = new Matrix();
        // DST_IN keeps the gradient, as destination, only where the mask bitmap, as source, has
        // alpha, so the brush paints the gradient clipped to the mask.
        ComposeShader composeShader = new ComposeShader(radialGradient, bitmapShader, PorterDuff.Mode.DST_IN);
        ShaderBrush shaderBrush = BrushKt.ShaderBrush(composeShader);
        // This long packs the rounded width and height as plain ints, not float bits: 100 and 50
        // become 100 shifted left 32 bits OR 50.
        return sliderScope.onDrawBehind(new TileDrawer(widthPx, roundedWidth, heightPx, roundedHeight, matrix2, $fillColor$delegate, radialGradient, shaderBrush, maskImage, (((long) roundedWidth) << 32) | (roundedHeight & 4294967295L), $reached$delegate, $currentHead$delegate, $wasAtEdge, $headKey, $zoom, $headSlot, $isRestarting, $listenerRemove$delegate, $alpha$delegate, $strokeColor$delegate));
    }
}
