package screensaver

import app.family.AppSettings
import app.orchard.tv.MainActivity
import app.wallpaper2.AerialQuality
import app.wallpaper2.AerialWallpaperState
import app.wallpaper2.ScreensaverOption

/**
 * The screensaver's mode and the aerial quality chosen in the settings; the quality is null for
 * Auto, which leaves the choice to the decoder.
 */
val MainActivity.screensaverSettings: Pair<ScreensaverOption, AerialQuality?>
    get() = AerialWallpaperState.screensaverMode() to AppSettings.getAerialQuality().takeIf { it != AerialQuality.Auto }
