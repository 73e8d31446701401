package app.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Holds the suspended locals of captureFilmFrame. Resumption stores the result, sets the sign bit
 * of label and re-enters it with null arguments.
 */
public final class ThumbnailLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Context context;
   public androidx.compose.animation.core.Animatable animatable;
   public kotlinx.coroutines.CoroutineScope scope;
   public androidx.compose.runtime.MutableState sizeState;
   public androidx.compose.runtime.MutableState startTime;
   public androidx.compose.runtime.MutableState frameState;
   public androidx.compose.runtime.MutableState snapshotState;
   public androidx.compose.runtime.MutableState progressState;
   public androidx.media3.exoplayer.ExoPlayer media;
   public String path;
   public Bitmap snapshot;
   public long elapsed;
   public long frameTime;
   public Object result;
   public int label;

   public ThumbnailLoadContinuation(kotlin.coroutines.Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return WallpaperFrames.captureFilmFrame(null, null, null, null, null, null, null, null, null, null, this);
   }
}
