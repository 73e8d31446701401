/*
 * Holds a bitmap together with its source rectangle, scale and destination bounds. Only the
 * offsets are mutable, and they start at zero. Only the bitmap is null-checked at construction;
 * rect and bounds are not.
 */
package app.wallpaper;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

public final class LayerBitmap {
    public final Bitmap bitmap;
    public final Rect rect;
    public final float scale;
    public final RectF bounds;
    public float offsetX;
    public float offsetY;

    public LayerBitmap(Bitmap bitmap, Rect rect, float f, RectF rectF) {
        q3.Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        this.bitmap = bitmap;
        this.rect = rect;
        this.scale = f;
        this.bounds = rectF;
        this.offsetX = 0.0f;
        this.offsetY = 0.0f;
    }
}
