/*
 * Builds the per-size drawing resources for a glass panel inside a Compose drawWithCache block and
 * returns a draw-behind callback that uses them. It turns the optional source and sheen images
 * into clamped BitmapShaders and derives pixel width, height and corner radius from the cache
 * size. It then fetches the mask, sheen and edge bitmaps, creates an offscreen graphics layer and
 * fresh change-tracking Refs, and passes all of these to GlassDrawBehind. Everything is rebuilt
 * each time the cache block reruns, so the Refs start over with each rebuild.
 */
package app.aerial.uhd;

import androidx.compose.runtime.MutableState;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;

/**
 * The fields are constructor arguments stored as given; positionState and sizeState are only
 * passed on to GlassDrawBehind.
 */
public final class GlassDrawWithCache implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function0 contentProvider;
    public final float cornerRadius;
    public final boolean dark;
    public final boolean highlighted;
    public final androidx.compose.ui.graphics.AndroidImageBitmap sheenImage;
    public final boolean sizeFraction;
    public final androidx.compose.ui.graphics.AndroidImageBitmap sourceImage;
    public final boolean tinted;
    public final MutableState positionState;
    public final MutableState sizeState;

    public GlassDrawWithCache(androidx.compose.ui.graphics.AndroidImageBitmap sourceImage, androidx.compose.ui.graphics.AndroidImageBitmap sheenImage, boolean sizeFraction, float cornerRadius, boolean highlighted, boolean dark, boolean tinted, kotlin.jvm.functions.Function0 contentProvider, MutableState positionState, MutableState sizeState) {
        this.sourceImage = sourceImage;
        this.sheenImage = sheenImage;
        this.sizeFraction = sizeFraction;
        this.cornerRadius = cornerRadius;
        this.highlighted = highlighted;
        this.dark = dark;
        this.tinted = tinted;
        this.contentProvider = contentProvider;
        this.positionState = positionState;
        this.sizeState = sizeState;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.draw.CacheDrawScope cacheScope = (androidx.compose.ui.draw.CacheDrawScope) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cacheScope, "$this$drawWithCache");
        androidx.compose.ui.graphics.AndroidImageBitmap source = this.sourceImage;
        // CLAMP on both axes repeats the edge pixels instead of tiling when the shader's local
        // matrix leaves part of the drawn area outside the image.
        BitmapShader sourceShader = source != null ? new BitmapShader(androidx.compose.ui.graphics.AndroidImageBitmap_androidKt.asAndroidBitmap(source), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) : null;
        androidx.compose.ui.graphics.AndroidImageBitmap sheen = this.sheenImage;
        BitmapShader sheenShader = sheen != null ? new BitmapShader(androidx.compose.ui.graphics.AndroidImageBitmap_androidKt.asAndroidBitmap(sheen), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) : null;
        // Width is read from the high 32 bits of the packed float size and clamped to at least 1,
        // because Bitmap.createBitmap rejects a zero dimension; height below uses the low 32 bits
        // the same way.
        int width = s3.a_2.E(Float.intBitsToFloat((int) (S.CacheDrawScopeOps.size(cacheScope) >> 32)));
        if (width < 1) {
            width = 1;
        }
        int height = s3.a_2.E(Float.intBitsToFloat((int) (S.CacheDrawScopeOps.size(cacheScope) & 4294967295L)));
        if (height < 1) {
            height = 1;
        }
        float radius;
        // sizeFraction gives a pill or circle with a radius of half the shorter side, so 300 by
        // 120 gives 60. Otherwise the dp radius is scaled by density, so 16 at density 2.75 gives
        // 44.
        if (this.sizeFraction) {
            float fMin = Math.min((float) width, (float) height);
            if (fMin < 0.0f) {
                fMin = 0.0f;
            }
            radius = fMin / 2.0f;
        } else {
            radius = cacheScope.getDensity() * this.cornerRadius;
        }
        Bitmap maskBitmap = BitmapCache.createMaskBitmap(radius, radius, width, height);
        // With sizeFraction the sheen is keyed on width, height and radius, so each size gets its
        // own entry, and SheenBitmapProvider receives radius, width and height in that order;
        // otherwise the shared GlassUtils.sheenImage is used as is.
        androidx.compose.ui.graphics.AndroidImageBitmap sizedSheen = this.sizeFraction ? (androidx.compose.ui.graphics.AndroidImageBitmap) BitmapCache.getOrPut(kotlin.collections.ArraysKt.asList(new Object[]{"cc-sheen", Integer.valueOf(width), Integer.valueOf(height), Float.valueOf(radius)}), new SheenBitmapProvider(radius, width, height)) : (androidx.compose.ui.graphics.AndroidImageBitmap) GlassUtils.sheenImage.getValue();
        androidx.compose.ui.graphics.ShaderBrush sourceBrush = sourceShader != null ? androidx.compose.ui.graphics.BrushKt.ShaderBrush(sourceShader) : null;
        androidx.compose.ui.graphics.AndroidImageBitmap mask = new androidx.compose.ui.graphics.AndroidImageBitmap(maskBitmap);
        // The edge stroke is 1.2 dp wide.
        androidx.compose.ui.graphics.AndroidImageBitmap glassEdge = GlassUtils.glassEdgeBitmap(radius, cacheScope.getDensity() * 1.2f, width, height);
        kotlin.jvm.functions.Function0 layerSource = cacheScope.getGraphicsContextProvider$ui_release();
        // checkNotNull throws if the scope has no graphics context provider.
        kotlin.jvm.internal.Intrinsics.checkNotNull(layerSource);
        androidx.compose.ui.graphics.layer.GraphicsLayer layer = ((androidx.compose.ui.graphics.GraphicsContext) layerSource.invoke()).createGraphicsLayer();
        // The offscreen compositing strategy (1) is set only when the layer does not already hold it.
        if (Y.GraphicsLayerOps.compositingStrategy(layer) != 1) {
            Y.GraphicsLayerOps.setCompositingStrategy(layer, 1);
        }
        // These Refs are fresh on each cache pass: lastSheenSize null, lastPosition 0 and
        // lastAlpha -1 make GlassDrawBehind record its layer on the first frame.
        kotlin.jvm.internal.Ref.ObjectRef mutableRef = new kotlin.jvm.internal.Ref.ObjectRef();
        kotlin.jvm.internal.Ref.LongRef longRef = new kotlin.jvm.internal.Ref.LongRef();
        longRef.element = 0L;
        kotlin.jvm.internal.Ref.FloatRef floatRef = new kotlin.jvm.internal.Ref.FloatRef();
        floatRef.element = -1.0f;
        // Arguments are positional: highlighted fills hasSheen, dark fills isDark, tinted fills
        // isHighlighted, sizedSheen becomes the highlight image and glassEdge the content image.
        // sourceShader and its brush become the sheen shader and matrixCache, sourceImage becomes
        // glassImage, and sheenShader and sheenImage become the shader holder and contour image.
        return cacheScope.onDrawBehind(new GlassDrawBehind(this.highlighted, mask, width, height, this.dark, this.tinted, sizedSheen, glassEdge, sourceShader, sourceBrush, this.contentProvider, mutableRef, longRef, floatRef, this.sourceImage, layer, this.positionState, this.sizeState, sheenShader, this.sheenImage));
    }
}
