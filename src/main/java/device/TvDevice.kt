package device

import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration

/** Whether this device is a TV. */
object TvDevice {
    /** True when the UI mode is television or the device declares the leanback feature. */
    @JvmStatic
    fun isTv(context: Context): Boolean =
        (context.getSystemService(UiModeManager::class.java))?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION ||
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
}
