package aerial.sources

import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.app.Notification
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Icon
import android.hardware.display.DisplayManager
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.AudioTrack
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import android.os.Handler
import android.os.SystemClock
import android.provider.Settings
import android.text.TextPaint
import android.view.Display
import app.util.containsEmoji
import app.util.forEachEmojiRun
import app.update2.DeviceHelper
import java.math.RoundingMode
import java.text.Bidi

/**
 * Cross-API helpers for text drawing, audio devices and system services,
 * plus the OEM backlight reader and the UI scale decision.
 */
object DisplayCompat {

    /** Backlight percentage read ahead of the vendor helper in [getBacklightLevel]. */
    var cachedBacklightPercent: Int? = null

    /** [getBacklightLevel] returns null while the elapsed realtime is below this. */
    @Volatile var nextProbeTime: Long = 0

    /**
     * From API 23 the platform reports the active network directly. Older releases have no such
     * call, so the first listed network whose type matches the active connection is returned
     * instead.
     */
    fun activeNetwork(cm: ConnectivityManager): Network? {
        if (Build.VERSION.SDK_INT >= 23) return cm.activeNetwork
        val info = @Suppress("DEPRECATION") cm.activeNetworkInfo
        // A missing or disconnected active network gives null, with no scan of the network list.
        if (info == null || !info.isConnected) return null
        val type = info.type
        @Suppress("DEPRECATION")
        return cm.allNetworks.firstOrNull { net ->
            @Suppress("DEPRECATION")
            val netInfo = cm.getNetworkInfo(net)
            netInfo != null && netInfo.type == type
        }
    }

    /**
     * Canvas.drawTextRun exists from API 23 only, and needs 0 <= contextStart <= start <= end <=
     * contextEnd <= text.length.
     */
    fun drawTextRunSeq(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        contextStart: Int, contextEnd: Int, x: Float, y: Float,
        isRtl: Boolean, paint: Paint,
    ) {
        canvas.drawTextRun(text, start, end, contextStart, contextEnd, x, y, isRtl, paint)
    }

    fun drawCharRun(
        canvas: Canvas, cs: CharArray, start: Int, end: Int,
        contextStart: Int, contextEnd: Int, x: Float, y: Float,
        isRtl: Boolean, paint: Paint,
    ) {
        canvas.drawTextRun(cs, start, end, contextStart, contextEnd, x, y, isRtl, paint)
    }

    /**
     * Draw [text] with [paint]'s alignment honoured. Text that holds emoji
     * and needs no bidi handling is drawn left-aligned in segments, the emoji
     * runs with a fill-and-stroke style; everything else goes straight
     * through [Canvas.drawText]. The paint's align, style and stroke width
     * are restored afterwards.
     */
    fun drawAlignedText(canvas: Canvas, text: String, x: Float, y: Float, paint: Paint) {
        // Mixed-direction text would be laid out wrongly by left-to-right segment drawing, so it
        // takes the plain path, as does text without emoji.
        if (!containsEmoji(text) || Bidi.requiresBidi(text.toCharArray(), 0, text.length)) {
            canvas.drawText(text, x, y, paint); return
        }
        val savedAlign = paint.textAlign
        val savedStyle = paint.style
        val savedStrokeW = paint.strokeWidth
        var startX = x
        when (savedAlign) {
            // Segments are drawn left-aligned, so the start moves back by the full or half width.
            // For example, a 120 px wide text centred at x = 300 starts at 240.
            Paint.Align.CENTER -> startX -= paint.measureText(text) / 2f
            Paint.Align.RIGHT -> startX -= paint.measureText(text)
            else -> {}
        }
        // The paint belongs to the caller, so its align, style and stroke are restored even when
        // drawing throws.
        try {
            paint.textAlign = Paint.Align.LEFT
            // End of the last segment drawn so far.
            var lastEnd = 0
            // Runs must come in ascending, non-overlapping order. Each one draws the plain gap
            // before it and then the emoji run, and an empty gap is skipped by drawTextSegment.
            forEachEmojiRun(text) { runStart, runEnd ->
                drawTextSegment(paint, text, savedStyle, savedStrokeW,
                    canvas, startX, y, lastEnd, runStart, false)
                drawTextSegment(paint, text, savedStyle, savedStrokeW,
                    canvas, startX, y, runStart, runEnd, true)
                lastEnd = runEnd
            }
            // This draws the text after the last emoji run, or the whole text when no run was
            // reported.
            drawTextSegment(paint, text, savedStyle, savedStrokeW,
                canvas, startX, y, lastEnd, text.length, false)
        } finally {
            paint.textAlign = savedAlign
            paint.style = savedStyle
            paint.strokeWidth = savedStrokeW
        }
    }

