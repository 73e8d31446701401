/*
 * Cleanup callback for a playing film. a() clears the holder's mediaSource and session, then calls
 * WallpaperFrames.stopFilm with the eight states, the loader and the holder captured at
 * construction.
 */
package app.wallpaper;

public final class WallpaperDisposable implements C.L_2 {
   public final PlaybackHolder state;
   public final WallpaperFrameLoader scope;
   public final C.g0_2 offsetX;
   public final C.g0_2 offsetY;
   public final C.g0_2 scaleX;
   public final C.g0_2 scaleY;
   public final C.g0_2 alpha;
   public final C.g0_2 rotation;
   public final C.g0_2 progress;
   public final C.g0_2 visible;

   /**
    * The arguments come in a different order than the fields: the eight states first, then the
    * loader, then the holder.
    */
   public WallpaperDisposable(C.g0_2 offsetX, C.g0_2 offsetY, C.g0_2 scaleX, C.g0_2 scaleY, C.g0_2 alpha, C.g0_2 rotation, C.g0_2 progress, C.g0_2 visible, WallpaperFrameLoader scope, PlaybackHolder state) {
      this.state = state;
      this.scope = scope;
      this.offsetX = offsetX;
      this.offsetY = offsetY;
      this.scaleX = scaleX;
      this.scaleY = scaleY;
      this.alpha = alpha;
      this.rotation = rotation;
      this.progress = progress;
      this.visible = visible;
   }

   @Override
   public final void a() {
      PlaybackHolder state = this.state;
      // Both references are cleared before stopFilm runs, so stopFilm sees a holder that no longer
      // has them.
      state.mediaSource = null;
      state.session = null;
      WallpaperFrames.stopFilm(this.offsetX, this.offsetY, this.scaleX, this.scaleY, this.alpha, this.rotation, this.progress, this.visible, this.scope, state);
   }
}
