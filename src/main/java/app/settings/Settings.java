package app.settings;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import app.family.AppSettings;

/**
 * The settings an InfoView follows. They are the flip-clock settings of AppSettings (the older
 * version of this code reads flipClockSeconds and flipClockSecondsStyle at the same place);
 * showDetails is the remaining flip-clock view flag, flipClockDimText.
 */
public final class Settings {
    public static final Settings INSTANCE = new Settings();
    /** Whether the view ticks: posts its RepeatingTask again each second. */
    public static final MutableState motionEnabled = AppSettings.flipClockSeconds;
    /** The view's style variant; callers clamp it to 0..1. */
    public static final MutableIntState variant = AppSettings.flipClockSecondsStyle;
    /** Whether the info line is drawn under the text. */
    public static final MutableState showDetails = AppSettings.flipClockDimText;

    private Settings() {
    }
}
