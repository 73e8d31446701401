/*
 * Applies one of six actions to a string key, selected by kind: choosing, deleting or selecting
 * wallpaper items, saving a greeting, reporting a saved poster, or testing whether key differs
 * from the current selection.
 */
package app.wallpaper2;

import kotlin.Unit;
import app.family.AppSettings;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class KeyedTask implements Function0 {
  public final int kind;
  public final String key;

  public KeyedTask(String key, int kind) {
    this.kind = kind;
    this.key = key;
  }

  @Override
  public final Object invoke() {
    boolean flag = true;
    int kind = this.kind;
    Unit unit = Unit.INSTANCE;
    String key = this.key;
    switch (kind) {
      case 0: {
        AppSettings appSettings = AppSettings.INSTANCE;
        // Returns false without choosing when effects are allowed; otherwise chooses key and
        // returns true.
        if (AppSettings.isEffectsAllowed()) {
          flag = false;
        } else {
          AerialWallpaperState.INSTANCE.choose(key);
        }
        return flag;
      }
      case 1: {
        AerialWallpaperState.INSTANCE.deletePhoto(key);
        return unit;
      }
      case 2: {
        AppSettings settings = AppSettings.INSTANCE;
        AppSettings.setCustomGreeting(key);
        return unit;
      }
      case 3: {
        AerialWallpaperState settings = AerialWallpaperState.INSTANCE;
        settings.onPosterSaved(key);
        return unit;
      }
      case 4: {
        AerialWallpaperState settings = AerialWallpaperState.INSTANCE;
        settings.selectAerial(key);
        RotationScheduler scheduler = RotationScheduler.INSTANCE;
        RotationScheduler.saveVideoNext();
        return unit;
      }
      // Any kind above 4 or below 0 lands here. It returns true when a display is set or the
      // selected id is not equal to key, so it returns false only when no display is set and key
      // is already selected.
      default: {
        AerialWallpaperState settings = AerialWallpaperState.INSTANCE;
        boolean isDifferent = settings.getDisplay() != null || !Intrinsics.areEqual(settings.getSelectedId(), key);
        return isDifferent;
      }
    }
  }

}
