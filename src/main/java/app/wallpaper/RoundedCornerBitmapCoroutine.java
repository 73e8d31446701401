/*
 * Coroutine body that draws rounded-rectangle artwork into new ARGB bitmaps sized from a Compose
 * Rect, scaled down so the width is at most about 960 px. Variant 0 returns one bitmap with a
 * white stroked outline. Variant 1 returns a Pair: a filled white rounded mask and a separate
 * white border ring drawn inside it. invoke builds a fresh copy through create with the new
 * continuation and runs invokeSuspend on that copy. strokeWidth and cornerRadius play different
 * roles in the two variants, as noted below.
 */
package app.wallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public final class RoundedCornerBitmapCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final int variant;
   /**
    * Only the width and height of this Rect are used, never its position.
    */
   public final androidx.compose.ui.geometry.Rect size;
   public final float strokeWidth;
   public final float cornerRadius;

   public RoundedCornerBitmapCoroutine(androidx.compose.ui.geometry.Rect size, float strokeWidth, float cornerRadius, kotlin.coroutines.Continuation completion, int variant) {
      super(2, completion);
      this.variant = variant;
      this.size = size;
      this.strokeWidth = strokeWidth;
      this.cornerRadius = cornerRadius;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      int variant = this.variant;
      kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope)scope;
      kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation)completion;
      switch (variant) {
         case 0:
            return ((RoundedCornerBitmapCoroutine)this.create(coroutineScope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
         default:
            return ((RoundedCornerBitmapCoroutine)this.create(coroutineScope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
      }
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      switch (this.variant) {
         case 0:
            return new RoundedCornerBitmapCoroutine(this.size, this.strokeWidth, this.cornerRadius, completion, 0);
         default:
            return new RoundedCornerBitmapCoroutine(this.size, this.strokeWidth, this.cornerRadius, completion, 1);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      float cornerRadius = this.cornerRadius;
      float strokeWidth = this.strokeWidth;
      float scale = 1.0F;
      androidx.compose.ui.geometry.Rect area = this.size;
      switch (this.variant) {
         case 0: {
            S0.e_2.a0(result);
            float right = area.getRight();
            float left = area.getLeft();
            // render at most 960 px wide
            float fit = 960.0F / (right - left);
            // Scale only ever shrinks. A 1920 px wide area gives fit 0.5 and scale 0.5, while a
            // 500 px area gives fit 1.92, so scale stays 1. A zero-width area makes fit infinite,
            // which also leaves scale at 1.
            if (!(fit > 1.0F)) {
               scale = fit;
            }

            int width = s3.a_2.E((right - left) * scale);
            // Bitmap.createBitmap rejects zero sizes, so both sides are raised to at least 1.
            if (width < 1) {
               width = 1;
            }

            int height = s3.a_2.E((area.getBottom() - area.getTop()) * scale);
            if (height < 1) {
               height = 1;
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            float stroke = strokeWidth * scale;
            float half = stroke / 2.0F;
            // A stroke is centered on its path, so insetting by half the stroke keeps the whole
            // stroke inside the bitmap. For example, a 10 px stroke on a 200 by 100 bitmap uses
            // the box from 5,5 to 195,95.
            RectF rect = new RectF(half, half, (float)width - half, (float)height - half);
            Canvas canvas = new Canvas(bitmap);
            float radius = cornerRadius * scale;
            Paint paint = new Paint(1);
            // Color -1 is fully opaque white as an ARGB int.
            paint.setColor(-1);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            canvas.drawRoundRect(rect, radius, radius, paint);
            return bitmap;
         }
         default: {
            S0.e_2.a0(result);
            float right = area.getRight();
            float left = area.getLeft();
            // render at most 960 px wide
            float fit = 960.0F / (right - left);
            if (!(fit > 1.0F)) {
               scale = fit;
            }

            int width = s3.a_2.E((right - left) * scale);
            if (width < 1) {
               width = 1;
            }

            int height = s3.a_2.E((area.getBottom() - area.getTop()) * scale);
            if (height < 1) {
               height = 1;
            }

            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            Bitmap mask = Bitmap.createBitmap(width, height, config);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mask, "createBitmap(...)");
            Bitmap border = Bitmap.createBitmap(width, height, config);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(border, "createBitmap(...)");
            Paint paint = new Paint(1);
            paint.setColor(-1);
            // In this variant the scaled strokeWidth sets the mask's corner radius, and the scaled
            // cornerRadius sets the border thickness.
            float innerRadius = 0.0F;
            RectF rect = new RectF(0.0F, 0.0F, (float)width, (float)height);
            float outerRadius = strokeWidth * scale;
            new Canvas(mask).drawRoundRect(rect, outerRadius, outerRadius, paint);
            float borderWidth = cornerRadius * scale;
            // The border box is inset by the full border width, and the stroke is centered on it.
            // The ring therefore spans from half a width to one and a half widths inside the mask
            // edge.
            rect.inset(borderWidth, borderWidth);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            // The inner corner radius shrinks with the smaller box: an outer radius of 24 with a
            // border of 8 gives 16. A border wider than the radius clamps it to 0 instead of a
            // negative radius.
            float reduced = outerRadius - borderWidth;
            if (!(reduced < 0.0F)) {
               innerRadius = reduced;
            }

            new Canvas(border).drawRoundRect(rect, innerRadius, innerRadius, paint);
            // Both bitmaps are returned, and neither is recycled here.
            return new kotlin.Pair(mask, border);
         }
      }
   }
}
