package util

import android.app.ActivityManager
import android.content.Context
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** Rules shared by the wallpaper code: the render size and whether the daily feed is current. */
object Wallpapers {
    /**
     * Landscape width and height for a wanted size, no larger than 3840x2160 (1920x1080 on a
     * low-RAM device) by pixel count, aspect kept. Odd sizes are rounded down to even unless
     * keepOdd.
     */
    fun fitSize(context: Context, width: Int, height: Int, keepOdd: Boolean): Pair<Int, Int> {
        var w = maxOf(width, height).coerceAtLeast(1)
        var h = minOf(width, height).coerceAtLeast(1)
        val lowRam = (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.isLowRamDevice == true
        val limit = if (lowRam) 1920L * 1080L else 3840L * 2160L
        if (w.toLong() * h > limit) {
            val factor = Math.sqrt(limit.toDouble() / (w.toLong() * h))
            w = (w * factor).toInt().coerceAtLeast(1)
            h = (h * factor).toInt().coerceAtLeast(1)
        }
        if (!keepOdd) {
            w = (w and 1.inv()).coerceAtLeast(2)
            h = (h and 1.inv()).coerceAtLeast(2)
        }
        return w to h
    }

    /**
     * True when one of the feed's start times (yyyyMMddHHmm, UTC) began within the last day
     * before now, so the newest daily image is still the one on offer.
     */
    fun isCurrent(starts: List<String>, now: Long): Boolean {
        val format = SimpleDateFormat("yyyyMMddHHmm", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        return starts.any { start ->
            val at = runCatching { format.parse(start)?.time }.getOrNull() ?: return@any false
            now >= at && now - at < 86_400_000L
        }
    }
}
