/*
 * Sizes LruCache entries in bytes, so maxSize is a byte budget. With kind 0, keys are
 * GlyphCacheKey and values BitmapHolder, counted at four bytes per pixel, so a 24 by 24 glyph
 * costs 2304. Any other kind maps String keys to Bitmap values counted by getByteCount; a key or
 * value of the wrong type makes the casts throw.
 */
package app.font;

import android.graphics.Bitmap;
import android.util.LruCache;

import app.graphics.BitmapHolder;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapLruCache extends LruCache {
    public final int kind;

    public BitmapLruCache(int maxSize, int kind) {
        super(maxSize);
        this.kind = kind;
    }

    @Override
    public final int sizeOf(Object key, Object value) {
        switch (this.kind) {
            case 0: {
                GlyphCacheKey glyphKey = (GlyphCacheKey) key;
                BitmapHolder bitmapHolder = (BitmapHolder) value;
                Intrinsics.checkNotNullParameter(glyphKey, "key");
                Intrinsics.checkNotNullParameter(bitmapHolder, "value");
                Bitmap bitmap = bitmapHolder.bitmap;
                int width = bitmap.getWidth();
                return bitmap.getHeight() * width * 4;
            }
            default: {
                String name = (String) key;
                Bitmap bitmap = (Bitmap) value;
                Intrinsics.checkNotNullParameter(name, "key");
                Intrinsics.checkNotNullParameter(bitmap, "value");
                return bitmap.getByteCount();
            }
        }
    }
}
