/*
 * Turns image files and bitmaps into screen-sized wallpaper images. decodeSampled first reads only
 * the image bounds and the EXIF orientation. It then picks a power-of-two sample size, decodes,
 * and hands the bitmap to applyOrientation. loadCenterCropped chains that with centerCrop to reach
 * an exact size. makeThumbnail and addVignette post-process a finished bitmap into a blurred small
 * preview or a darkened copy. applyOrientation recycles its input whenever it returns a new
 * bitmap, so callers must keep only the returned one.
 */
package app.wallpaper2;

import kotlin.Lazy;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.media.ExifInterface;

import java.io.File;
import java.util.ArrayList;

import app.util.SystemUtilsKt;

public abstract class BitmapUtils {

   /**
    * Black alpha stops for the vertical gradient in addVignette, matched index by index with
    * gradientPositions. LinearGradient needs both arrays to have the same length, and addVignette
    * reads exactly four alphas, so both must keep four entries.
    */
   public static final float[] gradientAlphas = new float[]{0.12F, 0.04F, 0.22F, 0.5F};
   public static final float[] gradientPositions = new float[]{0.0F, 0.3F, 0.66F, 1.0F};


   /**
    * Scales src so it covers width by height, then cuts the overflow equally from both sides of
    * the longer axis. scale is the larger of the two ratios, so the target is always fully
    * covered. For example, a 4000x3000 source into 1080x1920 gives scale 0.64, width/scale 1687.5
    * and height/scale 3000, so a window about 1688 wide and 3000 high is taken from the horizontal
    * middle. When the sizes already match, src itself is returned rather than a copy.
    */
   public static Bitmap centerCrop(Bitmap src, int width, int height) {
      Intrinsics.checkNotNullParameter(src, "src");
      Bitmap result;
      if(src.getWidth() == width && src.getHeight() == height) {
         result = src;
      } else {
         float scale = Math.max((float)width / (float)src.getWidth(), (float)height / (float)src.getHeight());
         int cropWidth = s3.a_2.E((float)width / scale);
         int srcWidth = src.getWidth();
         // Caps the window at the source size so the source rectangle never reaches outside the
         // bitmap.
         if(cropWidth > srcWidth) {
            cropWidth = srcWidth;
         }

         int cropHeight = s3.a_2.E((float)height / scale);
         int srcHeight = src.getHeight();
         if(cropHeight > srcHeight) {
            cropHeight = srcHeight;
         }

         // Integer halving of the leftover margin centers the window; an odd margin leaves the
         // extra pixel on the right or bottom.
         int left = (src.getWidth() - cropWidth) / 2;
         int top = (src.getHeight() - cropHeight) / 2;
         Bitmap cropped = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
         Canvas canvas = new Canvas(cropped);
         // 2 = Paint.FILTER_BITMAP_FLAG
         Paint paint = new Paint(2);
         canvas.drawBitmap(src, new Rect(left, top, cropWidth + left, cropHeight + top), new Rect(0, 0, width, height), paint);
         result = cropped;
      }

      return result;
   }

   /**
    * Returns null when the file cannot be decoded. centerCrop hands back the decoded bitmap itself
    * when its size already matches, so the intermediate is recycled only if a new bitmap was made.
    * On any failure the intermediate is recycled before the error propagates.
    */
   public static Bitmap loadCenterCropped(File file, int width, int height) {
      Bitmap decoded = BitmapUtils.decodeSampled(file, width, height);
      Bitmap result;
      if(decoded == null) {
         result = null;
      } else {
         Bitmap cropped;
         try {
            cropped = BitmapUtils.centerCrop(decoded, width, height);
         } catch (Throwable e) {
            decoded.recycle();
            throw e;
         }

         if(cropped != decoded) {
            decoded.recycle();
         }

         result = cropped;
      }

      return result;
   }

