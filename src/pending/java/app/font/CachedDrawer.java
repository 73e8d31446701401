/*
 * Supplies the drawWithCache body that paints a glyph from a bitmap cache keyed by glyph name,
 * pixel size and mirroring. On a miss it renders the glyph path into a bitmap twice the target
 * size, scales that down with filtering, stores an immutable ARGB_8888 copy in the shared LruCache
 * and recycles the intermediate bitmaps. Either way the draw step hands the cached holder and
 * offsetX to a BitmapDrawer.
 */
package app.font;

import android.graphics.Bitmap;
import android.util.LruCache;

import app.cache.DrawCacheScope;
import app.update2.DeviceHelper;
import app.drawing.DrawStateRestorer;
import app.drawscope.CanvasScope;
import app.drawscope.ScopeParams;
import app.graphics.BitmapCanvas;
import app.graphics.BitmapConversions;
import app.graphics.BitmapHolder;
import app.graphics.ColorValue;
import app.graphics.DrawingCanvas;
import app.graphics.GraphicsHelpers;
import app.halo.ui.BitmapDrawer;
import app.ui.ScopeDrawContext;
import app.ui.ScopeTransform;
import app.unit.DensityProvider;
import app.unit.LayoutDir;
import app.unit.SimpleDensity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class CachedDrawer implements Function1 {
    public final String key;

    public final boolean mirrored;

    public final long offsetX;

    public CachedDrawer(long offsetX, String key, boolean mirrored) {
        this.key = key;
        this.mirrored = mirrored;
        this.offsetX = offsetX;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        DrawCacheScope cacheScope = (DrawCacheScope) scopeArg;
        Intrinsics.checkNotNullParameter(cacheScope, "$this$drawWithCache");
        // The size is packed with width's float bits in the high 32 bits and height's in the low
        // 32; each is rounded and raised to at least 1, so an empty area still yields a 1 by 1 key
        // and bitmap.
        int width = MathKt.roundToInt(Float.intBitsToFloat((int) (cacheScope.sizeHolder.packedSize() >> 32)));
        if (width < 1) {
            width = 1;
        }
        int height = MathKt.roundToInt(Float.intBitsToFloat((int) (cacheScope.sizeHolder.packedSize() & 4294967295L)));
        if (height < 1) {
            height = 1;
        }
        String glyph = this.key;
        boolean flip = this.mirrored;
        // Width and height are part of the key, so each distinct size renders and caches its own
        // bitmap.
        GlyphCacheKey cacheKey = new GlyphCacheKey(glyph, width, height, flip);
        LruCache lruCache = GlyphIconKt.defaultCacheConfig;
        BitmapHolder bitmapHolder = (BitmapHolder) lruCache.get(cacheKey);
        if (bitmapHolder == null) {
            // Drawing happens at double resolution: for a 24 by 24 area the bitmap is 48 by 48,
            // the scope size stays 24 by 24, and the 2x scale below maps those coordinates onto
            // the whole bitmap.
            BitmapHolder largeHolder = GraphicsHelpers.createImageBitmap(width * 2, height * 2, 0, 28);
            CanvasScope drawScope = new CanvasScope();
            SimpleDensity defaultScale = DeviceHelper.defaultScale();
            BitmapCanvas bitmapCanvas = GraphicsHelpers.canvasFor(largeHolder);
            // Width and height packed as two float bit patterns in one long.
            long packedSize = (long) Float.floatToRawIntBits(width) << 32 | (Float.floatToRawIntBits(height) & 4294967295L);
            ScopeParams drawParams = drawScope.params;
            DensityProvider density = drawParams.density;
            LayoutDir layoutDirection = drawParams.layoutDirection;
            DrawingCanvas previousCanvas = drawParams.canvas;
            long previousParamsSize = drawParams.size;
            // The scope's density, direction, canvas and size are saved first and put back after
            // drawing, with the restores running in reverse order of the saves.
            drawParams.density = defaultScale;
            drawParams.layoutDirection = LayoutDir.Ltr;
            drawParams.canvas = bitmapCanvas;
            drawParams.size = packedSize;
            bitmapCanvas.save();
            ScopeDrawContext drawContext = drawScope.drawContext;
            long previousSize = drawContext.getSize();
            drawContext.getCanvas().save();
            try {
                ((ScopeTransform) drawContext.transform).scale(2.0f, 2.0f, 0L);
                GlyphIconKt.drawGlyphPath(drawScope, glyph, ColorValue.base, flip);
            } catch (Throwable error) {
                DrawStateRestorer.restore(drawContext, previousSize);
                throw error;
            }
            drawContext.getCanvas().restore();
            drawContext.setSize(previousSize);
            bitmapCanvas.restore();
            drawParams.density = density;
            drawParams.layoutDirection = layoutDirection;
            drawParams.canvas = previousCanvas;
            drawParams.size = previousParamsSize;
            Bitmap createScaledBitmap = Bitmap.createScaledBitmap(BitmapConversions.toAndroidBitmap(largeHolder), width, height, true);
            Intrinsics.checkNotNullExpressionValue(createScaledBitmap, "createScaledBitmap(...)");
            // Only this copy is kept; the scaled and the doubled bitmaps are recycled right after,
            // so the cache holds the sole live bitmap.
            Bitmap copy = createScaledBitmap.copy(Bitmap.Config.ARGB_8888, false);
            createScaledBitmap.recycle();
            BitmapConversions.toAndroidBitmap(largeHolder).recycle();
            Intrinsics.checkNotNull(copy);
            bitmapHolder = new BitmapHolder(copy);
            lruCache.put(cacheKey, bitmapHolder);
        }
        return cacheScope.draw(new BitmapDrawer(bitmapHolder, this.offsetX));
    }
}
