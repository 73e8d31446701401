package app.wallpaper;

/**
 * On dispose, the holder's media source and session are cleared before stopFilm runs, so stopFilm
 * receives the holder with both already null.
 */
public final class WallpaperDisposable implements C.L_2 {
   public final PlaybackHolder state;
   public final WallpaperFrameLoader scope;
   public final androidx.compose.runtime.MutableState offsetX;
   public final androidx.compose.runtime.MutableState offsetY;
   public final androidx.compose.runtime.MutableState scaleX;
   public final androidx.compose.runtime.MutableState scaleY;
   public final androidx.compose.runtime.MutableState alpha;
   public final androidx.compose.runtime.MutableState rotation;
   public final androidx.compose.runtime.MutableState progress;
   public final androidx.compose.runtime.MutableState visible;

   public WallpaperDisposable(androidx.compose.runtime.MutableState offsetX, androidx.compose.runtime.MutableState offsetY, androidx.compose.runtime.MutableState scaleX, androidx.compose.runtime.MutableState scaleY, androidx.compose.runtime.MutableState alpha, androidx.compose.runtime.MutableState rotation, androidx.compose.runtime.MutableState progress, androidx.compose.runtime.MutableState visible, WallpaperFrameLoader scope, PlaybackHolder state) {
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
      state.mediaSource = null;
      state.session = null;
      WallpaperFrames.stopFilm(this.offsetX, this.offsetY, this.scaleX, this.scaleY, this.alpha, this.rotation, this.progress, this.visible, this.scope, state);
   }
}
