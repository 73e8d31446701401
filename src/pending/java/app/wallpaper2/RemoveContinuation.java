/*
 * Continuation object for AerialWallpaperState.removeWallpaper. n records the result, sets the top
 * bit of state, and re-enters removeWallpaper passing null and itself.
 */
package app.wallpaper2;

public final class RemoveContinuation extends h3.c_2 {

   public Object result;
   public int state;
   public String title;
   public long length;
   public final AerialWallpaperState owner;


   public RemoveContinuation(AerialWallpaperState owner, h3.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object n(Object result) {
      this.result = result;
      // flags the continuation as resumed
      this.state |= Integer.MIN_VALUE;
      return this.owner.removeWallpaper(null, this);
   }
}