    /**
     * Draw [text][tStart, tEnd) at (base + advance of the text before
     * [tStart], yBase). Emoji segments use a fill-and-stroke style with a
     * stroke of 2.5% of the text size; other segments use [savedStyle] and
     * [savedStrokeW]. API 23+ draws with [Canvas.drawTextRun], older
     * releases with [Canvas.drawText].
     */
    fun drawTextSegment(
        paint: Paint, text: String, savedStyle: Paint.Style, savedStrokeW: Float,
        canvas: Canvas, base: Float, yBase: Float,
        tStart: Int, tEnd: Int, isEmoji: Boolean,
    ) {
        if (tStart == tEnd) return
        // The offset is measured from the start of the whole text rather than summed per segment,
        // so each segment lands where a full-text layout would put it.
        val xOffset = if (tStart == 0) 0f
            else if (Build.VERSION.SDK_INT >= 23)
                paint.getRunAdvance(text, 0, text.length, 0, text.length, false, tStart)
            else paint.measureText(text, 0, tStart)
        paint.style = if (isEmoji) Paint.Style.FILL_AND_STROKE else savedStyle
        // The stroke is 2.5% of the text size, so 40 px text gets a 1 px stroke.
        paint.strokeWidth = if (isEmoji) paint.textSize * 0.025f else savedStrokeW
        if (Build.VERSION.SDK_INT >= 23)
            // The whole string is passed as context, so shaping at segment edges sees the
            // neighbouring characters.
            canvas.drawTextRun(text, tStart, tEnd, 0, text.length,
                base + xOffset, yBase, false, paint)
        else
            canvas.drawText(text, tStart, tEnd, base + xOffset, yBase, paint)
    }

    /**
     * Context.getSystemService(Class) and getSystemServiceName exist from API 23. Both give null
     * for a class with no system service.
     */
    fun getAppOpsManager(context: Context): Any? = context.getSystemService(AppOpsManager::class.java)

    fun getSystemServiceOf(context: Context, c: Class<*>): Any? = context.getSystemService(c)

    fun getSystemServiceName(context: Context, c: Class<*>): String? = context.getSystemServiceName(c)

    /**
     * Paint.hasGlyph exists from API 23.
     */
    fun hasGlyphFor(paint: TextPaint, s: String): Boolean = paint.hasGlyph(s)

    /**
     * `true` when the device of [ref] or, when [ref] is null, any output
     * device is of a Bluetooth type.
     */
    fun hasSupportedAudioDevice(manager: AudioManager, ref: AudioDeviceInfo?): Boolean {
        // The BLE device types are added only on the releases that define them (31 and 33).
        val supported = mutableSetOf(
            AudioDeviceInfo.TYPE_BLUETOOTH_A2DP,
            AudioDeviceInfo.TYPE_BLUETOOTH_SCO,
        ).apply {
            if (Build.VERSION.SDK_INT >= 31) {
                add(AudioDeviceInfo.TYPE_BLE_HEADSET)
                add(AudioDeviceInfo.TYPE_BLE_SPEAKER)
            }
            if (Build.VERSION.SDK_INT >= 33) add(AudioDeviceInfo.TYPE_BLE_BROADCAST)
        }
        // With a ref, only its device is checked. Its j must hold an AudioDeviceInfo, otherwise
        // the cast throws.
        val enumerated = if (ref != null) arrayOf(ref)
            else manager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
        // An empty device list gives false.
        return enumerated.any { it.type in supported }
    }

