package platform

import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Build
import android.view.Display

/** Facts about the screen the wallpaper is drawn for. */
object Displays {
    /**
     * How many panel pixels stand behind one UI pixel: a 1920x1080 UI on a 3840x2160 panel gives
     * 2. It is 1 where the mode cannot be read or the panel is not larger.
     */
    fun renderScale(context: Context): Float {
        if (Build.VERSION.SDK_INT < 23) return 1f
        val display = context.getSystemService(DisplayManager::class.java)?.getDisplay(Display.DEFAULT_DISPLAY)
            ?: return 1f
        val mode = display.mode
        val metrics = context.resources.displayMetrics
        val ui = maxOf(metrics.widthPixels, metrics.heightPixels)
        val panel = maxOf(mode.physicalWidth, mode.physicalHeight)
        if (ui <= 0 || panel <= ui) return 1f
        return panel.toFloat() / ui
    }
}
