package app.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.LruCache;
import java.util.List;
import kotlin.jvm.functions.Function0;

/**
 * Rounded-rectangle bitmaps for banner cards, and a small cache for bitmaps painted from a key.
 */
public final class Bitmaps {
    /** How many painted bitmaps the cache keeps. Chosen; no file of the first commit gives it. */
    public static final int CACHE_SIZE = 16;
    private static final LruCache<List, Object> cache = new LruCache<>(CACHE_SIZE);

    private Bitmaps() {
    }

    /** A width × height bitmap holding a white rounded rectangle with corner radii rx and ry. */
    public static Bitmap roundedRect(float rx, float ry, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        new Canvas(bitmap).drawRoundRect(new RectF(0.0f, 0.0f, width, height), rx, ry, paint);
        return bitmap;
    }

    /** A width × height bitmap holding the white outline, strokeWidth wide, of a rounded rectangle. */
    public static Bitmap border(float radius, float strokeWidth, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        float half = strokeWidth / 2.0f;
        new Canvas(bitmap).drawRoundRect(new RectF(half, half, width - half, height - half), radius, radius, paint);
        return bitmap;
    }

    /** The value cached under key; painter makes and stores it the first time. */
    public static Object cached(List key, Function0 painter) {
        synchronized (cache) {
            Object value = cache.get(key);
            if (value == null) {
                value = painter.invoke();
                cache.put(key, value);
            }
            return value;
        }
    }
}
