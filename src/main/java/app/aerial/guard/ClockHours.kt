package app.aerial.guard

import app.wallpaper.FilmWallpaper
import app.wallpaper.WallpaperFrames
import app.wallpaper2.AerialWallpaperState

/**
 * Main-thread work chosen by kind. Kind 8 runs after the film file came back from a stuck read
 * (WallpaperReloadTask): it publishes again whether wallpaper frames are copied, as FilmController
 * does when it marks the file stuck.
 */
class ClockHours(@JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            8 -> FilmWallpaper.appContext?.let {
                AerialWallpaperState.copyAllowed.value = WallpaperFrames.shouldCopyFrame(it)
            }
            else -> error("ClockHours kind $kind")
        }
    }
}
