/*
 * Runs as a suspending block that loads a thumbnail for a video path at a requested width and
 * height. invoke builds a new copy bound to the caller's continuation and runs its body straight
 * away. The result is a Pair of the bitmap and the stamp given at construction, or null when no
 * thumbnail is produced.
 */
package app.wallpaper;

import android.graphics.Bitmap;

import app.coroutines.CoroutineScope;
import app.wallpaper2.AerialWallpaperState;
import core.Pair;
import core.Unit;
import results.Failures;

public final class BitmapLoader extends continuations.ContinuationImpl implements functions.Function2 {
   public final String path;
   public final int reqHeight;
   public final int reqWidth;
   public final long stamp;

   public BitmapLoader(String path, int reqWidth, int reqHeight, long stamp, coroutines.Continuation completion) {
      super(2, completion);
      this.path = path;
      this.reqWidth = reqWidth;
      this.reqHeight = reqHeight;
      this.stamp = stamp;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      CoroutineScope coroutineScope = (CoroutineScope)scope;
      return ((BitmapLoader)this.create((coroutines.Continuation)completion, coroutineScope)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final coroutines.Continuation create(coroutines.Continuation completion, Object value) {
      // Each create builds a fresh instance with the same path, size and stamp, so every run of
      // the coroutine has its own state.
      return new BitmapLoader(this.path, this.reqWidth, this.reqHeight, this.stamp, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // If the coroutine resumed with a failure, it is rethrown here before any loading starts.
      Failures.throwOnFailure(result);
      AerialWallpaperState state = AerialWallpaperState.INSTANCE;
      Bitmap bitmap = AerialWallpaperState.loadVideoThumbnail(this.reqWidth, this.reqHeight, this.path);
      Pair loaded;
      if(bitmap != null) {
         // The stamp is boxed unchanged next to the bitmap.
         loaded = new Pair(bitmap, new Long(this.stamp));
      } else {
         loaded = null;
      }

      return loaded;
   }
}