    /** `true` when `com.tcl.settings` is installed or [PlatformCompat] reports a backlight level. */
    fun isTclDevice(context: Context): Boolean =
        runCatching { context.packageManager.getPackageInfo("com.tcl.settings", 0) }.isSuccess
                || app.util.getBacklightLevel(context) != null

    /**
     * The TV's picture backlight as a fraction, or null when it can't be
     * read. Tries the vendor readers in turn and, on devices without a
     * known vendor path, falls back to the system screen brightness
     * (0..255). With [vendorOnly] set, extra vendor readers are asked
     * before that fallback.
     */
    fun getBacklightLevel(context: Context, vendorOnly: Boolean): Float? {
        val now = SystemClock.elapsedRealtime()
        // No probe runs before nextProbeTime; callers get null instead.
        if (now < nextProbeTime) return null
        if (InputSourceHelper.isLauncherPresent(context)) return null
        val dbg = PictureManagerHelper.INSTANCE.readBacklight(context)
        // For example, a reading of 75 gives 7.5.
        if (dbg != null) return dbg / 10f
        val dlp = InputSourceHelper.getDlpLumens()?.toFloat()
        // This value is returned unscaled.
        if (dlp != null) return dlp
        if (DeviceHelper.findSettingsPackage(context) != null) {
            // A settings package that reports backlight as unsupported ends the search with null,
            // without trying the later readers.
            if (DeviceHelper.backlightUnsupported) return null
            val level = DeviceHelper.getBacklightLevel(context)
            // For example, 60 gives 0.6. A null level falls through to the later readers.
            if (level != null) return level / 100f
        }
        val resolver = context.contentResolver
        if (isTclDevice(context)) {
            val tcl = DeviceHelper.getGraphicBacklight(context)
                ?: app.util.getBacklightLevel(context)
            if (tcl != null) return tcl / 100f
        }
        if (!hasBacklightSetting(context)) {
            // This branch never returns null. It tries the cached percent, then the reader, then
            // the stored value if it lies in 1..100, and finally 50.
            if (GraphicsScope.isBacklightSupported(context)) {
                val tv = cachedBacklightPercent ?: GraphicsScope.readBacklight(context)
                    ?: context.getSharedPreferences("aerial", Context.MODE_PRIVATE)
                        .getInt("mitv_backlight", -1)
                        .takeIf { it in 1..100 }
                    ?: 50
                return tv / 100f
            }
            // If any of these packages is installed, the result is null and the screen-brightness
            // fallback is never reached.
            val miPackages = listOf("com.xiaomi.mitv.settings", "com.mitv.settings",
                "com.xiaomi.mitv.tvmanager")
            if (miPackages.any { runCatching { context.packageManager.getPackageInfo(it, 0) }.isSuccess }) {
                return null
            }
            // The match is case-sensitive and checks both manufacturer and brand.
            val xiaomiDevice = listOf(Build.MANUFACTURER, Build.BRAND)
                .any { it.contains("Xiaomi") || it.contains("Redmi") }
            if (xiaomiDevice) return null
            // Every return@run below ends at the final return null.
            run {
                if (isTclDevice(context)) return@run
                if (runCatching { context.packageManager.getPackageInfo("com.sony.dtv.configsettings", 0) }.isSuccess
                        || Build.MANUFACTURER.contains("Sony")) return@run
                val jamdeoTv = listOf("com.jamdeo.tv.vod", "com.hisense.vidaaassistant")
                if (jamdeoTv.any { runCatching { context.packageManager.getPackageInfo(it, 0) }.isSuccess }) {
                    return@run
                }
                val isLgTv = runCatching { context.packageManager.getPackageInfo("com.stv.globalsetting", 0) }.isSuccess

                // Settings.System.canWrite exists from API 23, so older releases skip that check.
                if (!isLgTv && !InputSourceHelper.hasHomeService(context)
                        && !DeviceHelper.getProfile(context).ignoresScreenBrightness
                        && (Build.VERSION.SDK_INT < 23 || Settings.System.canWrite(context))) {
                    if (vendorOnly) {
                        val v = TianciClient.INSTANCE.getBacklight(context)
                        if (v != null) return v / 100f
                        // A ready client that gave no value means null, with no fallback to other
                        // readers.
                        if (TianciClient.ready) return null
                    }
                    val hb = if (vendorOnly) HotelBacklightHelper.instance.readBacklight(context) else null
                    // Screen brightness runs 0..255, so the default of 128 gives about 0.502 and
                    // 255 gives 1.0.
                    return if (hb != null) hb / 100f
                        else Settings.System.getInt(resolver, "screen_brightness", 128) / 255f
                }
            }
            return null
        }

        // This point is reached only when the picture_backlight setting exists.
        val secureGranted = androidx.core.content.ContextCompat.checkSelfPermission(context,
            "android.permission.WRITE_SECURE_SETTINGS") == PackageManager.PERMISSION_GRANTED
        if (secureGranted) {
            val xiaomi = Settings.Global.getString(resolver, "xiaomi_picture_backlight")?.toIntOrNull()
            // The value is clamped first, so 150 gives 1.0.
            if (xiaomi != null) return xiaomi.coerceIn(0, 100) / 100f
            // A missing or unparsable value gives the default of 50, i.e. 0.5. This value is not
            // clamped.
            return Settings.Global.getInt(resolver, "picture_backlight", 50) / 100f
        }
        return null
    }

