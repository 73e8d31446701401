package platform

import android.content.Context
import android.content.Intent

/**
 * The screensaver the firmware ships: the first dream service of another installed package, in
 * the flattened form that "screensaver_components" holds.
 */
object FirmwareScreensaver {
    fun component(context: Context): String? =
        context.packageManager.queryIntentServices(Intent("android.service.dreams.DreamService"), 0)
            .map { it.serviceInfo }
            .firstOrNull { it.packageName != context.packageName }
            ?.let { it.packageName + "/" + it.name }
}
