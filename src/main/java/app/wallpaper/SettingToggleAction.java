/*
 * Maps a fixed integer mode to one app setting and writes a fixed boolean into it each time it is
 * invoked as a no-argument function. Both values are set in the constructor, so each instance is a
 * ready-made callback for one switch. Most modes pass the flag straight to an AppSettings setter.
 * Mode 0 only returns the flag, mode 8 also saves it to shared preferences, and mode 13 turns it
 * into a CompactMode. Any mode outside 0–26 sets the clock hours instead.
 */
package app.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;

import app.family.AppSettings;
import app.family.ClockHours;
import app.wallpaper2.RotationScheduler;
import aerial.sources.CompactMode;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

// Applies one boolean setting; the mode picks which one.
public final class SettingToggleAction implements kotlin.jvm.functions.Function0 {
   public final boolean enabled;
   /**
    * Expected range is 0–26. Any other value, negative included, falls to the default branch and
    * changes the clock format.
    */
   public final int mode;

   public SettingToggleAction(int mode, boolean enabled) {
      this.mode = mode;
      this.enabled = enabled;
   }

   @Override
   public final Object invoke() {
      int mode = this.mode;
      boolean enabled = this.enabled;
      Unit unit = Unit.INSTANCE;
      switch(mode) {
         case 0:
            // Mode 0 writes nothing and returns the flag boxed as a Boolean rather than Unit, so
            // callers get a different result type here.
            return enabled;
         case 1:
            AppSettings.setWallpaperAlwaysMoves(enabled);
            break;
         case 2:
            AppSettings.setShowWeather(enabled);
            break;
         case 3:
            AppSettings.setOneRowHome(enabled);
            break;
         case 4:
            AppSettings.setFlipClock24Hour(enabled);
            break;
         case 5:
            AppSettings.setFlipClockDimText(enabled);
            break;
         case 6:
            AppSettings.setFlipClockSeconds(enabled);
            break;
         case 7:
            AppSettings.setShowWeather(enabled);
            break;
         case 8:
            // The in-memory value is updated first, then the same value is written under
            // "simple_weather" in the private "settings" preferences file.
            AppSettings.simpleWeather.setValue(enabled);
            Context app = AppSettings.appContext;
            // The app context must be set before this mode runs; if it is null, the Kotlin
            // intrinsic throws an uninitialized-property exception naming "app".
            if(app == null) {
               Intrinsics.throwUninitializedPropertyAccessException("app");
               throw null;
            }
            SharedPreferences.Editor editor = app.getSharedPreferences("settings", 0).edit();
            editor.putBoolean("simple_weather", enabled);
            // apply() commits to disk asynchronously and does not report failure.
            editor.apply();
            break;
         case 9:
            AppSettings.setShowLunarDate(enabled);
            break;
         case 10:
            AppSettings.setPeekNextRow(enabled);
            break;
         case 11:
            AppSettings.setCompactDockCorners(enabled);
            break;
         case 12:
            AppSettings.setShowNetworkSpeed(enabled);
            break;
         case 13:
            // Turning the switch off always selects Off. Turning it on keeps the current mode
            // unless that is Off, in which case Compact is picked. For example, current Off with
            // true gives Compact, and any non-Off mode with true is left as it is.
            CompactMode current = (CompactMode)AppSettings.deviceCapacity.getValue();
            Object selected = current;
            if(!enabled) {
               selected = CompactMode.Off;
            } else if(current == CompactMode.Off) {
               selected = CompactMode.Compact;
            }

            AppSettings.setDeviceCapacity((CompactMode)selected);
            break;
         case 14:
            AppSettings.setWallpaperAlwaysMoves(enabled);
            break;
         case 15:
            AppSettings.setScreensaverClock(enabled);
            break;
         case 16:
            AppSettings.setScreensaverClock(enabled);
            break;
         case 17:
            AppSettings.setBackStartsScreensaver(enabled);
            break;
         case 18:
            AppSettings.setVideoWallpaperMuted(enabled);
            break;
         case 19:
            AppSettings.setVideoWallpaperFit(enabled);
            break;
         case 20:
            AppSettings.setAutoCleanIdle(enabled);
            break;
         case 21:
            // The style is stored as an int: true becomes 1 and false becomes 0.
            AppSettings.setAppNameStyle(enabled ? 1 : 0);
            break;
         case 22:
            RotationScheduler.setLocalVideoByName(enabled);
            break;
         case 23:
            AppSettings.setShowHomeGreeting(enabled);
            break;
         case 24:
            AppSettings.setShowHomeAvatar(enabled);
            break;
         case 25:
            AppSettings.setShowHomeTime(enabled);
            break;
         case 26:
            AppSettings.setShowHomeDate(enabled);
            break;
         default:
            // true selects 24-hour clock hours, false selects 12-hour.
            AppSettings.setClockHours(enabled ? ClockHours.H24 : ClockHours.H12);
      }

      return unit;
   }
}
