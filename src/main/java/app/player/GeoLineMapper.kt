/*
 * Dispatches one untyped argument on the constant kind to small conversions and callbacks:
 * settings and network hooks, text-line filters and cleanup, regex match extraction, hex byte
 * formatting, tab-separated city parsing, and converters between Float, Int, Dp, Offset and
 * animation vectors. Each branch casts p1 to the type it expects, so a mismatched argument throws
 * ClassCastException. Unlisted kinds, including 1, 12 and 13, fall to the last branch, which
 * expects an AnimationVector2D.
 */
package app.player

import app.family.AppSettings
import androidx.compose.ui.unit.Dp as FloatWrapper
import androidx.compose.ui.geometry.Offset as PackedFloats
import androidx.compose.animation.core.AnimationVector1D as FloatBox
import androidx.compose.animation.core.AnimationVector2D as Vector2
import app.weather.CityRecord
import app.weather.WeatherLoader
import java.net.HttpURLConnection
import java.net.URL

/** Shared function object; [kind] selects which conversion or callback runs. */
class GeoLineMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            (p1 as String).also {
                if (!AppSettings.isEffectsAllowed()) {
                    AppSettings.setCustomGreeting(it)
                }
            }

            Unit
        }

        2 -> p1

        // A Byte prints as two lowercase hex digits, with negative values taken modulo 256, so 10
        // gives 0a and -1 gives ff.
        3 -> java.lang.String.format(java.util.Locale.ROOT, "%02x", p1 as Byte)


        4 -> java.lang.String.format(java.util.Locale.ROOT, "%02x", p1 as Byte)


        5 -> (URL(p1 as String).openConnection() as HttpURLConnection)

        6 -> java.lang.String.format(java.util.Locale.ROOT, "%02x", p1 as Byte)


        7 -> (p1 as String).trim()

        // Keeps non-empty lines starting with neither # nor ---; kind 16 instead also drops blank
        // lines.
        8 -> (p1 as String).let { it.length > 0 && !it.startsWith("#") && !it.startsWith("---") }

        9 -> (p1 as String).removePrefix("- ").removePrefix("* ").replace("**", "").trim()

        10 -> !(p1 as String).isBlank()

        // Digits too large for a Long give 0.
        11 -> (p1 as MatchResult).value.toLongOrNull() ?: 0L

        14 -> (p1 as MatchResult).value
        15 -> (p1 as MatchResult).value

        16 -> (p1 as String).let { !it.startsWith("#") && !it.isBlank() }

        // Parses one tab-separated city line; returns null when a column is missing or out of range.
        17 -> run {
            val cols = (p1 as String).split('\t')
            if (cols.size < 7 || cols[0].isBlank()) null else {
                // Example: a latitude of 95 fails this range check, so the whole line yields null.
                val lat = cols[3].toDoubleOrNull()
                    ?.let { if (it >= -90 && it <= 90) it else null } ?: return@run null
                val lon = cols[4].toDoubleOrNull()
                    ?.let { if (it >= -180 && it <= 180) it else null } ?: return@run null
                // Empty entries in the comma list are dropped, so a,,b gives two items; a
                // non-integer sixth column rejects the line.
                CityRecord(
                    cols[0], cols[1].split(',')
                        .filter { it.isNotEmpty() }, cols[2], lat, lon,
                    cols[5].toIntOrNull()
                        ?: return@run null, cols[6],
                )
            }
        }

        18 -> ((p1 as Pair<*, *>).first as CityRecord).rank

        19 -> (p1 as Pair<*, *>).second as Comparable<*>

        20 -> {
            (p1 as HttpURLConnection).also {
                WeatherLoader.connectionHook.get()?.attach(it)
            }

            Unit
        }

        21 -> Unit

        22 -> {
            (p1 as () -> Any?).invoke()
            Unit
        }

        23 -> FloatBox((p1 as Float))
        24 -> FloatBox((p1 as Int).toFloat())
        25 -> (p1 as FloatBox).value.toInt()
        26 -> FloatBox(((p1 as FloatWrapper)).value)
        27 -> FloatWrapper(((p1 as FloatBox)).value)
        // The fallback reverses this, putting x bits in the high 32 and y bits in the low 32,
        // masking y so its sign cannot spill into the high half.
        28 -> {
            p1 as PackedFloats
            Vector2(p1.x, p1.y)
        }
        else -> (p1 as Vector2).let { PackedFloats((it.v1.toRawBits().toLong() shl 32) or (it.v2.toRawBits().toLong() and 0xffffffffL)) }
    }
}
