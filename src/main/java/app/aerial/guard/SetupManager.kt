package app.aerial.guard

import aerial.sources.HotelBacklightHelper
import aerial.sources.InputSourceHelper
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.player.SettingsScreenKt

/** Whether each step of the setup guide ([SetupStep]) is done, and the system page that does it. */
object SetupManager {
    /** The setup guide's steps. */
    @JvmField
    val instance = this

    /** True when [step] is done: its access is granted, or this app is the default home. */
    @JvmStatic
    fun isCompleted(context: Context, step: SetupStep): Boolean {
        val pkg = context.packageName
        return when (step) {
            SetupStep.Usage -> GuardHelper.hasUsageStatsAccess(context)
            SetupStep.Battery ->
                (context.getSystemService(Context.POWER_SERVICE) as PowerManager?)?.isIgnoringBatteryOptimizations(pkg) == true
            SetupStep.Autostart ->
                ContextCompat.checkSelfPermission(context, Manifest.permission.RECEIVE_BOOT_COMPLETED) == PackageManager.PERMISSION_GRANTED
            SetupStep.Home ->
                context.packageManager.resolveActivity(
                    Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), PackageManager.MATCH_DEFAULT_ONLY,
                )?.activityInfo?.packageName == pkg
            SetupStep.Accessibility -> SettingsRepository.readGuardStatus(context).enabled == true
            SetupStep.Restricted -> SettingsRepository.readGuardStatus(context).restrictedSettingsBlocked != true
            SetupStep.Notification -> pkg in NotificationManagerCompat.getEnabledListenerPackages(context)
            SetupStep.Overlay -> Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context)
        }
    }

    /** The system pages that do [step], the most direct first. */
    @JvmStatic
    fun intents(context: Context, step: SetupStep): List<Intent> {
        val app = Uri.fromParts("package", context.packageName, null)
        val details = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, app)
        return when (step) {
            SetupStep.Usage -> listOf(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS, app), Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
            SetupStep.Battery -> listOf(
                Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, app),
                Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS),
            )
            SetupStep.Autostart -> listOf(details)
            SetupStep.Home -> listOf(Intent(Settings.ACTION_HOME_SETTINGS), Intent("android.settings.MANAGE_DEFAULT_APPS_SETTINGS"))
            SetupStep.Accessibility -> listOf(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
            SetupStep.Restricted -> listOf(details)
            SetupStep.Notification -> listOf(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
            SetupStep.Overlay -> listOf(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, app), Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION))
        }
    }

    /**
     * Opens the system page of [step] (the TV's settings when none of its own pages is there).
     * When none opens, shows the guide of the step, [titleRes] and [messageRes], instead.
     */
    @JvmStatic
    fun openStep(context: Context, step: SetupStep, titleRes: Int, messageRes: Int) {
        val candidates = intents(context, step) + InputSourceHelper.buildSettingsFallback(context)
        val intent = InputSourceHelper.resolveFirstIntent(context, *candidates.toTypedArray())
        val opened = runCatching { context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }.isSuccess
        if (!opened) {
            HotelBacklightHelper.instance.showGuardHelp(context, titleRes, messageRes, SettingsScreenKt.loadWallpaper())
        }
    }
}
