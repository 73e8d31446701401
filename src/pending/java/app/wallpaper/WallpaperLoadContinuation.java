/*
 * Continuation for WallpaperUtils.waitForReady. n stores the resumed result in injector, sets
 * label's sign bit, and calls waitForReady again with two nulls and this object.
 */
package app.wallpaper;

public final class WallpaperLoadContinuation extends h3.c_2 {
   public p3.a_2 fallback;
   public p3.a_2 groupWallpaper;
   public Object injector;
   public int label;

   public WallpaperLoadContinuation(f3.c_2 completion) {
      super(completion);
   }

   @Override
   public final Object n(Object result) {
      this.injector = result;
      this.label |= Integer.MIN_VALUE;
      return WallpaperUtils.waitForReady(null, null, this);
   }
}
