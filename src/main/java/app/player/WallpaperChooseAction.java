package app.player;

import app.wallpaper2.AerialWallpaperState;
import app.wallpaper2.Wallpaper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Click on a wallpaper tile: makes that wallpaper the selected one. */
public final class WallpaperChooseAction implements Function0 {
    public final Wallpaper wallpaper;

    public WallpaperChooseAction(Wallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    @Override
    public final Object invoke() {
        AerialWallpaperState.INSTANCE.choose(this.wallpaper.id);
        return Unit.INSTANCE;
    }
}
