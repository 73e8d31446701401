package app.wallpaper;

import app.wallpaper2.AerialWallpaperState;
import app.wallpaper2.ScreensaverOption;

public final class SelectedTileCheck implements kotlin.jvm.functions.Function0 {
   public final int mode;
   public final ScreensaverOption target;
   public final androidx.compose.runtime.MutableState source;

   public SelectedTileCheck(ScreensaverOption target, androidx.compose.runtime.MutableState source, int mode) {
      this.mode = mode;
      this.target = target;
      this.source = source;
   }

   /**
    * Both mode branches are identical. Each is true only when the predicate held in source returns
    * true and the current aerial mode equals target.
    */
   @Override
   public final Object invoke() {
      int mode = this.mode;
      androidx.compose.runtime.MutableState source = this.source;
      ScreensaverOption target = this.target;
      boolean fallback = false;
      boolean result;
      boolean isCurrent;
      switch(mode) {
      case 0:
         result = fallback;
         // currentMode is queried only after source's predicate returns true.
         if((Boolean)((kotlin.jvm.functions.Function0)source.getValue()).invoke()) {
            isCurrent = AerialWallpaperState.INSTANCE.screensaverMode() == target;
            result = fallback;
            if(isCurrent) {
               result = true;
            }
         }
         break;
      default:
         result = fallback;
         if((Boolean)((kotlin.jvm.functions.Function0)source.getValue()).invoke()) {
            boolean isCurrentMode = AerialWallpaperState.INSTANCE.screensaverMode() == target;
            result = fallback;
            if(isCurrentMode) {
               result = true;
            }
         }
      }

      return result;
   }
}
