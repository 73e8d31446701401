@file:JvmName("GlyphIconsKt")

package app.font

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.unit.dp

/** Side of the square every glyph is drawn in before scaling. */
private const val GRID = 24f

/**
 * Line glyphs on a 24-unit grid, as path data. Icons without an entry fall back to a rounded
 * frame with a dot, so a missing glyph still shows where the icon is.
 */
private val glyphs: Map<IconType, String> = mapOf(
    IconType.ChevronRight to "M9 5L16 12L9 19",
    IconType.ChevronLeft to "M15 5L8 12L15 19",
    IconType.Check to "M5 12.5L10 17.5L19 7",
    IconType.Play to "M8 5L19 12L8 19Z",
    IconType.Info to "M12 3A9 9 0 1 1 12 21A9 9 0 1 1 12 3ZM12 11V17M12 7.5V8",
    IconType.Trash to "M4 7H20M9 7V4H15V7M6 7L7 20H17L18 7M10 11V16M14 11V16",
    IconType.Gear to "M12 8.5A3.5 3.5 0 1 1 12 15.5A3.5 3.5 0 1 1 12 8.5ZM12 2V5M12 19V22M2 12H5M19 12H22M4.9 4.9L7 7M17 17L19.1 19.1M4.9 19.1L7 17M17 7L19.1 4.9",
    IconType.Sun to "M12 7A5 5 0 1 1 12 17A5 5 0 1 1 12 7ZM12 1V3M12 21V23M1 12H3M21 12H23M4.2 4.2L5.6 5.6M18.4 18.4L19.8 19.8M4.2 19.8L5.6 18.4M18.4 5.6L19.8 4.2",
    IconType.Moon to "M20 14.5A8.5 8.5 0 1 1 9.5 4A7 7 0 0 0 20 14.5Z",
    IconType.Cloud to "M7 18H17.5A4 4 0 0 0 17.5 10A6 6 0 0 0 6 11A3.5 3.5 0 0 0 7 18Z",
    IconType.CloudSun to "M8 19H17A3.5 3.5 0 0 0 17 12A5 5 0 0 0 7.5 13A3 3 0 0 0 8 19ZM9 4V5.5M3.5 9.5H5M5 5.5L6 6.5M13 5.5L12 6.5",
    IconType.CloudRain to "M7 15H17.5A4 4 0 0 0 17.5 7A6 6 0 0 0 6 8A3.5 3.5 0 0 0 7 15ZM8 18L7 21M12 18L11 21M16 18L15 21",
    IconType.CloudSnow to "M7 15H17.5A4 4 0 0 0 17.5 7A6 6 0 0 0 6 8A3.5 3.5 0 0 0 7 15ZM8 19V19.5M12 18V18.5M16 19V19.5M10 21.5V22M14 21.5V22",
    IconType.CloudFog to "M7 13H17.5A4 4 0 0 0 17.5 5A6 6 0 0 0 6 6A3.5 3.5 0 0 0 7 13ZM4 17H20M6 21H18",
    IconType.CloudBolt to "M7 15H17.5A4 4 0 0 0 17.5 7A6 6 0 0 0 6 8A3.5 3.5 0 0 0 7 15ZM13 15L10 19H14L11 23",
    IconType.Wifi to "M2 9A15 15 0 0 1 22 9M5.5 12.5A10 10 0 0 1 18.5 12.5M9 16A5 5 0 0 1 15 16M12 19.5V20",
    IconType.Ethernet to "M4 6H20V16H4ZM8 16V20H16V16M8 9V12M11 9V12M14 9V12M17 9V12",
    IconType.Offline to "M2 9A15 15 0 0 1 22 9M5.5 12.5A10 10 0 0 1 18.5 12.5M12 19.5V20M3 3L21 21",
    IconType.Speaker to "M4 9H8L13 5V19L8 15H4Z",
    IconType.SpeakerMuted to "M4 9H8L13 5V19L8 15H4ZM16 9L21 14M21 9L16 14",
    IconType.Hdmi to "M3 8H21V13L18 16H6L3 13ZM7 11H17",
    IconType.Antenna to "M12 11L6 3M12 11L18 3M12 11V21M8 21H16",
    IconType.Av to "M7 12A3 3 0 1 1 7 12.01M17 12A3 3 0 1 1 17 12.01M3 5H21V19H3Z",
    IconType.Photo to "M3 5H21V19H3ZM3 16L9 10L14 15L17 12L21 16M15.5 8.5V8.6",
    IconType.Cast to "M3 8V5H21V19H14M3 19H4M3 15A4 4 0 0 1 7 19M3 11A8 8 0 0 1 11 19",
    IconType.Shield to "M12 3L20 6V12C20 16.5 16.5 20 12 21C7.5 20 4 16.5 4 12V6Z",
    IconType.Globe to "M12 3A9 9 0 1 1 12 21A9 9 0 1 1 12 3ZM3 12H21M12 3C9 6 9 18 12 21M12 3C15 6 15 18 12 21",
    IconType.Download to "M12 4V15M7 10L12 15L17 10M5 20H19",
    IconType.Power to "M12 3V12M7 6.5A7.5 7.5 0 1 0 17 6.5",
    IconType.Usb to "M12 3V19M12 3L9.5 6H14.5ZM12 13L7 10V8M12 15L17 12V10M12 21A1.5 1.5 0 1 1 12.01 21",
    IconType.Home to "M3 11L12 4L21 11M6 9V20H18V9M10 20V14H14V20",
    IconType.Folder to "M3 6H10L12 8H21V19H3Z",
    IconType.Pencil to "M4 20L5 15L16 4L20 8L9 19ZM14 6L18 10",
    IconType.Phone to "M7 2H17V22H7ZM11 18H13",
    IconType.Screen to "M3 4H21V17H3ZM8 21H16M12 17V21",
    IconType.Input to "M3 12H15M11 8L15 12L11 16M9 4H21V20H9",
    IconType.Dock to "M3 15H21V20H3ZM7 17.5H8M11.5 17.5H12.5M16 17.5H17",
    IconType.Island to "M5 9H19A3 3 0 0 1 19 15H5A3 3 0 0 1 5 9Z",
    IconType.Elders to "M12 4A2 2 0 1 1 12 8A2 2 0 1 1 12 4ZM12 10V16M12 16L9 21M12 16L15 21M8 12H16M18 12V21",
    IconType.Kids to "M12 3A3 3 0 1 1 12 9A3 3 0 1 1 12 3ZM6 11H18M12 11V16M12 16L8 21M12 16L16 21",
    IconType.Calendar to "M4 6H20V20H4ZM4 10H20M8 3V7M16 3V7",
    IconType.Bag to "M5 8H19L18 21H6ZM9 8V6A3 3 0 0 1 15 6V8",
    IconType.Coffee to "M4 9H16V15A5 5 0 0 1 11 20H9A5 5 0 0 1 4 15ZM16 11H18A2 2 0 0 1 18 15H16M8 3V6M12 3V6",
    IconType.Mic to "M9 4A3 3 0 0 1 15 4V11A3 3 0 0 1 9 11ZM5 11A7 7 0 0 0 19 11M12 18V21",
    IconType.Switches to "M4 7H20M4 17H20M8 4V10M16 14V20",
    IconType.EyeSlash to "M2 12C5 6 19 6 22 12C19 18 5 18 2 12ZM12 9.5A2.5 2.5 0 1 1 12 14.5A2.5 2.5 0 1 1 12 9.5ZM4 4L20 20",
    IconType.Move to "M12 3V21M3 12H21M9 6L12 3L15 6M9 18L12 21L15 18M6 9L3 12L6 15M18 9L21 12L18 15",
    IconType.Broom to "M14 3L10 13M6 13H14L16 21H4Z",
    IconType.TextAppearance to "M4 19L9 5L14 19M6 14H12M15 19L18 11L21 19M16 16.5H20",
    IconType.Performance to "M4 18A8 8 0 1 1 20 18M12 18L16 10",
    IconType.LayoutSettings to "M4 4H10V10H4ZM14 4H20V10H14ZM4 14H10V20H4ZM14 14H20V20H14Z",
    IconType.ControlInput to "M6 8H18A4 4 0 0 1 18 16H6A4 4 0 0 1 6 8ZM7 12H10M8.5 10.5V13.5M15 11V11.1M17 13V13.1",
    IconType.ControlClean to "M12 3A9 9 0 1 1 12 21A9 9 0 1 1 12 3ZM8 12L11 15L16 9",
)