    /**
     * This returns the op mode rather than throwing SecurityException. Requires API 23.
     */
    fun noteProxyOp(manager: AppOpsManager, op: String, pkg: String): Int = manager.noteProxyOpNoThrow(op, pkg)

    /**
     * Gives null when the permission has no app op.
     */
    fun permissionToOpName(s: String): String? = AppOpsManager.permissionToOp(s)

    /**
     * Callbacks run on the handler's thread. AudioManager.registerAudioDeviceCallback exists from
     * API 23.
     */
    fun registerDeviceCallback(context: Context, callback: AudioDeviceCallback, handler: Handler) {
        (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).registerAudioDeviceCallback(callback, handler)
    }

    /** Result of the first [getUiScale] call. */
    @Volatile var cachedUiScale: Float? = null

    /** Why [getUiScale] chose its value. */
    var scaleReason: String = "not asked"

    /**
     * UI scale factor: 2 when the physical display mode (or the TCL panel
     * resolution) is at least twice the UI size and either the device
     * reports a 4K UI plane with the `forced` preference set to true, else 1.
     * `forced`: `null` = automatic, `true` = on, `false` = off. The decision
     * is cached and its reason kept in [scaleReason].
     */
    fun getUiScale(context: Context): Float {
        // The first result holds for the process, so later preference changes apply only once
        // cachedUiScale is reset.
        cachedUiScale?.let { return it }
        val prefs = context.getSharedPreferences("uhd_canvas", Context.MODE_PRIVATE)
        // One-shot migration: drop any 'forced' entry stored before it.
        if (!prefs.getBoolean("halo_4k_removed", false)) {
            // apply() updates the in-memory preferences at once, so the read below already sees
            // the removal.
            prefs.edit().remove("forced").putBoolean("halo_4k_removed", true).apply()
        }
        val forced = if (prefs.contains("forced")) prefs.getBoolean("forced", false) else null
        val scale = when {
            Build.VERSION.SDK_INT < 29 -> { scaleReason = "before Android 10"; 1f }
            forced == false -> { scaleReason = "forced off"; 1f }
            // The slow flag counts only in automatic mode; forced on ignores it.
            forced == null && prefs.getBoolean("slow", false) -> { scaleReason = "off: " + prefs.getString("slow_why", "too slow"); 1f }
            else -> {
                val dm = context.getSystemService(Context.DISPLAY_SERVICE) as? DisplayManager
                val display = dm?.getDisplay(Display.DEFAULT_DISPLAY)
                if (display == null) {
                    scaleReason = "no display"; 1f
                } else {
                    val metrics = context.resources.displayMetrics
                    // The longer side of the UI is used, e.g. 1920 for a 1920x1080 UI.
                    val uiMax = maxOf(metrics.widthPixels, metrics.heightPixels)
                    val mode = display.mode
                    val panel = maxOf(mode.physicalWidth, mode.physicalHeight)
                    when {
                        // Only the exact value "true" counts. Any other value or a failed read
                        // turns automatic mode off.
                        forced == null && getSystemProperty("ro.feature.graphics_4kui") != "true" -> { scaleReason = "auto: no 4K UI plane (mode ${panel} for a ${uiMax} UI)"; 1f }
                        else -> {
                            // Width part of the TCL panel resolution ("WIDTHxHEIGHT").
                            val panel4k = getSystemProperty("ro.odm.tcl.panel_resolution")?.substringBefore('x')?.toIntOrNull()
                            // For example, "3840x2160" gives 3840. An unparsable value counts as
                            // 0, so the display mode decides.
                            val pan4K = maxOf(panel, panel4k ?: 0)
                            when {
                                // Automatic mode always ends at 1 here, so only forced on reaches
                                // the branch below.
                                forced == null -> { scaleReason = "auto: off until a 4K UI plane is seen to show it (${pan4K} for a ${uiMax} UI)"; 1f }
                                // For example, 3840 for a 1920 UI gives 2, while 2560 gives 1. A
                                // zero UI size never scales.
                                uiMax > 0 && pan4K >= uiMax * 2 -> {
                                    scaleReason = "${if (forced == true) "forced" else "auto"}: ${pan4K} for a ${uiMax} UI"
                                    2f
                                }
                                else -> { scaleReason = "mode ${panel} for a ${uiMax} UI"; 1f }
                            }
                        }
                    }
                }
            }
        }
        // Every outcome is cached, including "no display".
        cachedUiScale = scale
        return scale
    }

