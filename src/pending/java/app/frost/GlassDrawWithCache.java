/*
 * Runs once per cache pass and builds everything GlassContentDrawer needs, then returns its
 * draw-behind result. The image and the backdrop are wrapped in clamped BitmapShaders when they
 * are present. The draw size is rounded to whole pixels of at least 1, and blur and edge bitmaps
 * are made for that size. A single graphics layer is created here. The holders for the last
 * recorded inputs are also created here, and the drawer reads and updates them on each of its draw
 * calls.
 */
package app.frost;

import app.device.DeviceUtils;
import app.ui.draw.DrawWithCacheScope;
import app.ui.graphics.Bitmap2;
import app.ui.graphics.ImageEncoder;
import app.ui.graphics.LayerContext;
import app.ui.graphics.LayerProvider;
import app.ui.graphics.ShaderWrapper;
import app.ui.layer.GraphicsLayerHolder;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class GlassDrawWithCache implements Function1 {

    public final Bitmap2 image;
    public final Bitmap2 backdrop;
    /**
     * LiquidGlassModifier passes its radius here, so density times scale is the radius in pixels.
     */
    public final float scale;
    public final boolean isDark;
    public final boolean hasBorder;
    public final boolean isAnimated;
    public final Function0 bitmapFactory;
    public final MutableState sizeState;
    public final MutableState offsetState;

    public GlassDrawWithCache(Bitmap2 image, Bitmap2 backdrop, float scale, boolean isDark, boolean hasBorder, boolean isAnimated, Function0 bitmapFactory, MutableState sizeState, MutableState offsetState) {
        this.image = image;
        this.backdrop = backdrop;
        this.scale = scale;
        this.isDark = isDark;
        this.hasBorder = hasBorder;
        this.isAnimated = isAnimated;
        this.bitmapFactory = bitmapFactory;
        this.sizeState = sizeState;
        this.offsetState = offsetState;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawWithCacheScope $this$drawWithCache = (DrawWithCacheScope) obj;
        Intrinsics.checkNotNullParameter($this$drawWithCache, "$this$drawWithCache");
        Shader.TileMode tileMode;
        BitmapShader shader;
        BitmapShader bitmapShader;
        if (this.image != null) {
            tileMode = Shader.TileMode.CLAMP;
            bitmapShader = new BitmapShader(ImageEncoder.toBitmap(this.image), tileMode, tileMode);
        } else {
            bitmapShader = null;
        }

        if (this.backdrop != null) {
            tileMode = Shader.TileMode.CLAMP;
            shader = new BitmapShader(ImageEncoder.toBitmap(this.backdrop), tileMode, tileMode);
        } else {
            shader = null;
        }

        // Used for both arguments of createBlurBitmap and as the edge bitmap's corner radius. For
        // example, density 2.75 and radius 20 give 55.
        float density = $this$drawWithCache.getDensity() * this.scale;
        // The packed size holds the width's float bits in the high 32 bits and the height's in the
        // low 32. Each is rounded and raised to at least 1, so a width that rounds to 0 still
        // yields a 1-pixel bitmap.
        int roundedWidth = DeviceUtils.roundFloatToInt(Float.intBitsToFloat((int) ($this$drawWithCache.size.packedValue() >> 32)));
        int width = roundedWidth < 1 ? 1 : roundedWidth;
        int roundedHeight = DeviceUtils.roundFloatToInt(Float.intBitsToFloat((int) ($this$drawWithCache.size.packedValue() & 0xFFFFFFFFL)));
        int height = roundedHeight < 1 ? 1 : roundedHeight;
        Bitmap blurBitmap = GlassShapes.createBlurBitmap(density, density, width, height);
        ShaderWrapper shaderWrapper = bitmapShader != null ? new ShaderWrapper(bitmapShader) : null;

        Bitmap2 bitmapWrapper = new Bitmap2(blurBitmap);
        // The edge stroke is 1.2 times the plain density, unscaled by the radius.
        Bitmap2 glassEdgeBitmap = LiquidGlassDefaults.glassEdgeBitmap(density, $this$drawWithCache.getDensity() * 1.2f, width, height);
        LayerProvider layerProvider = $this$drawWithCache.layers;
        Intrinsics.checkNotNull(layerProvider);
        GraphicsLayerHolder graphicsLayerHolder = ((LayerContext) layerProvider.createLayer()).newLayer();
        Y.e_2 graphicsLayer = graphicsLayerHolder.graphicsLayer;

        if (graphicsLayer.A() != 1) {
            graphicsLayer.D(1);
        }

        // lastOffset starts at 0L and lastAlpha at -1. All three holders persist across draw calls
        // for as long as this cache pass's result is used.
        q3.s_2 lastSize = new q3.s_2(0);
        q3.r_2 lastOffset = new q3.r_2(0);
        lastOffset.i = 0L;
        Ref.FloatRef lastAlpha = new Ref.FloatRef();
        lastAlpha.element = -1.0F;

        // Argument order matters here: isDark becomes useSimpleDraw, hasBorder becomes isDragging
        // and isAnimated becomes hasHighlight. The image shader becomes the main shader and the
        // backdrop shader becomes the blur shader.
        return $this$drawWithCache.onDrawBehind(
                new GlassContentDrawer(
                        this.isDark,
                        bitmapWrapper,
                        width,
                        height,
                        this.hasBorder,
                        this.isAnimated,
                        glassEdgeBitmap,
                        bitmapShader,
                        shaderWrapper,
                        this.bitmapFactory,
                        lastSize,
                        lastOffset,
                        lastAlpha,
                        this.image,
                        graphicsLayerHolder,
                        this.sizeState,
                        this.offsetState,
                        shader,
                        this.backdrop
                )
        );
    }
}