private val pathCache = HashMap<IconType, Path>()

/** The path of a glyph in grid units. */
private fun glyphPath(icon: IconType): Path =
    synchronized(pathCache) {
        pathCache.getOrPut(icon) {
            PathParser().parsePathString(glyphs[icon] ?: "M5 5H19V19H5ZM12 11.5V12.5").toPath()
        }
    }

/**
 * Draws the glyph of icon in color, scaled to fill the scope. The speaker glyph also draws one to
 * three sound waves for a level between 0 and 1.
 */
fun drawGlyph(scope: DrawScope, icon: IconType, color: Long, level: Float) {
    val c = Color(color.toULong())
    val side = minOf(scope.size.width, scope.size.height)
    if (side <= 0f) return
    val k = side / GRID
    scope.translate((scope.size.width - side) / 2f, (scope.size.height - side) / 2f) {
        scale(k, k, Offset.Zero) {
            val stroke = Stroke(width = 2f, cap = StrokeCap.Round, join = StrokeJoin.Round)
            drawPath(glyphPath(icon), c, style = stroke)
            if (icon == IconType.Speaker && level > 0f) {
                val waves = when {
                    level > 0.66f -> 3
                    level > 0.33f -> 2
                    else -> 1
                }
                for (i in 1..waves) {
                    val r = 2.5f + i * 2.5f
                    drawArc(c, -50f, 100f, false, Offset(13f - r, 12f - r),
                        androidx.compose.ui.geometry.Size(2 * r, 2 * r), style = stroke)
                }
            }
        }
    }
}

/** Draws the glyph of icon in color. */
fun drawGlyph(scope: DrawScope, icon: IconType, color: Long) = drawGlyph(scope, icon, color, 0f)

/**
 * An icon glyph of size dp in color (a packed Color). level feeds the speaker's sound waves.
 * With cached set, the glyph's path is parsed when the size is first known and the draw block
 * is kept until the size changes.
 */
@Composable
fun GlyphIcon(
    icon: IconType,
    color: Long,
    size: Float,
    modifier: Modifier = Modifier,
    level: Float = 0f,
    cached: Boolean = false,
) {
    if (cached) {
        Spacer(
            modifier.size(size.dp).drawWithCache {
                glyphPath(icon)
                onDrawBehind { drawGlyph(this, icon, color, level) }
            }
        )
    } else {
        Canvas(modifier.size(size.dp)) { drawGlyph(this, icon, color, level) }
    }
}
