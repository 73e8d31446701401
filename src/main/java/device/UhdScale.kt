package device

import android.app.Activity
import android.os.Build

/**
 * How much larger than the UI the screen is drawn: the panel's physical width over the window's,
 * so a 1920-wide UI on a 3840-wide panel draws at 2. The "uhd_canvas" prefs can force it on or off,
 * and a canvas found too slow falls back to 1 on the next start.
 */
object UhdScale {
    /** Why the last [scale] came out as it did. */
    @JvmField
    var reason = "not read"

    @JvmStatic
    fun scale(activity: Activity): Float {
        // The canvas records into a RenderNode, which needs API 29.
        if (Build.VERSION.SDK_INT < 29) {
            reason = "API ${Build.VERSION.SDK_INT}"
            return 1.0f
        }
        val prefs = activity.getSharedPreferences("uhd_canvas", 0)
        val forced = if (prefs.contains("forced")) prefs.getBoolean("forced", false) else null
        if (forced == false) {
            reason = "forced off"
            return 1.0f
        }
        if (forced == null && prefs.getBoolean("slow", false)) {
            reason = "too slow before (${prefs.getString("slow_why", "")})"
            return 1.0f
        }
        val screen = if (Build.VERSION.SDK_INT >= 30) activity.display else {
            @Suppress("DEPRECATION")
            activity.windowManager.defaultDisplay
        }
        val mode = screen?.mode
        val width = activity.resources.displayMetrics.widthPixels
        if (mode == null || width <= 0) {
            reason = "no display mode"
            return 1.0f
        }
        val panel = maxOf(mode.physicalWidth, mode.physicalHeight)
        val window = maxOf(width, activity.resources.displayMetrics.heightPixels)
        val scale = panel.toFloat() / window
        if (scale <= 1.0f) {
            reason = "panel ${mode.physicalWidth}x${mode.physicalHeight} is the UI's size"
            return 1.0f
        }
        reason = (if (forced == true) "forced on, " else "") + "panel ${mode.physicalWidth}x${mode.physicalHeight} over a $window-wide UI"
        return scale
    }
}
