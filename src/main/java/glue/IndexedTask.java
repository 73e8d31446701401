package glue;

import aerial.sources.CompactMode;
import app.family.AppSettings;
import app.family.ClockHours;
import app.family.EffectsMode;
import app.family.RestrictionManager;
import app.family.UiSounds;
import app.ui.IslandSettings;
import app.wallpaper2.AerialQuality;
import app.wallpaper2.AerialWallpaperState;
import app.wallpaper2.ScreensaverOption;
import app.wallpaper2.WebRouter;
import app.weather.WeatherDisplay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One phone-link action chosen by kind, run on the main thread; argument's type depends on kind.
 * Kind 23 returns the desktop island settings of the router given as argument; every other kind
 * stores one setting and returns Unit.
 */
public final class IndexedTask implements Function0 {
    public final int kind;
    public final Object argument;

    public IndexedTask(int kind, Object argument) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        Object argument = this.argument;
        switch (kind) {
            case 21:
                // Extra minutes for the kids allowance; null allows until midnight.
                RestrictionManager.allowForMinutes((Integer) argument);
                break;
            case 22:
                AerialWallpaperState.INSTANCE.setMode((ScreensaverOption) argument);
                break;
            case 23:
                return IslandSettings.defaults.getInstance(((WebRouter) argument).context);
            case 24:
                AppSettings.setWeatherDisplay((WeatherDisplay) argument);
                break;
            case 25:
                AppSettings.setClockHours((ClockHours) argument);
                break;
            case 26:
                AppSettings.setDeviceCapacity((CompactMode) argument);
                break;
            case 27:
                AppSettings.setUiSoundsKind((UiSounds) argument);
                break;
            case 28:
                AppSettings.setEffects((EffectsMode) argument);
                break;
            default:
                AppSettings.setAerialQuality((AerialQuality) argument);
                break;
        }
        return Unit.INSTANCE;
    }
}
