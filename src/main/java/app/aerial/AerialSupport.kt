package app.aerial

import android.app.ActivityManager
import app.orchard.tv.R
import android.content.Context
import android.graphics.Typeface
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.google.common.base.Ascii
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Small helpers shared by the aerial, settings and update code: rounding and packing, the solid
 * panel background, codec and device checks, greeting and APK hand-off.
 */
object AerialSupport {
    /** Opaque colour of a solid settings panel. */
    private val panelColor = Color(0xFF1B2433)

    /** Set once the Xgimi service reported brightness-boost support; later checks then skip binding. */
    @JvmStatic
    @Volatile
    var isUnset80 = false

    /** Float to the nearest Int. */
    @JvmStatic
    fun roundFloatToInt(value: Float): Int = value.roundToInt()

    /** Float to the nearest Int. */
    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()

    /** Two floats packed into one Long, first in the high half. */
    @JvmStatic
    fun packFloats(first: Float, second: Float): Long = androidx.compose.ui.util.packFloats(first, second)

    /** The Typeface style (NORMAL, BOLD, ITALIC, BOLD_ITALIC) for a weight and a FontStyle value. */
    @JvmStatic
    fun keyModifierState(fontWeight: FontWeight, fontStyle: Int): Int {
        val bold = fontWeight >= FontWeight.W600
        val italic = fontStyle == FontStyle.Italic.value
        return if (bold && italic) Typeface.BOLD_ITALIC else if (bold) Typeface.BOLD else if (italic) Typeface.ITALIC else Typeface.NORMAL
    }

    /** Solid panel background with the given corner radius in dp. */
    @JvmStatic
    fun settingsBackground(modifier: Modifier, cornerRadius: Float): Modifier {
        val shape = RoundedCornerShape(cornerRadius.dp)
        return modifier.clip(shape).background(panelColor, shape)
    }

    /** Solid card background with the given corner radius in dp. */
    @JvmStatic
    fun cardBackground(modifier: Modifier, cornerRadius: Float): Modifier = settingsBackground(modifier, cornerRadius)

    /** Solid background with the given corner radius in dp. */
    @JvmStatic
    fun Background(modifier: Modifier, cornerRadius: Float): Modifier = settingsBackground(modifier, cornerRadius)

    /** Upper-cases the ASCII letters. */
    @JvmStatic
    fun toUpperAscii(text: String): String = Ascii.toUpperCase(text)

    /**
     * Custom greetings keep at most 40 characters, never splitting a surrogate pair, with
     * surrounding whitespace removed.
     */
    @JvmStatic
    fun truncateSafely(text: String): String {
        val trimmed = text.trim()
        if (trimmed.length <= 40) return trimmed
        val end = if (Character.isHighSurrogate(trimmed[39])) 39 else 40
        return trimmed.substring(0, end).trimEnd()
    }

    /** String resource of the greeting for an hour of the day (0..23). */
    @JvmStatic
    fun greetingForHour(hour: Int): Int =
        if (hour in 5..11) R.string.greeting_morning else if (hour in 12..16) R.string.greeting_afternoon
        else if (hour in 17..21) R.string.greeting_evening else R.string.greeting_night

    /**
     * Whether a decoder counts as hardware: from API 24 any name passes, on API 21-23 only OMX
     * names that are not software decoders; below 21, or when the size check failed, none.
     */
    @JvmStatic
    fun isCodecSupported(sdkInt: Int, codecName: String, supported: Boolean): Boolean {
        if (sdkInt < 21 || !supported) return false
        if (sdkInt < 24) {
            val name = codecName.lowercase(Locale.ROOT)
            if (!name.startsWith("omx.") || name.startsWith("omx.google.") || name.startsWith("omx.android.") ||
                name.startsWith("omx.ffmpeg.") || name.startsWith("omx.pv.") || name.startsWith("omx.k3.ffmpeg.") ||
                name.contains(".sw.") || name.contains(".software.") ||
                name.contains("soft") || name.contains("ffmpeg")
            ) {
                return false
            }
        }
        return true
    }

    /**
     * Whether a rotation with the given interval is due. 0 is off; -1 rotates when home comes back
     * or on an explicit retry; a positive interval is due once the stored next time has passed.
     */
    @JvmStatic
    fun shouldUseLimit(minutes: Int, nextTime: Long, now: Long, onReturn: Boolean, explicit: Boolean): Boolean =
        when {
            minutes == 0 -> false
            minutes < 0 -> onReturn || explicit
            else -> now >= nextTime
        }

    /** Low-RAM devices and devices with less than 1.5 GB of memory. */
    @JvmStatic
    fun isLowEndDevice(context: Context): Boolean {
        val am = ContextCompat.getSystemService(context, ActivityManager::class.java) ?: return false
        if (am.isLowRamDevice) return true
        val info = ActivityManager.MemoryInfo()
        am.getMemoryInfo(info)
        return info.totalMem in 1 until 1_610_612_736L
    }

    /** One diagnostics line: total memory, the low-RAM flag and the low-end verdict. */
    @JvmStatic
    fun describeDeviceMemory(context: Context): String {
        val am = ContextCompat.getSystemService(context, ActivityManager::class.java) ?: return "memory=-"
        val info = ActivityManager.MemoryInfo()
        am.getMemoryInfo(info)
        return "memory=${info.totalMem / 1048576} MB low_ram=${am.isLowRamDevice} low_end=${isLowEndDevice(context)}"
    }

    /** The lens display mode of the DLP light engine, or null where there is none. */
    @JvmStatic
    fun readLensDispMode(): Int? =
        runCatching {
            val managerClass = Class.forName("luna.dlp.DlpManager")
            val manager = runCatching { managerClass.getMethod("getInstance").invoke(null) }.getOrNull()
                ?: managerClass.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
            (managerClass.getMethod("getLensDispMode").invoke(manager) as Number).toInt()
        }.getOrNull()

    /** Copies [staged] into a world-readable, read-only file the package installer can open. */
    @JvmStatic
    fun stageApkForInstall(context: Context, staged: File): File {
        val dir = context.getDir("installer_handoff", Context.MODE_PRIVATE)
        check(dir.setExecutable(true, false))
        val target = File(dir, "update.apk")
        val temp = File.createTempFile("apk-", ".part", dir)
        try {
            FileInputStream(staged).use { input ->
                FileOutputStream(temp).use { output ->
                    input.copyTo(output, 65536)
                    output.fd.sync()
                }
            }
            check(temp.setReadable(true, false))
            check(temp.setWritable(false, false))
            check(temp.renameTo(target))
        } finally {
            temp.delete()
        }
        return target
    }
}