    fun clearLargeIcon(builder: Notification.Builder) {
        // The Icon? cast selects the Icon overload (API 23) rather than the Bitmap one; null
        // clears the icon.
        builder.setLargeIcon(null as Icon?)
    }

    fun applyPreferredDevice(track: AudioTrack, dev: AudioDeviceInfo?) {
        // Null clears the preference and restores default routing.
        track.setPreferredDevice(dev)
    }

    /**
     * Step [pct] to the next multiple of 5 upwards when [direction] is
     * positive, else downwards, clamped to 1..100.
     */
    fun roundPercent(pct: Int, direction: Int): Int =
        ((if (direction > 0) pct / 5 + 1 else (pct + 4) / 5 - 1) * 5).coerceIn(1, 100)

    /** `android.os.SystemProperties.get(key)` via reflection; null on any
     * failure. */
    @SuppressLint("PrivateApi")
    fun getSystemProperty(key: String): String? =
        runCatching {
            val sp = Class.forName("android.os.SystemProperties")
            // Static method, hence the null receiver. A non-String or null result fails the cast
            // and yields null.
            sp.getMethod("get", String::class.java).invoke(null, key) as String
        }.getOrNull()

    fun unregisterDeviceCallback(context: Context, callback: AudioDeviceCallback) {
        (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).unregisterAudioDeviceCallback(callback)
    }

    fun hasBacklightSetting(context: Context): Boolean =
        !DeviceHelper.getProfile(context).ignoresPictureBacklight
                && Settings.Global.getString(context.contentResolver, "picture_backlight") != null

}
