package guard

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.util.Log
import androidx.core.content.ContextCompat

/**
 * Keeps the system screensaver pointed at this app's dream. It can act only where the app holds
 * WRITE_SECURE_SETTINGS and declares a dream service.
 */
object ScreensaverGuard {
    private const val TAG = "AerialGuard"

    /** The app's own dream service, or null when the package declares none. */
    fun dream(context: Context): ComponentName? =
        context.packageManager.queryIntentServices(
            Intent("android.service.dreams.DreamService").setPackage(context.packageName), 0
        ).firstOrNull()?.serviceInfo?.let { ComponentName(it.packageName, it.name) }

    /** True when the app may write secure settings and has a dream to point them at. */
    fun isInstalled(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, "android.permission.WRITE_SECURE_SETTINGS") ==
            PackageManager.PERMISSION_GRANTED && dream(context) != null

    /** Turns the system screensaver on and points it at this app's dream. */
    fun apply(context: Context) {
        val own = dream(context) ?: return
        runCatching {
            val resolver = context.contentResolver
            Settings.Secure.putInt(resolver, "screensaver_enabled", 1)
            if (Settings.Secure.getString(resolver, "screensaver_components") != own.flattenToString()) {
                check(Settings.Secure.putString(resolver, "screensaver_components", own.flattenToString()))
            }
        }.exceptionOrNull()?.let { Log.w(TAG, "could not point the system screensaver at the dream", it) }
    }

    /** With immediate, the dream also starts when the screen would go to sleep. */
    fun setImmediate(context: Context, immediate: Boolean) {
        runCatching {
            Settings.Secure.putInt(context.contentResolver, "screensaver_activate_on_sleep", if (immediate) 1 else 0)
        }.exceptionOrNull()?.let { Log.w(TAG, "could not change when the screensaver starts", it) }
    }
}
