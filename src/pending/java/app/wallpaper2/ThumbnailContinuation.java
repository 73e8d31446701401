/*
 * Continuation holding data for AerialWallpaperState.fetchPoster. n stores the result, sets the
 * top bit of label rather than state, and re-enters fetchPoster with four nulls and itself. owner2
 * is the object it calls, separate from the Ticket field owner.
 */
package app.wallpaper2;

import java.io.File;

public final class ThumbnailContinuation extends h3.c_2 {
   public Object result;
   public int label;

   public File outputFile;
   public File sourceFile;
   public J3.a_2 source;
   public String name;
   public Ticket owner;
   public int state;
   public byte[] bytes;
   public p3.a_2 cache;
   public File tempFile;
   public final AerialWallpaperState owner2;

   public ThumbnailContinuation(AerialWallpaperState owner2, h3.c_2 completion) {
      super(completion);
      this.owner2 = owner2;
   }

   @Override
   public final Object n(Object result) {
      this.result = result;
      // flags the continuation as resumed
      this.label |= Integer.MIN_VALUE;
      return this.owner2.fetchPoster(null, null, null, null, this);
   }
}
