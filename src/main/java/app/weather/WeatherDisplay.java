package app.weather;

import app.orchard.tv.R;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * How the home screen shows the weather. It is stored as the two flags "show_weather" and
 * "simple_weather"; the key is what the phone page sends.
 */
public enum WeatherDisplay {
    Off("off"),
    Simple("simple"),
    Detailed("detailed");

    public static final EnumEntries<WeatherDisplay> entries = EnumEntriesKt.enumEntries(values());

    public final String key;

    WeatherDisplay(String key) {
        this.key = key;
    }

    /** Every choice in declaration order. */
    public static EnumEntries<WeatherDisplay> getEntries() {
        return entries;
    }

    /** The string resource that labels this choice in the settings. */
    public int getLabelRes() {
        switch (this) {
            case Off:
                return R.string.weather_display_off;
            case Simple:
                return R.string.weather_display_simple;
            default:
                return R.string.weather_display_detailed;
        }
    }
}
