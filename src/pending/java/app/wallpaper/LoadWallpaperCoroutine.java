/*
 * Coroutine body that loads one image or path for a Wallpaper, choosing the job by variant: 0
 * loads the FilmStencil bitmap at screen size, 1 builds a screen-sized bitmap that treats photos
 * specially, 2 loads the stored thumbnail, 3 the stored preview, and any other value a playlist
 * file path. h clones the instance through l with the same variant and runs n on the clone. Bitmap
 * results are wrapped in V.h_2, and a missing bitmap or playlist item gives null.
 */
package app.wallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.File;

import app.wallpaper2.BitmapUtils;
import app.wallpaper2.FilmStencil;
import app.wallpaper2.ScreensaverVideo;
import app.wallpaper2.Wallpaper;
import app.wallpaper2.WallpaperKind;

public final class LoadWallpaperCoroutine extends h3.i_2 implements p3.e_2 {
   /**
    * Values 0 through 3 pick a specific job. l maps anything else to 4, which n handles in its
    * default branch.
    */
   public final int variant;
   public final Wallpaper wallpaper;

   public LoadWallpaperCoroutine(Wallpaper wallpaper, f3.c_2 completion, int variant) {
      super(2, completion);
      this.variant = variant;
      this.wallpaper = wallpaper;
   }

   @Override
   public final Object h(Object scope, Object completion) {
      int variant = this.variant;
      A3.B_2 coroutineScope = (A3.B_2)scope;
      f3.c_2 continuation = (f3.c_2)completion;
      switch (variant) {
         case 0:
            return ((LoadWallpaperCoroutine)this.l(continuation, coroutineScope)).n(a3.n_2.a);
         case 1:
            return ((LoadWallpaperCoroutine)this.l(continuation, coroutineScope)).n(a3.n_2.a);
         case 2:
            return ((LoadWallpaperCoroutine)this.l(continuation, coroutineScope)).n(a3.n_2.a);
         case 3:
            return ((LoadWallpaperCoroutine)this.l(continuation, coroutineScope)).n(a3.n_2.a);
         default:
            return ((LoadWallpaperCoroutine)this.l(continuation, coroutineScope)).n(a3.n_2.a);
      }
   }

   @Override
   public final f3.c_2 l(f3.c_2 completion, Object value) {
      switch (this.variant) {
         case 0:
            return new LoadWallpaperCoroutine(this.wallpaper, completion, 0);
         case 1:
            return new LoadWallpaperCoroutine(this.wallpaper, completion, 1);
         case 2:
            return new LoadWallpaperCoroutine(this.wallpaper, completion, 2);
         case 3:
            return new LoadWallpaperCoroutine(this.wallpaper, completion, 3);
         default:
            return new LoadWallpaperCoroutine(this.wallpaper, completion, 4);
      }
   }

   @Override
   public final Object n(Object result) {
      int variant = this.variant;
      Wallpaper wallpaper = this.wallpaper;
      switch (variant) {
         case 0: {
            S0.e_2.a0(result);
            // The screen size comes from FilmStencil's static screenWidth and screenHeight.
            Bitmap bitmap = FilmStencil.bitmapFor(wallpaper, FilmStencil.screenWidth, FilmStencil.screenHeight);
            return bitmap != null ? new V.h_2(bitmap) : null;
         }
         case 1: {
            S0.e_2.a0(result);
            int width = FilmStencil.screenWidth;
            int height = FilmStencil.screenHeight;
            q3.j_2.e(wallpaper, "wp");
            Bitmap bitmap;
            // Only Photo wallpapers are decoded from their file here; every other kind goes
            // through FilmStencil.bitmapFor, as in variant 0.
            if (wallpaper.kind == WallpaperKind.Photo) {
               File file = FilmStencil.fileFor(wallpaper);
               // A file that does not exist is treated like no file, so decoding is skipped and
               // the result is null.
               if (file != null && !file.exists()) {
                  file = null;
               }

               Bitmap decoded = file != null ? BitmapUtils.decodeSampled(file, width, height) : null;
               // Orientation is compared by whether height is at most width on both sides, so a
               // square counts as landscape. A 4000 by 3000 photo on a 1080 by 2400 screen gives
               // true against false and takes the fitted branch.
               if (decoded == null) {
                  bitmap = null;
               } else if ((decoded.getHeight() <= decoded.getWidth()) == (height <= width)) {
                  // same orientation as the screen: crop to fill
                  bitmap = BitmapUtils.centerCrop(decoded, width, height);
                  // centerCrop may return decoded itself. decoded is recycled only when a new
                  // bitmap came back, so the returned bitmap is never recycled.
                  if (bitmap != decoded) {
                     decoded.recycle();
                  }
               } else {
                  // orientation differs: dimmed backdrop with the whole picture fitted on top
                  bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                  q3.j_2.d(bitmap, "createBitmap(...)");
                  Canvas canvas = new Canvas(bitmap);
                  // Flag 2 is Paint's bitmap-filtering flag, which smooths the scaled draws below.
                  Paint paint = new Paint(2);
                  // The backdrop is the cropped picture passed through BitmapUtils.makeThumbnail
                  // and then stretched over the whole screen.
                  Bitmap cropped = BitmapUtils.centerCrop(decoded, width, height);
                  Bitmap backdrop = BitmapUtils.makeThumbnail(cropped);
                  // cropped is freed once the backdrop exists, but decoded is kept because it is
                  // drawn again on top further down.
                  if (cropped != decoded) {
                     cropped.recycle();
                  }

                  canvas.drawBitmap(backdrop, null, new Rect(0, 0, width, height), paint);
                  backdrop.recycle();
                  // The color constant is painted before the picture is laid on top, so it tints
                  // only the backdrop.
                  canvas.drawColor(1711276032);
                  // The picture is fitted inside the screen, then shrunk by a further factor of
                  // 1.12. For the 4000 by 3000 photo on 1080 by 2400, min(0.27, 0.8) / 1.12 is
                  // about 0.241. That gives roughly 964 by 723, placed at left 58 and top 838.
                  float scale = Math.min((float)width / decoded.getWidth(), (float)height / decoded.getHeight()) / 1.12F;
                  int fittedWidth = s3.a_2.E(decoded.getWidth() * scale);
                  int fittedHeight = s3.a_2.E(decoded.getHeight() * scale);
                  int left = (width - fittedWidth) / 2;
                  int top = (height - fittedHeight) / 2;
                  canvas.drawBitmap(decoded, null, new Rect(left, top, fittedWidth + left, fittedHeight + top), paint);
                  // decoded is freed only after its last draw; the canvas bitmap is what gets
                  // returned.
                  decoded.recycle();
               }
            } else {
               bitmap = FilmStencil.bitmapFor(wallpaper, width, height);
            }

            return bitmap != null ? new V.h_2(bitmap) : null;
         }
         case 2: {
            S0.e_2.a0(result);
            Bitmap bitmap = FilmStencil.loadThumbnail(wallpaper.id);
            return bitmap != null ? new V.h_2(bitmap) : null;
         }
         case 3: {
            S0.e_2.a0(result);
            Bitmap bitmap = FilmStencil.loadPreview(wallpaper.id);
            return bitmap != null ? new V.h_2(bitmap) : null;
         }
         default: {
            S0.e_2.a0(result);
            // The path belongs to whichever item b3.r_2.q0 returns for this wallpaper's playlist;
            // a null item gives a null path.
            ScreensaverVideo first = (ScreensaverVideo)b3.r_2.q0(FilmStencil.getPlaylistItems(wallpaper.id));
            return first != null ? first.file.getAbsolutePath() : null;
         }
      }
   }
}