   /**
    * Decodes file, already turned upright, at a reduced size that still covers width by height
    * after rotation. Returns null when the header gives no size or the full decode fails. Throws
    * IllegalArgumentException for a non-positive target size.
    */
   public static Bitmap decodeSampled(File file, int width, int height) {
      BitmapFactory.Options bounds = new BitmapFactory.Options();
      bounds.inJustDecodeBounds = true;
      // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
      // allocated.
      BitmapFactory.decodeFile(file.getPath(), bounds);
      Bitmap result;
      if(bounds.outWidth > 0 && bounds.outHeight > 0) {
         int orientation = readOrientation(file);
         // EXIF orientations 5 to 8 turn the image by 90 degrees, so width and height swap
         boolean rotated;
         if(orientation != 5 && orientation != 6 && orientation != 7 && orientation != 8) {
            rotated = false;
         } else {
            rotated = true;
         }

         int sourceWidth;
         if(rotated) {
            sourceWidth = bounds.outHeight;
         } else {
            sourceWidth = bounds.outWidth;
         }

         int sourceHeight;
         if(rotated) {
            sourceHeight = bounds.outWidth;
         } else {
            sourceHeight = bounds.outHeight;
         }

         if(sourceWidth <= 0 || sourceHeight <= 0 || width <= 0 || height <= 0) {
            throw new IllegalArgumentException("Failed requirement.");
         }

         // largest power of two that still keeps the image at least as big as the target
         int sampleSize = 1;
         while(true) {
            long step = sampleSize * 2L;
            // Worked example: a 4000x3000 source for a 1080x1920 target stops at sample 1, because
            // 3000/2 = 1500 is already below 1920.
            if((long)sourceWidth / step < (long)width || (long)sourceHeight / step < (long)height) {
               break;
            }

            sampleSize *= 2;
         }

         // keep halving until the decoded pixel count fits the budget
         long maxPixels = Math.max(4194304L, (long)width * (long)height * 2L);
         while(true) {
            long sample = (long)sampleSize;
            long decodedWidth = ((long)sourceWidth + sample - 1L) / sample;
            if(((long)sourceHeight + sample - 1L) / sample * decodedWidth <= maxPixels) {
               break;
            }

            sampleSize *= 2;
         }

         BitmapFactory.Options options = new BitmapFactory.Options();
         options.inSampleSize = sampleSize;
         options.inMutable = true;
         Bitmap decoded = BitmapFactory.decodeFile(file.getPath(), options);
         if(decoded == null) {
            return null;
         }

         // applyOrientation recycles decoded itself once it has a turned copy. This catch covers
         // running out of memory while that copy is built, so the decoded pixels are released
         // before the error propagates.
         try {
            result = applyOrientation(decoded, orientation);
         } catch (OutOfMemoryError e) {
            decoded.recycle();
            throw e;
         }
      } else {
         result = null;
      }

      return result;
   }

   /**
    * Reads the EXIF Orientation tag, falling back to 1 (no transform) when the tag is absent. When
    * the read throws, the caught error is passed to S0.e_2.q, and a Result.Failure value is also
    * replaced by 1.
    */
   public static int readOrientation(File file) {
      Object orientation;
      try {
         orientation = (new ExifInterface(file.getPath())).getAttributeInt("Orientation", 1);
      } catch (Throwable e) {
         orientation = S0.e_2.q(e);
      }

      if(orientation instanceof Result.Failure) {
         orientation = Integer.valueOf(1);
      }

      return ((Number)orientation).intValue();
   }

   /**
    * Makes a small blurred preview with a fixed size. Portrait sources (height greater than width)
    * become 180x320; all others, squares included, become 320x180, so the aspect ratio is not
    * kept. The pixels are pulled into an array, blurred there by SystemUtilsKt.boxBlur, and
    * written into a mutable ARGB_8888 copy, which is returned.
    */
   public static Bitmap makeThumbnail(Bitmap source) {
      Intrinsics.checkNotNullParameter(source, "b");
      boolean portrait;
      if(source.getHeight() > source.getWidth()) {
         portrait = true;
      } else {
         portrait = false;
      }

      int width;
      if(portrait) {
         width = 180;
      } else {
         width = 320;
      }

      int height;
      if(portrait) {
         height = 320;
      } else {
         height = 180;
      }

      // createScaledBitmap can return source itself when the size already matches, which is why
      // the recycle check below compares against source.
      Bitmap scaled = Bitmap.createScaledBitmap(source, width, height, true);
      Intrinsics.checkNotNullExpressionValue(scaled, "createScaledBitmap(...)");
      int[] pixels = new int[width * height];
      scaled.getPixels(pixels, 0, width, 0, 0, width, height);
      SystemUtilsKt.boxBlur(pixels, width, height, 7, 3);
      Bitmap blurred = scaled.copy(Bitmap.Config.ARGB_8888, true);
      // the scaled bitmap may be the caller's own bitmap, which must stay alive
      if(scaled != source && blurred != scaled) {
         scaled.recycle();
      }

      blurred.setPixels(pixels, 0, width, 0, 0, width, height);
      return blurred;
   }

