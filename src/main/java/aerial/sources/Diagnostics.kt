/*
 * Gathers device, display, memory, power, network, home-intent, guard, permission, settings,
 * playback, input, profile and package state into one Markdown report, closed by a collapsible
 * log. buildReport is the entry point: it appends every section in a fixed order into one
 * StringBuilder, and each section is a bold heading followed by a fenced block. The smaller
 * functions each return a ready-made string or list of lines that buildReport drops into place.
 * Most reads are wrapped in runCatching, so a failed read becomes a placeholder such as "-",
 * "unknown" or "unreadable" instead of stopping the report. The object keeps no mutable state,
 * only constant package and tag lists and the three scrubbing patterns.
 */
package aerial.sources

import app.aerial.AerialSupport
import app.aerial.guard.GuardController
import app.aerial.guard.GuardHelper
import app.aerial.guard.SettingsRepository
import app.aerial.guard.KidsGuardKt
import app.family.AppSettings
import app.family.ClockHours
import app.family.EffectsMode
import app.cec.FrameJankMonitor
import app.util.isSetTopBox
import app.util.getSystemProperty
import app.util.isAudioVolumeFixed
import app.wallpaper.WallpaperFrames
import app.wallpaper2.AerialWallpaperState
import app.wallpaper2.AerialPlayer
import app.wallpaper2.AerialPhoneLink
import app.wallpaper2.DecoderCapabilities
import app.wallpaper2.PlaybackStatusTracker
import app.weather.WeatherLoader
import app.update2.UpdateManager
import app.update2.DeviceHelper
import android.Manifest
import android.accessibilityservice.AccessibilityServiceInfo
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.tv.TvInputInfo
import android.media.tv.TvInputManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.profileinstaller.ProfileVerifier
import java.io.File
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject
import app.orchard.tv.guard.HomeGuardService as Guard

/**
 * Builds the Markdown diagnostics report: device, home resolution,
 * takeover state, inputs, known packages and a scrubbed log.
 *
 * Everything here is read from what this process is allowed to see;
 * values that cannot be read are reported as such.
 */
object Diagnostics {

    /** Packages whose version is listed in the report when installed. */
    val launcherPackages = listOf(
        "com.mitv.tvhome",
        "com.xiaomi.mitv.settings",
        "com.xiaomi.mitv.tvplayer",
        "com.xiaomi.mitv.hyper.screensaver",
        "com.tcl.settings",
        "com.tcl.tv",
        "com.tcl.MultiScreenInteraction_TV",
        "com.tcl.appmarket2",
        "com.hisense.vidaaassistant",
        "com.jamdeo.tv.vod",
        "com.tianci.tv",
        "com.skyworth.tv",
        "com.coocaa.os.launcher",
        "com.konka.tvsettings",
        "com.stv.deskplatform",
        "com.sony.dtv.configsettings",
        "com.google.android.tvlauncher",
        "com.google.android.apps.tv.launcherx",
        "com.android.tv.settings",
        "com.dangbeimarket"
    )

    /** Log tags read back from logcat; everything else is silenced. */
    val logTags = listOf(
        "HaloQuizPause",
        "AerialGuard",
        "AerialUpdates",
        "AerialStream",
        "AerialWallpaper",
        "AerialKonkaSources",
        "AndroidRuntime"
    )

    // Addresses and tokens are scrubbed from every log line in the report.
    val ipAddressPattern = Regex("(?<![\\w.])(\\d{1,3}\\.){3}\\d{1,3}(?![\\w.])")
    /**
     * Matches six colon-separated pairs of hex digits in either case. For example,
     * "AA:bb:01:23:4f:5E" becomes "<mac>". Dash-separated forms do not match.
     */
    val macAddressPattern = Regex("(?i)\\b([0-9a-f]{2}:){5}[0-9a-f]{2}\\b")

