package app.graphics;

import android.graphics.Bitmap;
import app.aerial.uhd.BitmapCache;
import java.util.List;
import kotlin.jvm.functions.Function0;

/**
 * Rounded-rectangle bitmaps for banner cards, and bitmaps painted from a key; all of them come
 * from BitmapCache.
 */
public final class Bitmaps {
    private Bitmaps() {
    }

    /** BitmapCache.createMaskBitmap: a white rounded rectangle, cached by its size and radii. */
    public static Bitmap roundedRect(float rx, float ry, int width, int height) {
        return BitmapCache.createMaskBitmap(rx, ry, width, height);
    }

    /** BitmapCache.createRingBitmap: the white ring, strokeWidth wide, of a rounded rectangle. */
    public static Bitmap border(float radius, float strokeWidth, int width, int height) {
        return BitmapCache.createRingBitmap(radius, strokeWidth, width, height);
    }

    /** BitmapCache.getOrPut: the value cached under key; painter makes it the first time. */
    public static Object cached(List key, Function0 painter) {
        return BitmapCache.getOrPut(key, painter);
    }
}
