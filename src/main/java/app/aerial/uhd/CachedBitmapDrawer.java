/*
 * Builds a drawWithCache block. On each cache build it rounds the node size to whole pixels, and
 * when both sides are positive and V.u_2.d of the tint is above 0, it renders a bitmap of that
 * size from BitmapCache. Variant 0 makes a ring bitmap and draws it over the content; any other
 * variant makes a mask bitmap and draws it behind. The bitmap, size and tint filter go to
 * BitmapOverlayDrawer, which reuses them for every draw until the cache rebuilds.
 */
package app.aerial.uhd;

import app.wallpaper.AppMenus;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class CachedBitmapDrawer implements Function1 {
   public final int variant;
   public final long tint;
   /**
    * This value is multiplied by the scope's density to get pixels.
    */
   public final float scale;

   @Override
   public final Object invoke(Object arg) {
      androidx.compose.ui.draw.CacheDrawScope scope;
      long packed;
      long color;
      int width;
      int height;
      androidx.compose.ui.graphics.AndroidImageBitmap image;
      Bitmap bitmap;
      androidx.compose.ui.graphics.ColorFilter filter;
      Object result;
      switch(this.variant) {
      case 0:
         float padding = AppMenus.ICON_PADDING;
         scope = (androidx.compose.ui.draw.CacheDrawScope)arg;
         Intrinsics.checkNotNullParameter(scope, "$this$drawWithCache");
         // The packed size keeps width in the high 32 bits and height in the low 32 bits; e.g.
         // 99.6 by 40.2 rounds to 100 by 40.
         width = MathKt.roundToInt(Float.intBitsToFloat((int)(S.CacheDrawScopeOps.size(scope) >> 32)));
         packed = S.CacheDrawScopeOps.size(scope);
         height = MathKt.roundToInt(Float.intBitsToFloat((int)(packed & 4294967295L)));
         color = this.tint;
         image = null;
         // A zero-sized node or a tint that fails the check leaves image null, and
         // BitmapOverlayDrawer then draws nothing.
         if (width > 0) {
            if (height > 0) {
               if (V.u_2.d(color) > 0.0F) {
                  float density = scope.getDensity();
                  bitmap = BitmapCache.createRingBitmap(scope.getDensity() * padding, density * this.scale, width, height);
                  image = new androidx.compose.ui.graphics.AndroidImageBitmap(bitmap);
               }
            }
         }

         filter = V.M_2.tint(color, 5);
         result = scope.onDrawWithContent(new BitmapOverlayDrawer(image, width, height, filter, 0));
         break;
      default:
         scope = (androidx.compose.ui.draw.CacheDrawScope)arg;
         Intrinsics.checkNotNullParameter(scope, "$this$drawWithCache");
         width = MathKt.roundToInt(Float.intBitsToFloat((int)(S.CacheDrawScopeOps.size(scope) >> 32)));
         packed = S.CacheDrawScopeOps.size(scope);
         height = MathKt.roundToInt(Float.intBitsToFloat((int)(packed & 4294967295L)));
         color = this.tint;
         image = null;
         if (width > 0) {
            if (height > 0) {
               if (V.u_2.d(color) > 0.0F) {
                  float size = scope.getDensity() * this.scale;
                  // The same scaled value is passed as both of the first two arguments.
                  bitmap = BitmapCache.createMaskBitmap(size, size, width, height);
                  image = new androidx.compose.ui.graphics.AndroidImageBitmap(bitmap);
               }
            }
         }

         filter = V.M_2.tint(color, 5);
         result = scope.onDrawBehind(new BitmapOverlayDrawer(image, width, height, filter, 1));
      }

      return result;
   }

   public CachedBitmapDrawer(long tint, float scale, int variant) {
      this.variant = variant;
      switch(variant) {
      case 1:
         break;
      default:
      }

      this.tint = tint;
      this.scale = scale;
   }
}