    /**
     * Matches ":8790/" followed by one or more word characters, stopping at the first non-word
     * character. For example, ":8790/abc123?x" becomes ":8790/<token>?x".
     */
    val tokenPattern = Regex(":8790/\\w+")

    /**
     * Whether the ART profile has been applied, plus the size of the
     * compiled odex when one exists.
     */
    fun describeCompilation(context: Context): String {
        // The status future is given at most two seconds. A timeout or any other failure throws
        // inside runCatching and is reported with the exception's simple class name, for example
        // "profile state unknown (TimeoutException)".
        val profile = runCatching {
            val state = ProfileVerifier.getCompilationStatusAsync().get(2, TimeUnit.SECONDS)
            val code = state.profileInstallResultCode
            when (code) {
                // Result code for an Android version without profile support
                262144 ->
                    "profile state not readable on this Android"
                else -> "with profile=" + state.isCompiledWithProfile + ", profile waiting=" +
                    state.hasProfileEnqueuedForCompilation() + ", code=" + code
            }
        }.getOrElse { "profile state unknown (${it.javaClass.simpleName})" }

        // The ABIs are tried in list order and the first existing odex wins. Its size is
        // integer-divided by 1024, so 2,500,000 bytes reads "2441 KB". When no file exists, or the
        // lookup throws, "-" is reported.
        val odex = runCatching {
            // /data/app/…/base.apk → /data/app/…/oat/<abi>/base.odex
            val oat = File(File(context.applicationInfo.sourceDir).parentFile, "oat")
            listOf("arm", "arm64", "x86", "x86_64")
                .map { File(oat, "$it/base.odex") }
                .firstOrNull { it.exists() }
                ?.length()?.div(1024)
        }.getOrNull()?.let { "$it KB" } ?: "-"

        // The result has the form "with profile=true, profile waiting=false, code=1; odex 2441
        // KB".
        return "$profile; odex $odex"
    }

    /** "null" and "unreadable" mean very different things to someone
     *  staring at a screenshot, so they are not the same string. */
    fun readGlobalSetting(context: Context, key: String): String? =
        runCatching { Settings.Global.getString(context.contentResolver, key) }
            .getOrElse { "unreadable" }

    /**
     * The inputs as the framework lists them, one line each: id, type,
     * label, input state, parent and passthrough flag.
     */
    fun describeTvInputs(context: Context): List<String> {
        // Each early return yields a single explanatory line, so callers always get at least one
        // line to print.
        val manager = ContextCompat.getSystemService(context, TvInputManager::class.java)
            ?: return listOf("no TvInputManager")
        val inputs = runCatching { manager.getTvInputList() }.getOrNull()
            ?: return listOf("TvInputManager refused the list")
        if (inputs.isEmpty()) return listOf("TvInputManager lists no inputs")
        return inputs.map { input ->
            val state = runCatching { manager.getInputState(input.getId()) }.getOrElse { -1 }
            val label = runCatching { input.loadLabel(context).toString() }.getOrDefault("?")
            // Input types outside this list are printed as their raw integer constant.
            val type = when (val t = input.getType()) {
                TvInputInfo.TYPE_TUNER -> "tuner"
                TvInputInfo.TYPE_COMPOSITE -> "composite"
                TvInputInfo.TYPE_COMPONENT -> "component"
                TvInputInfo.TYPE_VGA -> "vga"
                TvInputInfo.TYPE_DVI -> "dvi"
                TvInputInfo.TYPE_HDMI -> "hdmi"
                TvInputInfo.TYPE_DISPLAY_PORT -> "dp"
                TvInputInfo.TYPE_SVIDEO -> "svideo"
                else -> "$t"
            }
            // The parent and passthrough parts are added only when present, so a plain HDMI input
            // line ends right after its state.
            val device = input.getParentId()?.let { " parent=$it" } ?: ""
            val passthrough = if (input.isPassthroughInput()) " passthrough" else ""
            "${input.getId()} type=$type \"$label\" state=$state$device$passthrough"
        }
    }

