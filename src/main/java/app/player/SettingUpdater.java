package app.player;

import aerial.sources.CompactMode;
import app.family.AppSettings;
import app.family.ClockHours;
import app.family.EffectsMode;
import app.family.FocusStyle;
import app.update2.UpdateManager;
import app.weather.WeatherDisplay;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import providers.SystemProvider;

/**
 * Stores the option a settings page chose; the kind picks the setter (AppSettings, or the updater for
 * automatic updates), and the value is the option's key (an enum entry, a Boolean or an Integer).
 */
public final class SettingUpdater implements Function1 {
    public final int kind;

    public SettingUpdater(int kind) {
        this.kind = kind;
    }

    /** Kinds 0 to 18 each store one setting; any higher kind stores the clock's hour format. */
    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                AppSettings.setWeatherDisplay((WeatherDisplay) value);
                break;
            case 1:
                AppSettings.setDeviceCapacity((CompactMode) value);
                break;
            case 2:
                // Automatic updates: as the update settings' toggle, turning it on also starts a
                // download and a check.
                if (!value.equals(UpdateManager.INSTANCE.getAutoDownload().getValue())) {
                    new SystemProvider(22).invoke();
                }
                break;
            case 3:
                AppSettings.setFocusStyle((FocusStyle) value);
                break;
            case 4:
                AppSettings.setClockTextColor(((Number) value).intValue());
                break;
            case 5:
                AppSettings.setEffects((EffectsMode) value);
                break;
            case 6:
                AppSettings.setAutoCleanIdle((Boolean) value);
                break;
            case 7:
                AppSettings.setSettingsIconPosition(((Number) value).intValue());
                break;
            case 8:
                AppSettings.setSettingsIconVisibility(((Number) value).intValue());
                break;
            case 9:
                AppSettings.setOneRowHome((Boolean) value);
                break;
            case 10:
                AppSettings.setPeekNextRow((Boolean) value);
                break;
            case 11:
                AppSettings.setHomeColumns(((Number) value).intValue());
                break;
            case 12:
                AppSettings.setPlateStyle(((Number) value).intValue());
                break;
            case 13:
                AppSettings.setCompactDockCorners((Boolean) value);
                break;
            case 14:
                AppSettings.setDockSize(((Number) value).intValue());
                break;
            case 15:
                AppSettings.setAppNameStyle(((Number) value).intValue());
                break;
            case 16:
                AppSettings.setClockPosition(((Number) value).intValue());
                break;
            case 17:
                AppSettings.setClockSizeMode(((Number) value).intValue());
                break;
            default:
                AppSettings.setClockHours((ClockHours) value);
                break;
        }
        return Unit.INSTANCE;
    }
}
