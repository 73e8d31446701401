/*
 * Writes the captured mode to WallpaperStore.INSTANCE through setScreensaverMode and returns Unit.
 * Every value of kind leads to that same call.
 */
package app.halo.wallpaper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.wallpaper2.ScreensaverMode;
import app.wallpaper2.WallpaperStore;

public final class HelperTask implements Function0 {
    public final int kind;
    public final ScreensaverMode mode;

    public HelperTask(ScreensaverMode mode, int kind) {
        this.kind = kind;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                WallpaperStore.INSTANCE.setScreensaverMode(this.mode);
                return Unit.INSTANCE;
            default:
                WallpaperStore.INSTANCE.setScreensaverMode(this.mode);
                return Unit.INSTANCE;
        }
    }
}
