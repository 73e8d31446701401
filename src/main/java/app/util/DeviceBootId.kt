// Boot identity helpers of the SystemUtilsKt facade.
@file:JvmName("SystemUtilsKt")
@file:JvmMultifileClass

package app.util

import aerial.sources.BootStateTracker
import android.content.Context
import android.os.Build
import android.provider.Settings
import app.family.PinPreferences

/**
 * On SDK 24 and later the global boot_count setting gives "boot-<count>", e.g. "boot-42". Older
 * SDKs and failed reads fall back to PinPreferences.sessionId, this process's random id.
 */
fun getDeviceBootId(context: Context): String = (
    if (Build.VERSION.SDK_INT >= 24) {
        runCatching { Settings.Global.getInt(context.contentResolver, "boot_count") }.getOrNull()
            ?.let { "boot-$it" }
    } else {
        null
    }
    ) ?: PinPreferences.sessionId

/**
 * Identifies the current boot: the kernel's boot id when it can be read, otherwise the id
 * getDeviceBootId gives.
 */
fun readBootId(context: Context): String = BootStateTracker.getBootId() ?: getDeviceBootId(context)
