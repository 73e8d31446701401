/*
 * Continuation object for WallpaperFrames.captureFilmFrame, whose public fields are left for
 * captureFilmFrame to use. n records the resumed result, sets label's sign bit and calls
 * captureFilmFrame again, passing this object and null for every other argument.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;

public final class ThumbnailLoadContinuation extends h3.c_2 {
   public Context context;
   public l.c_2 animatable;
   public A3.B_2 scope;
   public C.g0_2 sizeState;
   public C.c1_2 startTime;
   public C.g0_2 frameState;
   public C.g0_2 snapshotState;
   public C.g0_2 progressState;
   public s1.q_2 media;
   public String path;
   public Bitmap snapshot;
   public long elapsed;
   public long frameTime;
   public Object result;
   public int label;

   public ThumbnailLoadContinuation(f3.c_2 completion) {
      super(completion);
   }

   @Override
   public final Object n(Object result) {
      this.result = result;
      // ORing in Integer.MIN_VALUE sets only the sign bit, so the lower bits of label survive
      // unchanged.
      this.label |= Integer.MIN_VALUE;
      return WallpaperFrames.captureFilmFrame(null, null, null, null, null, null, null, null, null, null, this);
   }
}