    /**
     * The last 200 lines of the app's own log tags, read once with -d.
     */
    fun readLogcat(): List<String> = try {
        // The -d flag dumps the buffer and exits instead of following it. The -t 400 flag limits
        // the dump to the most recent 400 entries before the tag filters trim it further.
        val command = listOf("logcat", "-d", "-v", "time", "-t", "400") +
            // Every level of these tags, and nothing from the rest
            logTags.map { "$it:V" } +
            listOf("*:S")
        val process = ProcessBuilder(command).redirectErrorStream(true).start()
        // Reading to end of stream waits until logcat exits on its own after the -d dump.
        val out = process.inputStream.bufferedReader().use { it.readLines() }
        process.destroy()
        // At most 200 lines survive, taken from the end, so the newest entries are kept.
        out.takeLast(200)
    } catch (e: Throwable) {
        // Throwable is caught, not only Exception, so even an error while starting the process
        // becomes one report line.
        listOf("logcat unreadable: $e")
    }

    /**
     * Every code block is opened and closed with a ``` line, so any line added inside a section
     * must stay between its pair of fences. Calls that are not wrapped in runCatching, such as the
     * settings casts or the hdmiN reads, let their exceptions propagate to the caller, and no
     * report is returned.
     */
    @SuppressLint("PrivateApi")
    fun buildReport(context: Context): String {
        val out = StringBuilder()
        out.appendLine("### Halo TV diagnostics")
        out.appendLine()
        out.appendLine("```")

        val pm = context.packageManager
        val self = context.packageName

        // From API 30 the installer comes from getInstallSourceInfo, and below that from the
        // deprecated getInstallerPackageName. A failure or an unknown installer prints as "-".
        val installer = runCatching {
            if (Build.VERSION.SDK_INT >= 30) {
                context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getInstallerPackageName(context.packageName)
            }
        }.getOrNull()
        out.appendLine("Halo TV     4.3 (360) standard, package $self, installer ${installer ?: "-"}")

        out.appendLine(
            "Device      ${Build.MANUFACTURER} / ${Build.BRAND} / " +
                "${Build.MODEL} (device ${Build.DEVICE}, product ${Build.PRODUCT}, " +
                "hardware ${Build.HARDWARE}, board ${Build.BOARD})"
        )
        // The security patch field only exists from API 23, so older releases print just the
        // version and SDK.
        out.appendLine(
            "Android     ${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT})" +
                if (Build.VERSION.SDK_INT >= 23) ", patch ${Build.VERSION.SECURITY_PATCH}" else ""
        )
        out.appendLine("Build       ${Build.DISPLAY}")
        out.appendLine("Fingerprint ${Build.FINGERPRINT}")

        // Read through the hidden SystemProperties; unset keys are skipped.
        for (key in listOf(
            "ro.board.platform",
            "ro.product.cpu.abi",
            "ro.config.low_ram",
            "ro.build.characteristics",
            "persist.vt.use_home_pkg"
        )) {
            // SystemProperties.get is static, so invoke receives null as its receiver. It returns
            // an empty string for unset keys, which the check below treats the same as a failed
            // read.
            val value = runCatching {
                Class.forName("android.os.SystemProperties")
                    .getMethod("get", String::class.java)
                    .invoke(null, key) as String
            }.getOrNull()
            if (value != null && value.isNotEmpty()) out.appendLine("  $key = $value")
        }

        // Continuation lines start with twelve spaces, so they line up under the values after the
        // twelve-character labels.
        @Suppress("DEPRECATION")
        val screen = ContextCompat.getSystemService(context, WindowManager::class.java)
            ?.defaultDisplay
            ?.let { display ->
                val metrics = DisplayMetrics()
                display.getRealMetrics(metrics)
                // The supported modes are joined with ", ". The refresh rate is rounded to whole
                // hertz by "%.0f", so 59.94 prints as "60Hz".
                val modes = if (Build.VERSION.SDK_INT >= 23) {
                    display.supportedModes.joinToString {
                        "${it.physicalWidth}x${it.physicalHeight}"
                    }
                } else "-"
                // The real display size above, the app's window size here
                val resources = context.resources.displayMetrics
                "${metrics.widthPixels}x${metrics.heightPixels} " +
                    "${metrics.densityDpi}dpi ${"%.0f".format(display.refreshRate)}Hz; " +
                    "modes $modes\n            " +
                    "window ${resources.widthPixels}x${resources.heightPixels}, " +
                    "pictures ${AerialWallpaperState.wallpaperWidth}x${AerialWallpaperState.wallpaperHeight}"
            } ?: "-"
        out.appendLine("Screen      $screen")

        val am = ContextCompat.getSystemService(context, ActivityManager::class.java)
        // totalMem is integer-divided by 1048576 to get MB, so 2,147,483,648 bytes prints as "2048
        // MB".
        val memory = if (am == null) {
            "-"
        } else {
            val mi = ActivityManager.MemoryInfo()
            am.getMemoryInfo(mi)
            "${mi.totalMem / 1048576} MB, low-RAM device=${am.isLowRamDevice}"
        }
        out.appendLine("Memory      $memory")

        // Each pair maps a short report name to a feature string. The pairs are printed as
        // "name=true|false" separated by spaces, for example "live_tv=false leanback=true …".
        val features = listOf(
            "live_tv" to PackageManager.FEATURE_LIVE_TV,
            "leanback" to PackageManager.FEATURE_LEANBACK,
            "hdmi_cec" to "android.hardware.hdmi.cec",
            "television" to PackageManager.FEATURE_TELEVISION
        ).joinToString(" ") { (name, flag) ->
            "$name=${pm.hasSystemFeature(flag)}"
        }
        val tv = isSetTopBox()
        // ifEmpty turns an empty property into null, so unset and empty both print as "-".
        val deviceType = getSystemProperty("ro.hdmi.device_type")?.ifEmpty { null } ?: "-"
        val characteristics = getSystemProperty("ro.build.characteristics")?.ifEmpty { null } ?: "-"
        val volume = isAudioVolumeFixed(context)
        // The sticky battery broadcast, read without registering a receiver
        val battery = runCatching {
            @Suppress("UnspecifiedRegisterReceiverFlag")
            context.registerReceiver(
                null,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            )
        }.getOrNull()
        // Missing extras fall back to -1, or false for present, so a box without a battery might
        // print "present=false level=-1/-1". When the sticky intent is null, the whole part is
        // "-".
        val power = battery?.let {
            "present=${it.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false)} " +
                "level=${it.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)}" +
                "/${it.getIntExtra(BatteryManager.EXTRA_SCALE, -1)} " +
                "plugged=${it.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)} " +
                "status=${it.getIntExtra(BatteryManager.EXTRA_STATUS, -1)}"
        } ?: "-"
        val output = "playback_device=$tv " +
            "(hdmi device_type=$deviceType, characteristics=$characteristics) " +
            "volume_fixed=$volume\n            features $features; battery $power"
        out.appendLine("Output      $output")

        val active = InputSourceHelper.getNetworkStatus(context)
        // The value is null below API 23, with no active network, without capabilities, or on any
        // exception, and null prints as "unknown". The early return@runCatching ends only the
        // lambda, not buildReport.
        val validated: Boolean? = runCatching {
            if (Build.VERSION.SDK_INT < 23) return@runCatching null
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager
            cm.getNetworkCapabilities(cm.activeNetwork)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }.getOrNull()
        out.appendLine(
            "Network     ${active.kind} vpn=${active.vpn} " +
                "internet_validated=${validated ?: "unknown"}"
        )
        out.appendLine("```")
        out.appendLine()

        out.appendLine("**Home**")
        out.appendLine("```")
        // MATCH_DEFAULT_ONLY resolves the current default home. When no default is set, the
        // platform may resolve to its chooser activity instead of a launcher.
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val resolved = pm.resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY)
        out.appendLine(
            "Resolves to " +
                (resolved?.activityInfo?.let { ai ->
                    "${ai.packageName}/${ai.name}"
                } ?: "-") +
                "  (${InputSourceHelper.getHomeStatus(context)})"
        )
        resolved?.activityInfo?.let { ai ->
            val exported = ai.exported
            // An activity counts as enabled only when both the activity and its application are
            // enabled.
            val enabled = ai.enabled && ai.applicationInfo.enabled
            // The activity counts as permitted when it declares no permission, or when this app
            // holds the one it declares.
            val perm = ai.permission
            out.appendLine(
                "  resolved exported=$exported enabled=$enabled " +
                    "permission=${perm ?: "none"} " +
                    "permitted=${perm == null || ContextCompat.checkSelfPermission(context, perm) == PackageManager.PERMISSION_GRANTED}"
            )
        }
        // Every activity that answers the home intent
        runCatching { pm.queryIntentActivities(home, 0) }
            .getOrElse { emptyList() }
            .forEach { ri ->
                val ai = ri.activityInfo
                // Flags of 0 list every home candidate, not just the default. If the query throws,
                // the candidate list is empty.
                out.appendLine("  candidate ${ai.packageName}/${ai.name} priority=${ri.priority}")
            }
        // What the running guard keeps away, per package
        Guard.instance?.launcherActivities?.let { keptAway ->
            for ((home, fakes) in keptAway) {
                out.appendLine("  guard keeps away $home: ${fakes.joinToString()}")
            }
        }
        out.appendLine("```")
        out.appendLine()

