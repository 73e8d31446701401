package app.wallpaper;

import app.animation.DrawCanvas;
import java.util.List;

/**
 * Holds the arguments of one ScreensaverScreensKt.animatedScreensaver call so h can repeat it with
 * the composer it is given.
 */
public final class TileLayoutAction implements p3.e_2 {
   public final boolean isVisible;
   public final List items;
   public final C.c1_2 config;
   public final DrawCanvas state;
   public final FilmMarker layout;
   public final V.h_2 bounds;
   public final p3.a_2 onLoad;
   public final p3.a_2 onDone;
   public final int widthPx;

   public TileLayoutAction(boolean isVisible, List items, C.c1_2 config, DrawCanvas state, FilmMarker layout, V.h_2 bounds, p3.a_2 onLoad, p3.a_2 onDone, int widthPx, int heightPx) {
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

   public final int heightPx;

   @Override
   public final Object h(Object composer, Object changed) {
      // Only widthPx is ORed with 1 and wrapped by C.b_2.G; heightPx is passed as it stands.
      ScreensaverScreensKt.animatedScreensaver(this.isVisible, this.items, this.config, this.state, this.layout, this.bounds, this.onLoad, this.onDone, (C.u_2)composer, C.b_2.G(this.widthPx | 1), this.heightPx);
      return a3.n_2.a;
   }
}
