/*
 * Builds drawWithCache blocks from a mask bitmap sized to the node. Variant 0 creates the bitmap
 * only for positive rounded sizes and hands it to BackdropAction, which fetches its tint color
 * from stateProvider at draw time. Any other variant always creates a bitmap of at least 1×1,
 * wraps it in a clamped BitmapShader, and combines it with two radial glows and a linear shimmer
 * into three Paints for GradientShimmerDrawer.
 */
package app.aerial.uhd;

import app.wallpaper.GradientShimmerDrawer;
import app.wallpaper.WallpaperUtils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class ShaderBrushDrawer implements Function1 {
   public final int variant;
   public final float size;
   public final Function0 stateProvider;

   @Override
   public final Object invoke(Object arg) {
      int variant = this.variant;
      float size = this.size;
      Object result;
      S.e_2 scope;
      Bitmap bitmap;
      switch(variant) {
      case 0:
         scope = (S.e_2)arg;
         Intrinsics.checkNotNullParameter(scope, "$this$drawWithCache");
         int width = MathKt.roundToInt(Float.intBitsToFloat((int)(scope.i.b() >> 32)));
         long packed = scope.i.b();
         int height = MathKt.roundToInt(Float.intBitsToFloat((int)(packed & 4294967295L)));
         V.h_2 image = null;
         if (width > 0) {
            if (height > 0) {
               // The local size is scaled by scope.a() on each cache build, while the field keeps
               // the unscaled value.
               size *= scope.a();
               bitmap = BitmapCache.createMaskBitmap(size, size, width, height);
               image = new V.h_2(bitmap);
            }
         }

         // When the size is not positive, a null image is passed through, and BackdropAction then
         // skips drawing.
         BackdropAction action = new BackdropAction(this.stateProvider, image, width, height, 0);
         result = scope.c(action);
         break;
      default:
         scope = (S.e_2)arg;
         Intrinsics.checkNotNullParameter(scope, "$this$drawWithCache");
         float boundsWidth = Float.intBitsToFloat((int)(scope.i.b() >> 32));
         float boundsHeight = Float.intBitsToFloat((int)(scope.i.b() & 4294967295L));
         int bitmapWidth = MathKt.roundToInt(boundsWidth);
         int bitmapHeight = MathKt.roundToInt(boundsHeight);
         // Raising each side to at least 1 keeps createMaskBitmap from getting a zero size; e.g. a
         // width of 0.3 rounds to 0 and becomes 1. The gradients below still use the unrounded
         // bounds.
         if (bitmapWidth < 1) {
            bitmapWidth = 1;
         }

         if (bitmapHeight < 1) {
            bitmapHeight = 1;
         }

         size *= scope.a();
         bitmap = BitmapCache.createMaskBitmap(size, size, bitmapWidth, bitmapHeight);
         Shader.TileMode mode = Shader.TileMode.CLAMP;
         BitmapShader shader = new BitmapShader(bitmap, mode, mode);
         // For 200 by 100 bounds, the top glow is centred at (24, -20) with radius 104, and the
         // bottom glow at (192, 108) with radius 84.
         RadialGradient topGlow = new RadialGradient(0.12F * boundsWidth, -boundsHeight * 0.2F, boundsWidth * 0.52F, 587202559, 16777215, mode);
         Paint topPaint = WallpaperUtils.createShaderPaint(shader, topGlow);
         RadialGradient bottomGlow = new RadialGradient(boundsWidth * 0.96F, boundsHeight * 1.08F, boundsWidth * 0.42F, 251658239, 16777215, mode);
         Paint bottomPaint = WallpaperUtils.createShaderPaint(shader, bottomGlow);
         int[] colors = new int[]{16777215, 822083583, 16777215};
         // The shimmer runs diagonally from (-0.13w, 0) to (0.13w, h), with its middle color at
         // the halfway stop.
         LinearGradient shimmer = new LinearGradient(-boundsWidth * 0.13F, 0.0F, boundsWidth * 0.13F, boundsHeight, colors, new float[]{0.0F, 0.5F, 1.0F}, mode);
         Paint shimmerPaint = WallpaperUtils.createShaderPaint(shader, shimmer);
         // A new Matrix is made on each cache build and passed along with the shimmer gradient to
         // GradientShimmerDrawer.
         Matrix matrix = new Matrix();
         result = scope.c(new GradientShimmerDrawer(boundsWidth, boundsHeight, topPaint, bottomPaint, this.stateProvider, matrix, shimmer, shimmerPaint));
      }

      return result;
   }

   public ShaderBrushDrawer(float size, Function0 stateProvider, int variant) {
      this.variant = variant;
      this.size = size;
      this.stateProvider = stateProvider;
   }
}
