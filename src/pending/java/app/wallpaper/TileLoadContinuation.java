package app.wallpaper;

import android.graphics.Bitmap;

// Continuation state of VideoWallpaperKt.probeFrame.
public final class TileLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public Bitmap savedBitmap;
   public int savedInt;
   public long firstSavedLong;
   public long secondSavedLong;
   public TokenIssuer tokenIssuer;
   public androidx.compose.animation.core.Animatable animation;
   public kotlinx.coroutines.CoroutineScope scope;
   public androidx.compose.runtime.MutableState firstMutableState;
   public androidx.compose.runtime.MutableState secondMutableState;
   public androidx.compose.runtime.MutableState firstState;
   public androidx.compose.runtime.MutableState secondState;
   public VisibilityController visibilityController;
   public androidx.compose.runtime.MutableState thirdMutableState;
   public androidx.compose.runtime.MutableState fourthMutableState;
   public String firstString;
   public androidx.compose.runtime.MutableState fifthMutableState;
   public androidx.media3.exoplayer.ExoPlayer player;
   public String secondString;
   public PlaybackToken playbackToken;

   public TileLoadContinuation(kotlin.coroutines.Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The resumed value must be stored before re-entering probeFrame.
      this.result = result;
      // Setting the sign bit of label marks this call as a resumption. Every other argument is
      // passed as null or 0, and this continuation goes last.
      this.label |= Integer.MIN_VALUE;
      return VideoWallpaperKt.probeFrame(null, null, null, null, null, null, null, null, null, null, null, null, 0, null, null, this);
   }
}
