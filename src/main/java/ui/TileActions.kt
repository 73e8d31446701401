package ui

import aerial.sources.DiagLog
import android.content.Context
import android.content.Intent
import app.wallpaper2.ScreensaverOption

/** What opening a tile or choosing a screensaver involves beyond the start itself. */
object TileActions {

    /**
     * Whether [mode] shows only in Home's own view, so it can't be handed to the system's dream:
     * the user's videos play in Home's player, and the resumed desktop is Home itself.
     */
    @JvmStatic
    fun needsOwnView(mode: ScreensaverOption): Boolean =
        mode == ScreensaverOption.Videos || mode == ScreensaverOption.DesktopResume

    /** Writes what is being opened to the diagnostic log. */
    @JvmStatic
    fun track(context: Context, intent: Intent) {
        val target = intent.component?.flattenToShortString() ?: intent.`package` ?: intent.data?.toString() ?: intent.action
        DiagLog.log("opening $target from ${context.javaClass.simpleName}")
    }
}
