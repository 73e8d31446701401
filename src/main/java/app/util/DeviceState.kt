// Device state helpers of the SystemUtilsKt facade.
@file:JvmName("SystemUtilsKt")
@file:JvmMultifileClass

package app.util

import android.app.KeyguardManager
import android.content.Context
import android.os.PowerManager
import android.provider.Settings
import device.TvDevice

/**
 * True when the last install or update was less than 120 000 ms (two minutes) ago. A wall clock
 * set back makes the difference negative, which also gives true; a failed lookup gives false.
 */
fun isRecentlyInstalled(context: Context) = runCatching {
    System.currentTimeMillis() -
        context.packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime < 120_000
}.getOrDefault(false)

/**
 * Requires a TV device, an interactive screen, a keyguard that isn't reported locked (a missing
 * KeyguardManager counts as unlocked) and a tv_power_mode other than "QUICK". An unset setting
 * passes, but a failed read returns false.
 */
fun isTvInteractive(context: Context): Boolean {
    if (!TvDevice.isTv(context)) return false
    val powerManager = androidx.core.content.ContextCompat.getSystemService(context, PowerManager::class.java) as PowerManager?
    return powerManager?.isInteractive == true &&
        (androidx.core.content.ContextCompat.getSystemService(context, KeyguardManager::class.java) as KeyguardManager?)?.isKeyguardLocked != true &&
        runCatching {
            Settings.Global.getString(context.contentResolver, "tv_power_mode") != "QUICK"
        }.getOrDefault(false)
}
