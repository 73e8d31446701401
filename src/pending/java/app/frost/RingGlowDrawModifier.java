/*
 * Builds a ring glow for a cache-draw scope. When the size and the tint alpha are positive, it
 * fetches or creates a bitmap from BitmapCache, keyed by a tag, the pixel size and the ring
 * dimensions scaled by density. The bitmap is drawn tinted over the content through
 * BitmapDrawLambda variant 1.
 */
package app.frost;

import android.graphics.Bitmap;
import app.device.DeviceUtils;
import cache.CacheDrawScope;
import collections.ListUtils;
import functions.Function1;
import graphics.Bitmap2;
import graphics.PackedColor;
import graphics.TintFilter;

public final class RingGlowDrawModifier implements Function1 {
    public final long $tint;
    public final float $widthFraction;
    public final float $heightFraction;

    /**
     * The two fractions come before the tint here, unlike the order of the fields.
     */
    public RingGlowDrawModifier(float f, float f2, long j) {
        this.$tint = j;
        this.$widthFraction = f;
        this.$heightFraction = f2;
    }

    @Override
    public final Object invoke(Object obj) {
        CacheDrawScope scope = (CacheDrawScope) obj;
        int width = DeviceUtils.roundFloatToInt(Float.intBitsToFloat((int) (scope.cacheParams.getSize() >> 32)));
        int height = DeviceUtils.roundFloatToInt(Float.intBitsToFloat((int) (scope.cacheParams.getSize() & 0xffffffffL)));
        long tint = this.$tint;
        Bitmap2 bitmap2;
        if (width > 0 && height > 0 && PackedColor.alpha(tint) > 0.0f) {
            float density = scope.getDensity();
            float ringWidth = this.$widthFraction * density;
            float ringHeight = scope.getDensity() * this.$heightFraction;
            // The key lists every input given to GlassBitmapFactory, so a different size or ring
            // dimension maps to a different key.
            Bitmap bitmap = (Bitmap) BitmapCache.getOrCreate(ListUtils.listOf(new Object[]{"ring-in", width, height, ringWidth, ringHeight}), new GlassBitmapFactory(ringWidth, ringHeight, width, height, 1));
            bitmap2 = new Bitmap2(bitmap);
        } else {
            bitmap2 = null;
        }
        TintFilter tintFilter = new TintFilter(5, tint);
        return scope.onDrawWithContent(new BitmapDrawLambda(bitmap2, width, height, tintFilter, 1));
    }
}
