/*
 * Holds the locals that VideoWallpaperKt.probeFrame keeps between suspension points. n records the
 * resumed result, marks label and calls probeFrame again with this object as its last argument.
 */
package app.wallpaper;

import android.graphics.Bitmap;

// Continuation state of VideoWallpaperKt.probeFrame.
public final class TileLoadContinuation extends h3.c_2 {
   public Object result;
   public int label;
   public Bitmap savedBitmap;
   public int savedInt;
   public long firstSavedLong;
   public long secondSavedLong;
   public TokenIssuer tokenIssuer;
   public l.c_2 animation;
   public A3.B_2 scope;
   public C.g0_2 firstMutableState;
   public C.g0_2 secondMutableState;
   public C.c1_2 firstState;
   public C.c1_2 secondState;
   public VisibilityController visibilityController;
   public C.g0_2 thirdMutableState;
   public C.g0_2 fourthMutableState;
   public String firstString;
   public C.g0_2 fifthMutableState;
   public s1.q_2 player;
   public String secondString;
   public PlaybackToken playbackToken;

   public TileLoadContinuation(f3.c_2 completion) {
      super(completion);
   }

   @Override
   public final Object n(Object result) {
      this.result = result;
      // ORing in Integer.MIN_VALUE sets only the sign bit and leaves the lower 31 bits of label as
      // they were.
      this.label |= Integer.MIN_VALUE;
      // Only this object carries data into the call; every other argument is null or 0.
      return VideoWallpaperKt.probeFrame(null, null, null, null, null, null, null, null, null, null, null, null, 0, null, null, this);
   }
}
