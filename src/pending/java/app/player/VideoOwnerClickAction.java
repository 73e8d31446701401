/*
 * Click callback for a wallpaper entry. Both steps go through static singletons in a fixed order,
 * so the minutes are already 0 by the time select runs.
 */
package app.player;

import app.core.Unit;
import app.functions.Function0;
import app.lang.Intrinsics;
import app.wallpaper2.AerialWallpaperState;
import app.wallpaper2.RotationScheduler;
import app.wallpaper2.Wallpaper;

/**
 * Selects the wallpaper's id; for "videos:mine" with the flag set, first resets the local video
 * minutes to 0.
 */
public final class VideoOwnerClickAction implements Function0 {
  public final boolean isMine;
  public final Wallpaper videoOwner;

  public VideoOwnerClickAction(boolean isMine, Wallpaper videoOwner) {
    this.isMine = isMine;
    this.videoOwner = videoOwner;
  }

  @Override
  public final Object invoke() {
    String wallpaperId = this.videoOwner.id;
    // Both conditions must hold: isMine false or any other id skips the reset and only selects.
    // areEqual compares a null id without throwing.
    if (this.isMine && Intrinsics.areEqual(wallpaperId, "videos:mine")) {
      RotationScheduler scheduler = RotationScheduler.INSTANCE;
      RotationScheduler.setLocalVideoMinutes(0);
    }
    AerialWallpaperState.instance.select(wallpaperId);
    return Unit.INSTANCE;
  }
}