        out.appendLine("**Takeover**")
        out.appendLine("```")
        // A null restricted_blocked prints as "unknown". An empty list of other guards joins to
        // "", which ifEmpty turns into "none".
        val guard = SettingsRepository.readGuardStatus(context)
        out.appendLine(
            "Home Guard  configured=${guard.configured} enabled=${guard.enabled} " +
                "running=${guard.running}"
        )
        out.appendLine(
            "  recovery secure=${guard.secureSettingsGranted} " +
                "restricted_blocked=${guard.restrictedSettingsBlocked ?: "unknown"} " +
                "other_guards=${guard.otherGuardPackages.joinToString().ifEmpty { "none" }}"
        )
        // getMasterSyncAutomatically is static and reads the system-wide sync switch. A failure
        // prints "unknown".
        out.appendLine(
            "  system automatic sync: " +
                (runCatching { ContentResolver.getMasterSyncAutomatically() }.getOrNull() ?: "unknown")
        )
        // Live state of the running service, not the settings toggle
        out.appendLine(
            "  " + (Guard.instance?.let { service ->
                "key_filter=${
                (service.serviceInfo?.flags ?: 0) and
                    AccessibilityServiceInfo.FLAG_REQUEST_FILTER_KEY_EVENTS != 0
                } seen=${Guard.sawFirstKey} " +
                    "volume_lift_unseen=${GuardHelper.isVolumeLiftUnseen(service)} " +
                    "taken_volume_lift_seen=${GuardHelper.isVolumeLiftSeen(service)}"
            } ?: "key_filter=false")
        )
        // The listener counts as allowed only when this package appears among the enabled
        // notification listener packages.
        val listenerOk =
            context.packageName in NotificationManagerCompat.getEnabledListenerPackages(context)
        // The exact count is hidden and only bucketed at three. Five recent revivals print "3 or
        // more", and two print "fewer than 3".
        out.appendLine("Revival     notification listener allowed=$listenerOk, revivals in 10 min=" +
            if (GuardController.recentRevivals(context, System.currentTimeMillis()).size >= 3) "3 or more" else "fewer than 3"
        )
        val secureGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_SECURE_SETTINGS) == PackageManager.PERMISSION_GRANTED
        val sdk = Build.VERSION.SDK_INT
        // The checks short-circuit on SDK level. Overlay and WRITE_SETTINGS report true below 23
        // and install reports true below 26 without calling those APIs. describeInstallSource adds
        // its part with a leading space, or nothing.
        out.appendLine("Grants      " +
            "WRITE_SECURE_SETTINGS=$secureGranted " +
            "overlay=${sdk < 23 || Settings.canDrawOverlays(context)} " +
            "WRITE_SETTINGS=${sdk < 23 || Settings.System.canWrite(context)} " +
            "install=${sdk < 26 || pm.canRequestPackageInstalls()} " +
            "location=${ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED} " +
            "usage=${GuardHelper.hasUsageStatsAccess(context)}" +
            describeInstallSource(context))
        // A missing setting prints as "null", while a read that throws prints as "unreadable".
        out.appendLine("ADB         adb_enabled=${readGlobalSetting(context, "adb_enabled")} " +
            "keep_adb=${GuardController.keepAdb(context)} " +
            "guard_off_in_standby=${GuardController.guardOffInStandby(context)}")
        out.appendLine("            keep_adb_check=${GuardController.keepAdbCheck}")
        // A read that throws becomes "unreadable" and an unset key becomes the literal "null",
        // matching readGlobalSetting's convention.
        val enabled = runCatching {
            Settings.Secure.getString(context.contentResolver, "screensaver_enabled")
        }.getOrElse { "unreadable" } ?: "null"
        val components = runCatching {
            Settings.Secure.getString(context.contentResolver, "screensaver_components")
        }.getOrElse { "unreadable" } ?: "null"
        val ours = AerialWallpaperState.screensaverMode()
        out.appendLine("Screensaver enabled=$enabled components=$components Aerial's=$ours")
        // Reported only where the vendor's boot-app setting or our kept copy exists
        val bootApp = readSystemSetting(context, "boot_app_componentname")
        // The vendor boot-app value comes from the system table, while the kept copy lives in the
        // global table under its own key.
        val aerialBootApp = readGlobalSetting(context, "aerial_boot_app_componentname")
        if (bootApp != null || aerialBootApp != null) {
            // boot_app_mode is read only when one of the two component settings exists.
            val bootMode = readSystemSetting(context, "boot_app_mode")
            out.appendLine(
                "Boot app    boot_app_mode=$bootMode boot_app_componentname=$bootApp; " +
                    "install.sh kept ${aerialBootApp ?: "-"}"
            )
        }
        out.appendLine("Sounds     sound_effects_enabled=${readSystemSetting(context, "sound_effects_enabled")}")
        // effects.value is cast to EffectsMode, and clockHours.value to ClockHours below. A value
        // of another type throws a ClassCastException, which is not caught here.
        out.appendLine("Effects     ${(AppSettings.effects.value as EffectsMode).key}, lite=${AppSettings.isLiteEffects()}; " +
            AerialSupport.describeDeviceMemory(context))
        out.appendLine("Compiled    ${describeCompilation(context)}")
        out.appendLine("Frames      ${FrameJankMonitor.instance.describe()}")
        out.appendLine("Settings    focus=${AppSettings.getFocusStyle().key} " +
            "one_row=${AppSettings.isOneRowHome()} " +
            "columns=${AppSettings.getHomeColumns()} " +
            "peek=${AppSettings.peekNextRow.value} " +
            "names=${AppSettings.getAppNameStyle() == 1} " +
            "plate=${AppSettings.homePlate.value} " +
            "boot_source=${AppSettings.getBootSource() != null} " +
            "boot_app=${AppSettings.getBootApp()}")
        // hidden_sources prints only how many sources are hidden, not which ones.
        out.appendLine("            clock_hours=${(AppSettings.clockHours.value as ClockHours).key} " +
            "home_locked=${AppSettings.isHomeLocked()} " +
            "photo_minutes=${AppSettings.photoMinutes.intValue} " +
            "cec_switch=${AppSettings.getCecSwitch()} " +
            "hidden_sources=${AppSettings.getHiddenSources().size} " +
            "volume_external=${InputSourceHelper.readVolumeState(context).external}")

        // Cache use against its limit, in MB
        val cache = runCatching {
            // cacheSpace is read while holding the cache object's monitor. The pair is (used
            // bytes, limit bytes), and any failure drops the whole Aerials line.
            AerialPlayer.getCache(context).let { synchronized(it) { it.cacheSpace } to AerialPlayer.maxCacheBytes }
        }.getOrNull()
        if (cache != null) {
            val quality = AppSettings.getAerialQuality().key
            val selected = AerialPhoneLink.selectionInstance.getSelectedAerials(context).joinToString(",")
            // Both values are integer-divided to MB, so 314,572,800 of 1,073,741,824 bytes prints
            // "300/1024 MB".
            out.appendLine("Aerials     quality=$quality films=$selected " +
                "cache=${cache.first / 1048576}/${cache.second / 1048576} MB")
        }
        val decoder = DecoderCapabilities.INSTANCE.getCapabilities(context)
        out.appendLine("Aerial capabilities  advertised=${decoder.formats.joinToString(",")}, " +
            "legacy_trial=${DecoderCapabilities.INSTANCE.getAvailabilityStatus(context)}")

        out.appendLine("Aerial playback wallpaper: ${PlaybackStatusTracker.wallpaperStatus}; saver: ${PlaybackStatusTracker.screensaverStatus}")
        out.appendLine("Kids watch      ${KidsGuardKt.statusSummary()}")
        // Only the part after the last slash is kept, so "a/b/clip" prints "clip". An id with no
        // slash prints whole.
        val wallpaper = AerialWallpaperState.selectedId.substringAfterLast('/')
        out.appendLine("            wallpaper=$wallpaper always_moves=${AppSettings.isWallpaperAlwaysMoves()} " +
            "quality=${AppSettings.getAerialQuality().key} weather=${AppSettings.isShowWeather()} " +
            "saver_clock=${AppSettings.isScreensaverClock()}")
        // The film glass and weather lines appear only when their calls return non-null without
        // throwing.
        runCatching { WallpaperFrames.debugState(context) }.getOrNull()?.let {
            out.appendLine("            film glass $it")
        }
        runCatching { WeatherLoader.describeState() }.getOrNull()?.let {
            out.appendLine("Weather     $it")
        }

        out.appendLine("```")
        out.appendLine()

        out.appendLine("**Update check**")
        out.appendLine("```")
        // The update section is inserted verbatim between its fences, with no scrubbing.
        out.appendLine(UpdateManager.diagnostics())
        out.appendLine("```")
        out.appendLine()

        out.appendLine("**Brightness**")
        out.appendLine("```")
        // The line prints true exactly when getBacklightLevel returns non-null for its second
        // argument true.
        out.appendLine("Aerial can set it: " +
            (DisplayCompat.getBacklightLevel(context, true) != null))
        out.appendLine("  global picture_backlight=${readGlobalSetting(context, "picture_backlight")} " +
            "xiaomi_picture_backlight=${readGlobalSetting(context, "xiaomi_picture_backlight")}" +
            "  system screen_brightness=${readSystemSetting(context, "screen_brightness")} " +
            "mode=${readSystemSetting(context, "screen_brightness_mode")}")
        out.appendLine("```")
        out.appendLine()

        out.appendLine("**Inputs**")
        out.appendLine("```")
        // The framework's own input list comes first, then the sources this app shows, each marked
        // "shown:".
        for (line in describeTvInputs(context)) out.appendLine(line)
        for (source in InputSourceHelper.queryInputSources(context)) {
            // The target is the short component name when the intent has one, and otherwise its
            // data URI, which may be null.
            val target = source.intent.component?.flattenToShortString() ?: source.intent.data
            val index = source.getInputIndex()?.let { " input=${it.toInt()}" } ?: ""
            out.appendLine(
                "  shown: ${source.label} [${source.kind}] " +
                    "connected=${source.connected} -> $target$index id=${source.id}"
            )
        }
        // Xiaomi only
        if (Build.MANUFACTURER.equals("xiaomi", ignoreCase = true)) {
            // Global settings hdmi1 to hdmi4 are printed in order, with unset ones as "null". This
            // read is not wrapped in runCatching.
            out.appendLine("  hdmiN_order: " +
                (1..4).joinToString(" ") { n ->
                    "hdmi$n=${Settings.Global.getString(context.contentResolver, "hdmi$n")}"
                }
            )
        }
        out.appendLine("```")
        out.appendLine()

        // The matched device profile, with this device's model
        out.appendLine("**Device profile** (${DeviceHelper.getProfileSource(context)})")
        out.appendLine("```json")
        // "models" is set to this device's model first, and then every profile key is copied over
        // it. A "models" key in the profile replaces that value.
        JSONObject()
            .put("models", JSONArray(listOf(Build.MODEL)))
            .apply {
                val p: JSONObject = DeviceHelper.getProfile(context).toJson()
                for (key in p.keys()) put(key, p.get(key))
            }
            .let { out.appendLine(it.toString()) }
        out.appendLine("```")
        out.appendLine()

        out.appendLine("**Packages**")
        out.appendLine("```")
        // A package that is not installed throws inside runCatching and is skipped, so only
        // installed packages appear, in list order.
        for (pkg in launcherPackages) {
            val pi = runCatching { pm.getPackageInfo(pkg, 0) }.getOrNull()
                ?: continue
            // The disabled mark is added only when applicationInfo exists and reports enabled as
            // false.
            val disabled = if (pi.applicationInfo?.enabled == false) " (disabled)" else ""
            out.appendLine("$pkg ${pi.versionName}$disabled")
        }
        out.appendLine("```")

        // Both logs are scrubbed of tokens, IPs and MACs
        out.appendLine()
        // The details element folds the log away in Markdown renderers that allow this HTML. The
        // blank line after it lets the fenced block render inside.
        out.appendLine("<details><summary>Log</summary>")
        out.appendLine()
        out.appendLine("```")
        for (line in DiagLog.getRecentLines(150) as List<String>) out.appendLine(
            macAddressPattern.replace(
                ipAddressPattern.replace(tokenPattern.replace(line, ":8790/<token>"), "<ip>"),
                "<mac>"
            )
        )
        // The separator keeps the app's own recent lines apart from the logcat lines, which go
        // through the same scrubbing below.
        out.appendLine("--- logcat")
        for (line in readLogcat()) out.appendLine(
            macAddressPattern.replace(
                ipAddressPattern.replace(tokenPattern.replace(line, ":8790/<token>"), "<ip>"),
                "<mac>"
            )
        )
        out.appendLine("```")
        out.appendLine()
        out.appendLine("</details>")

        return out.toString()
    }

    /**
     * The package source, on Android 13+ only; empty below that.
     */
    fun describeInstallSource(context: Context): String {
        // Below API 33 the empty result adds nothing to the Grants line. From 33 the packageSource
        // integer is printed as is, or "unknown" when the read fails.
        if (Build.VERSION.SDK_INT < 33) return ""
        val source = runCatching {
            context.packageManager.getInstallSourceInfo(context.packageName).packageSource
        }.getOrNull()
        return " package_source=${source?.toString() ?: "unknown"}"
    }

    /**
     * The system-table counterpart of readGlobalSetting returns null for an unset key and
     * "unreadable" when the read throws.
     */
    fun readSystemSetting(context: Context, key: String): String? =
        runCatching { Settings.System.getString(context.contentResolver, key) }
            .getOrElse { "unreadable" }
}
