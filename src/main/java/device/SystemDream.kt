package device

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.provider.Settings
import platform.FirmwareScreensaver

/** The system's own screensaver (dream), started through the system UI's Somnambulator activity. */
object SystemDream {
    private val somnambulator = ComponentName("com.android.systemui", "com.android.systemui.Somnambulator")

    /** When the dream was last started, in elapsed realtime; -1 when never. */
    @Volatile
    @JvmField
    var startedAt = -1L

    /** When Home first lost focus after that start, in elapsed realtime; -1 when it has not. */
    @Volatile
    @JvmField
    var focusLostAt = -1L

    /**
     * Whether a system dream can start: the system screensaver is on, a dream is set or shipped, and
     * the Somnambulator activity exists.
     */
    @JvmStatic
    fun isAvailable(context: Context): Boolean = runCatching {
        val resolver = context.contentResolver
        // A missing "screensaver_enabled" counts as on, as in the platform's own default.
        Settings.Secure.getInt(resolver, "screensaver_enabled", 1) != 0 &&
            (!Settings.Secure.getString(resolver, "screensaver_components").isNullOrBlank() ||
                FirmwareScreensaver.component(context) != null) &&
            context.packageManager.getActivityInfo(somnambulator, 0) != null
    }.getOrDefault(false)

    /** Starts the system dream; false when it could not be started. */
    @JvmStatic
    fun start(context: Context): Boolean = runCatching {
        context.startActivity(
            Intent(Intent.ACTION_MAIN).setComponent(somnambulator).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
    }.isSuccess
}
