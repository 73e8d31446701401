/*
 * Builds a frost layer inside a cache-draw scope. When the area is non-empty and the tint is not
 * fully transparent, it renders a frost bitmap whose radius is density times the size fraction. It
 * then registers a behind-content draw, BitmapDrawLambda variant 0, that paints the bitmap with a
 * tint filter.
 */
package app.frost;

import android.graphics.Bitmap;
import app.device.DeviceUtils;
import cache.CacheDrawScope;
import functions.Function1;
import graphics.Bitmap2;
import graphics.PackedColor;
import graphics.TintFilter;

public final class BitmapCacheDrawLambda implements Function1 {
    public final long $tint;
    public final float $sizeFraction;

    public BitmapCacheDrawLambda(long j, float f) {
        this.$tint = j;
        this.$sizeFraction = f;
    }

    @Override
    public final Object invoke(Object obj) {
        CacheDrawScope scope = (CacheDrawScope) obj;
        // The packed size holds the width's float bits in the high 32 bits and the height's in the
        // low 32 bits; both are rounded to whole pixels.
        int width = DeviceUtils.roundFloatToInt(Float.intBitsToFloat((int) (scope.cacheParams.getSize() >> 32)));
        int height = DeviceUtils.roundFloatToInt(Float.intBitsToFloat((int) (scope.cacheParams.getSize() & 0xffffffffL)));
        long tint = this.$tint;
        Bitmap2 bitmap2;
        // A zero-sized area or a zero-alpha tint yields a null bitmap, which the draw callback
        // then skips.
        if (width > 0 && height > 0 && PackedColor.alpha(tint) > 0.0f) {
            float radius = scope.getDensity() * this.$sizeFraction;
            Bitmap bitmap = BitmapCache.renderFrost(radius, radius, width, height);
            bitmap2 = new Bitmap2(bitmap);
        } else {
            bitmap2 = null;
        }
        TintFilter tintFilter = new TintFilter(5, tint);
        return scope.onDrawBehind(new BitmapDrawLambda(bitmap2, width, height, tintFilter, 0));
    }
}
