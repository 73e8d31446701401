/*
 * Keeps a process-wide cache of bitmaps keyed by argument lists, bounded by entry count and an
 * estimated byte total, plus helpers that draw rounded cover bitmaps and build rounded-rectangle
 * paths. getOrPut looks up under the lock on cache, builds a missing value outside it, then
 * inserts and evicts under that lock again. The shown code changes cache and totalBytes only while
 * holding that lock. createMaskBitmap and createRingBitmap go through getOrPut, so equal arguments
 * reuse one bitmap.
 */
package app.aerial.uhd;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import app.family.AppSettings;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BitmapCache {
    // access-ordered, so iteration starts at the least recently used entry
    public static final LinkedHashMap cache = new LinkedHashMap(64, 0.75f, true);
    /**
     * Sum of sizeOf over the cached values: raised on each insert, lowered on each eviction and
     * set to zero by trim.
     */
    public static long totalBytes = 0;

    /**
     * Estimates held bytes: a Bitmap's allocation size, width times height times four for an
     * AndroidImageBitmap (a 1000x1000 one counts 4,000,000), a BitmapSource through its holder,
     * and one byte for anything else.
     */
    public static final long sizeOf(Object obj) {
        if (obj instanceof Bitmap) {
            return ((Bitmap) obj).getAllocationByteCount();
        }
        if (obj instanceof androidx.compose.ui.graphics.AndroidImageBitmap) {
            Bitmap bitmap = androidx.compose.ui.graphics.AndroidImageBitmap_androidKt.asAndroidBitmap((androidx.compose.ui.graphics.AndroidImageBitmap) obj);
            return ((long) bitmap.getWidth()) * ((long) bitmap.getHeight()) * 4;
        }
        if (obj instanceof BitmapSource) {
            return sizeOf(((BitmapSource) obj).asBitmapHolder());
        }
        return 1;
    }

    /** Empties the cache; true when it held anything. */
    public static final boolean trim() {
        synchronized (cache) {
            boolean held = !cache.isEmpty();
            cache.clear();
            totalBytes = 0;
            return held;
        }
    }

    /**
     * Keys compare by List equality, and a get marks the entry as most recently used.
     */
    public static final Object getOrPut(List list, kotlin.jvm.functions.Function0 factory) {
        LinkedHashMap linkedHashMap = cache;
        Object obj;
        synchronized (linkedHashMap) {
            obj = linkedHashMap.get(list);
        }
        if (obj != null) {
            return obj;
        }
        // Built without the lock so slow work does not block lookups; two threads missing the same
        // key may both build a value, and the re-check below keeps whichever was stored first.
        Object obj2 = factory.invoke();
        synchronized (linkedHashMap) {
            Object existing = linkedHashMap.get(list);
            if (existing == null) {
                linkedHashMap.put(list, obj2);
                totalBytes += sizeOf(obj2);
                // The iterator is made after the put and the map is then changed only through
                // it.remove(), which avoids ConcurrentModificationException. The new entry is the
                // most recent, so it is reached last, but if it alone exceeds the budget it is
                // evicted and still returned.
                Iterator it = linkedHashMap.entrySet().iterator();
                AppSettings appSettings = AppSettings.INSTANCE;
                // The budget is 4 MiB (4,194,304 bytes) with lite effects, else 8 MiB: two
                // 1000x1000 image bitmaps total 8,000,000 under lite effects, so the older one is
                // evicted.
                long limitMb = AppSettings.isLiteEffects() ? 4L : 8L;
                // evict the oldest entries until both the entry count and the byte budget fit
                while ((cache.size() > 96 || totalBytes > limitMb * 1024 * 1024) && it.hasNext()) {
                    long j = totalBytes;
                    Object value = ((Map.Entry) it.next()).getValue();
                    long sizeOf = sizeOf(value);
                    totalBytes = j - sizeOf;
                    it.remove();
                }
            } else {
                obj2 = existing;
            }
        }
        return obj2;
    }

    /**
     * Returns an immutable ARGB_8888 copy and recycles the source, which must not be used
     * afterwards.
     */
    public static final Bitmap copyToArgb8888(Bitmap bitmap) {
        Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        bitmap.recycle();
        return copy;
    }

    public static final androidx.compose.ui.Modifier smoothBackground(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 color, float f) {
        return androidx.compose.ui.draw.a_2.b(modifier, new ScreenObserver(f, color, 0));
    }

    /**
     * Draws bitmap into an i by i2 bitmap clipped to a rounded rectangle. Sizes below 1 become 1
     * because createBitmap rejects zero. Zone 12 has bit 4 set, so the bottom corners also take
     * radius f instead of 0.
     */
    public static final Bitmap makeCoverBitmap(Bitmap bitmap, int i, int i2, float f, boolean z) {
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(i < 1 ? 1 : i, i2 < 1 ? 1 : i2, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(3);
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        float fWidth = (float) i / bitmap.getWidth();
        float fHeight = (float) i2 / bitmap.getHeight();
        Matrix matrix = new Matrix();
        // z scales by the larger ratio and centres the image, cropping the overflow; otherwise
        // each axis stretches on its own. A 1920x1080 source into 400x400 has ratios 0.208 and
        // 0.370, so z scales it to about 711x400, shifted left by 155.6.
        if (z) {
            float fMax = Math.max(fWidth, fHeight);
            matrix.setScale(fMax, fMax);
            matrix.postTranslate((i - (bitmap.getWidth() * fMax)) / 2.0f, (i2 - (bitmap.getHeight() * fMax)) / 2.0f);
        } else {
            matrix.setScale(fWidth, fHeight);
        }
        bitmapShader.setLocalMatrix(matrix);
        paint.setShader(bitmapShader);
        new Canvas(bitmapCreateBitmap).drawPath(createRoundedRectPath(new androidx.compose.ui.geometry.Rect(0.0f, 0.0f, i, i2), f, 0.0f, 12).getInternalPath(), paint);
        return copyToArgb8888(bitmapCreateBitmap);
    }

    public static final Bitmap createMaskBitmap(float first, float second, int width, int height) {
        return (Bitmap) getOrPut(kotlin.collections.ArraysKt.asList(new Object[]{"mask", width, height, first, second}), new GlassEdgeBitmapFactory(first, second, width, height, 2));
    }

    /**
     * Bit 4 of zone copies topRadius to the bottom corners. Both outlines get half the shorter
     * side as a limit, which is 150 for a 400x300 rectangle.
     */
    public static androidx.compose.ui.graphics.AndroidPath createRoundedRectPath(androidx.compose.ui.geometry.Rect size, float topRadius, float bottomRadius, int zone) {
        if ((zone & 4) != 0) {
            bottomRadius = topRadius;
        }
        androidx.compose.ui.graphics.AndroidPath glyphPath = (androidx.compose.ui.graphics.AndroidPath) androidx.compose.ui.graphics.AndroidPath_androidKt.Path();
        Path nativePath = glyphPath.getInternalPath();
        float left = size.getLeft();
        float top = size.getTop();
        float right = size.getRight();
        float bottom = size.getBottom();
        float minSize = Math.min(right - left, bottom - top) / 2.0f;
        BubbleOutline topArc = new BubbleOutline(topRadius, minSize);
        BubbleOutline bottomArc = new BubbleOutline(bottomRadius, minSize);
        // Starts on the top edge past the top-left extent and appends the corners clockwise from
        // top-right. Each corner gets its point and two unit vectors that turn a quarter per
        // corner.
        nativePath.moveTo(left + topArc.extent, top);
        // each packed long holds two floats: the first in the high 32 bits, the second in the low 32 bits
        topArc.appendOutline(glyphPath, ((long) Float.floatToRawIntBits(right) << 32) | (Float.floatToRawIntBits(top) & 0xFFFFFFFFL), ((long) Float.floatToRawIntBits(1.0f) << 32) | (Float.floatToRawIntBits(0.0f) & 0xFFFFFFFFL), ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(1.0f) & 0xFFFFFFFFL));
        bottomArc.appendOutline(glyphPath, ((long) Float.floatToRawIntBits(right) << 32) | (Float.floatToRawIntBits(bottom) & 0xFFFFFFFFL), ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(1.0f) & 0xFFFFFFFFL), ((long) Float.floatToRawIntBits(-1.0f) << 32) | (Float.floatToRawIntBits(0.0f) & 0xFFFFFFFFL));
        bottomArc.appendOutline(glyphPath, ((long) Float.floatToRawIntBits(left) << 32) | (Float.floatToRawIntBits(bottom) & 0xFFFFFFFFL), ((long) Float.floatToRawIntBits(-1.0f) << 32) | (Float.floatToRawIntBits(0.0f) & 0xFFFFFFFFL), ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(-1.0f) & 0xFFFFFFFFL));
        topArc.appendOutline(glyphPath, ((long) Float.floatToRawIntBits(left) << 32) | (Float.floatToRawIntBits(top) & 0xFFFFFFFFL), ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(-1.0f) & 0xFFFFFFFFL), ((long) Float.floatToRawIntBits(1.0f) << 32) | (Float.floatToRawIntBits(0.0f) & 0xFFFFFFFFL));
        nativePath.close();
        return glyphPath;
    }

    /**
     * Tagged ring-in and passing 1 where createMaskBitmap passes 2, so the two never share cache
     * entries.
     */
    public static final Bitmap createRingBitmap(float first, float second, int width, int height) {
        return (Bitmap) getOrPut(kotlin.collections.ArraysKt.asList(new Object[]{"ring-in", width, height, first, second}), new GlassEdgeBitmapFactory(first, second, width, height, 1));
    }
}
