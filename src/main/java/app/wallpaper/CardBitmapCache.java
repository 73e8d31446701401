/*
 * Renders a background image into card-sized bitmaps with rounded corners and a rim overlay, and
 * keeps them per image and per FaceSize so repeat requests return the same bitmap. Every read and
 * write of the nested maps is synchronized on the cache map, but rendering in getOrCreateCard runs
 * outside the lock. removeOtherSizes trims each image's entries down to the one size held in
 * currentKey.
 */
package app.wallpaper;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import app.aerial.uhd.BitmapCache;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class CardBitmapCache {
    /**
     * The only size removeOtherSizes keeps. If it is null, equals(null) is false by the equals
     * contract, so every entry is dropped.
     */
    public static volatile FaceSize currentKey;
    // Rendered cards per background image, keyed by card size; also serves as the lock.
    public static final WeakHashMap<AndroidImageBitmap, HashMap<FaceSize, AndroidImageBitmap>> cache;
    public static final MutableIntState state;

    static {
        cache = new WeakHashMap<>();
        state = SnapshotIntStateKt.mutableIntStateOf(0);
    }

    /**
     * Returns the cached card, or renders a new one and stores it. The lock is released while
     * rendering, so two callers that miss on the same key can both render, and the later put
     * replaces the earlier entry.
     */
    public static AndroidImageBitmap getOrCreateCard(AndroidImageBitmap back, int cardWidth, int cardHeight, boolean compact, float rimDp, float rimThickness) {
        Intrinsics.checkNotNullParameter(back, "back");
        FaceSize key = new FaceSize(cardWidth, cardHeight, compact);
        AndroidImageBitmap cached;
        synchronized (cache) {
            HashMap<FaceSize, AndroidImageBitmap> sizeMap = cache.get(back);
            cached = sizeMap != null ? sizeMap.get(key) : null;
        }
        if (cached != null) {
            return cached;
        }
        float tileSize = TileComponents.tileGap;
        Bitmap source = androidx.compose.ui.graphics.AndroidImageBitmap_androidKt.asAndroidBitmap(back);
        Bitmap target = Bitmap.createBitmap(cardWidth, cardHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(target);
        Paint paint = new Paint(3);
        BitmapShader bitmapShader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        float width = cardWidth;
        float height = cardHeight;
        // Each axis is scaled on its own, so the image fills the card and its aspect ratio is not
        // kept. For example, a 1920x1080 source on a 300x400 card gets 0.15625 across and about
        // 0.37 down.
        matrix.setScale(width / source.getWidth(), height / source.getHeight());
        bitmapShader.setLocalMatrix(matrix);
        paint.setShader(bitmapShader);
        // The shader paints only inside this rounded-rectangle path over the whole card, so the
        // target stays transparent outside it.
        canvas.drawPath(BitmapCache.createRoundedRectPath(new androidx.compose.ui.geometry.Rect(0.0f, 0.0f, width, height), rimDp, 0.0f, 12).getInternalPath(), paint);
        // The rim bitmap is built from the same card width and height and drawn unscaled at the
        // origin, on top of the clipped image.
        canvas.drawBitmap(androidx.compose.ui.graphics.AndroidImageBitmap_androidKt.asAndroidBitmap(TileComponents.rememberRimBrush(rimDp, cardWidth, cardHeight, rimThickness, 0.07f)), 0.0f, 0.0f, null);
        Bitmap finished = BitmapCache.copyToArgb8888(target);
        AndroidImageBitmap card = new AndroidImageBitmap(finished);
        // The lock is taken again and the per-image map is created on first use. The outer
        // WeakHashMap can drop an image's whole entry once back is no longer strongly reachable.
        synchronized (cache) {
            HashMap<FaceSize, AndroidImageBitmap> sizeMap = cache.get(back);
            if (sizeMap == null) {
                sizeMap = new HashMap<>(2);
                cache.put(back, sizeMap);
            }
            sizeMap.put(key, card);
        }
        return card;
    }

    /**
     * Lookup only. It never renders, and returns null when either the image or the size has no
     * entry.
     */
    public static AndroidImageBitmap getCachedCard(AndroidImageBitmap back, int cardWidth, int cardHeight, boolean compact) {
        Intrinsics.checkNotNullParameter(back, "back");
        synchronized (cache) {
            HashMap<FaceSize, AndroidImageBitmap> sizeMap = cache.get(back);
            return sizeMap != null ? sizeMap.get(new FaceSize(cardWidth, cardHeight, compact)) : null;
        }
    }

    /**
     * Removal goes through the iterator, so keys can be deleted mid-traversal. Per-image maps left
     * empty stay in the outer map.
     */
    public static void removeOtherSizes() {
        synchronized (cache) {
            FaceSize current = currentKey;
            Iterator<HashMap<FaceSize, AndroidImageBitmap>> it = cache.values().iterator();
            while (it.hasNext()) {
                HashMap<FaceSize, AndroidImageBitmap> sizeMap = it.next();
                Set<FaceSize> setKeys = sizeMap.keySet();
                Intrinsics.checkNotNullExpressionValue(setKeys, "<get-keys>(...)");
                Iterator<FaceSize> it2 = ((Iterable) setKeys).iterator();
                while (it2.hasNext()) {
                    FaceSize faceSize = (FaceSize) it2.next();
                    Intrinsics.checkNotNullParameter(faceSize, "it");
                    if (!faceSize.equals(current)) {
                        it2.remove();
                    }
                }
            }
        }
    }
}
