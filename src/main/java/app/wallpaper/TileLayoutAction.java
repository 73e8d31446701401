package app.wallpaper;

import app.animation.DrawCanvas;
import java.util.List;

public final class TileLayoutAction implements kotlin.jvm.functions.Function2 {
   public final boolean isVisible;
   public final List items;
   public final androidx.compose.runtime.MutableState config;
   public final DrawCanvas state;
   public final FilmMarker layout;
   public final androidx.compose.ui.graphics.ImageBitmap bounds;
   public final kotlin.jvm.functions.Function0 onLoad;
   public final kotlin.jvm.functions.Function0 onDone;
   public final int widthPx;

   public TileLayoutAction(boolean isVisible, List items, androidx.compose.runtime.MutableState config, DrawCanvas state, FilmMarker layout, androidx.compose.ui.graphics.ImageBitmap bounds, kotlin.jvm.functions.Function0 onLoad, kotlin.jvm.functions.Function0 onDone, int widthPx, int heightPx) {
      this.isVisible = isVisible;
      this.items = items;
      this.config = config;
      this.state = state;
      this.layout = layout;
      this.bounds = bounds;
      this.onLoad = onLoad;
      this.onDone = onDone;
      this.widthPx = widthPx;
      this.heightPx = heightPx;
   }

   /**
    * Declared after the constructor but assigned inside it, like the other final fields.
    */
   public final int heightPx;

   @Override
   public final Object invoke(Object composer, Object changed) {
      // widthPx is ORed with 1 before C.b_2.G, so bit 0 is always set in that slot (6 becomes 7).
      // heightPx is passed unchanged, and invoke's own changed argument is not used.
      ScreensaverScreensKt.screensaverLayer(this.isVisible, this.items, this.config, this.state, this.layout, this.bounds, this.onLoad, this.onDone, (androidx.compose.runtime.Composer)composer, C.b_2.G(this.widthPx | 1), this.heightPx);
      return kotlin.Unit.INSTANCE;
   }
}