   /**
    * Darkens a bitmap, drawing in place when it is mutable and on a mutable copy otherwise, so
    * callers must use the returned bitmap. The vertical pass starts at an alpha of about 31 at the
    * top and drops to about 10 at 30% of the height. It then rises to about 56 at 66% and about
    * 128 at the bottom, each value being 255 times the matching gradientAlphas entry.
    */
   public static Bitmap addVignette(Bitmap bitmap) {
      Bitmap target;
      if(bitmap.isMutable()) {
         target = bitmap;
      } else {
         target = bitmap.copy(Bitmap.Config.ARGB_8888, true);
      }

      Canvas canvas = new Canvas(target);
      float width = (float)target.getWidth();
      float height = (float)target.getHeight();
      Paint verticalPaint = new Paint();
      int index = 0;
      ArrayList colors = new ArrayList(4);

      while(index < 4) {
         colors.add(Integer.valueOf(Color.argb(s3.a_2.E(gradientAlphas[index] * 255.0F), 0, 0, 0)));
         ++index;
      }

      Shader.TileMode mode = Shader.TileMode.CLAMP;
      // darkening from top to bottom
      verticalPaint.setShader(new LinearGradient(0.0F, 0.0F, 0.0F, height, kotlin.collections.CollectionsKt.toIntArray(colors), gradientPositions, mode));
      canvas.drawRect(0.0F, 0.0F, width, height, verticalPaint);
      // darkening of the left half
      Paint sidePaint = new Paint();
      float halfWidth = width * 0.5F;
      float sideAlpha = 0.2F * 255.0F;
      // Goes from black at alpha 0.2*255 = 51 on the left edge to fully transparent (color 0) at
      // half the width. CLAMP holds that transparent end color across the right half, so nothing
      // is drawn there.
      sidePaint.setShader(new LinearGradient(0.0F, 0.0F, halfWidth, 0.0F, Color.argb(s3.a_2.E(sideAlpha), 0, 0, 0), 0, mode));
      canvas.drawRect(0.0F, 0.0F, width, height, sidePaint);
      return target;
   }

   /**
    * Maps EXIF orientation values 2 to 8 onto a mirror, a rotation or both, and builds a turned,
    * filtered copy; every other value returns bitmap unchanged. When a new bitmap is made the
    * input is recycled, so the caller must drop its reference. For value 6, a 3000x4000 bitmap
    * comes back 4000x3000.
    */
   public static Bitmap applyOrientation(Bitmap bitmap, int orientation) {
      Matrix matrix = new Matrix();
      switch(orientation) {
      case 2:
         matrix.setScale(-1.0F, 1.0F);
         break;
      case 3:
         matrix.setRotate(180.0F);
         break;
      case 4:
         matrix.setScale(1.0F, -1.0F);
         break;
      // Values 5 and 7 combine a quarter turn with a horizontal mirror, and postScale applies the
      // mirror after the rotation.
      case 5:
         matrix.setRotate(90.0F);
         matrix.postScale(-1.0F, 1.0F);
         break;
      case 6:
         matrix.setRotate(90.0F);
         break;
      case 7:
         matrix.setRotate(-90.0F);
         matrix.postScale(-1.0F, 1.0F);
         break;
      case 8:
         matrix.setRotate(-90.0F);
         break;
      default:
         return bitmap;
      }

      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
      Intrinsics.checkNotNullExpressionValue(rotated, "createBitmap(...)");
      if(rotated != bitmap) {
         bitmap.recycle();
      }

      return rotated;
   }
}
