package app.wallpaper;

import app.wallpaper2.AerialWallpaperState;
import app.wallpaper2.ScreensaverOption;

public final class SelectedTileCheck implements p3.a_2 {
   public final int mode;
   public final ScreensaverOption target;
   public final C.g0_2 source;

   public SelectedTileCheck(ScreensaverOption target, C.g0_2 source, int mode) {
      this.mode = mode;
      this.target = target;
      this.source = source;
   }

   @Override
   public final Object b() {
      int mode = this.mode;
      C.c1_2 source = this.source;
      ScreensaverOption target = this.target;
      boolean fallback = false;
      boolean result;
      boolean isCurrent;
      switch(mode) {
      case 0:
         result = fallback;
         // source is read at call time, so replacing the callback in the state changes later
         // results. The current mode is consulted only when that callback returns true.
         if((Boolean)((p3.a_2)source.getValue()).b()) {
            // The comparison uses ==, so object identity, not equals, decides the match.
            isCurrent = AerialWallpaperState.INSTANCE.currentMode() == target;
            result = fallback;
            if(isCurrent) {
               result = true;
            }
         }
         break;
      default:
         result = fallback;
         if((Boolean)((p3.a_2)source.getValue()).b()) {
            boolean isCurrentMode = AerialWallpaperState.INSTANCE.currentMode() == target;
            result = fallback;
            if(isCurrentMode) {
               result = true;
            }
         }
      }

      return result;
   }
}
