package app.wallpaper;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Holds the given Bitmap, Rect and RectF references as passed.
 */
public final class BitmapTile {
   public final Bitmap bitmap;
   public final Rect bounds;
   public final float scale;
   public final RectF destRect;

   public BitmapTile(Bitmap bitmap, Rect bounds, float scale, RectF destRect) {
      this.bitmap = bitmap;
      this.bounds = bounds;
      this.scale = scale;
      this.destRect = destRect;
   }
}
