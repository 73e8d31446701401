package cache;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * An LRU cache of bitmaps by key whose size is counted in bytes of pixel memory, divided by unit.
 * All access is up to the caller to synchronize where threads share it.
 */
public final class BitmapCache extends LruCache<String, Bitmap> {
    private final int unit;

    /** maxSize is the budget in units; a bitmap costs its allocation bytes divided by unit. */
    public BitmapCache(int maxSize, int unit) {
        super(maxSize);
        this.unit = Math.max(1, unit);
    }

    /** The cost of one entry: its allocation bytes in units, at least 1. */
    @Override
    protected int sizeOf(String key, Bitmap value) {
        return Math.max(1, value.getAllocationByteCount() / unit);
    }
}
