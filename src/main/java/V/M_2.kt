// Color, shape and image-bitmap functions under the shrunk name the code calls; colors are packed Color values; each hands on to the real one.
package V

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.toArgb

object M_2 {
    /** RectangleShape. */
    @JvmField
    val a: Shape = RectangleShape

    /** Canvas(image). */
    @JvmStatic
    fun a(image: ImageBitmap): Canvas = Canvas(image)

    /** Color(argb int). */
    @JvmStatic
    fun c(argb: Int): Long = Color(argb).value.toLong()

    /** Color(argb long). */
    @JvmStatic
    fun d(argb: Long): Long = Color(argb).value.toLong()

    /** ColorFilter.tint(color, blendMode) with the blend mode as its int value (Clear 0 ... Luminosity 28). */
    @JvmStatic
    fun tint(color: Long, blendMode: Int): androidx.compose.ui.graphics.ColorFilter {
        val modes = listOf(
            BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver, BlendMode.SrcIn, BlendMode.DstIn,
            BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop, BlendMode.DstAtop, BlendMode.Xor, BlendMode.Plus, BlendMode.Modulate,
            BlendMode.Screen, BlendMode.Overlay, BlendMode.Darken, BlendMode.Lighten, BlendMode.ColorDodge, BlendMode.ColorBurn,
            BlendMode.Hardlight, BlendMode.Softlight, BlendMode.Difference, BlendMode.Exclusion, BlendMode.Multiply, BlendMode.Hue,
            BlendMode.Saturation, BlendMode.Color, BlendMode.Luminosity,
        )
        return androidx.compose.ui.graphics.ColorFilter.tint(Color(color.toULong()), modes[blendMode])
    }

    /** Color.toArgb(). */
    @JvmStatic
    fun s(color: Long): Int = Color(color.toULong()).toArgb()

    /** TransformOrigin(pivotFractionX, pivotFractionY), as its packed value. */
    @JvmStatic
    fun g(pivotFractionX: Float, pivotFractionY: Float): Long {
        val origin = TransformOrigin(pivotFractionX, pivotFractionY)
        return (origin.pivotFractionX.toRawBits().toLong() shl 32) or (origin.pivotFractionY.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    /** TransformOrigin(pivotFractionX, pivotFractionY), boxed. */
    @JvmStatic
    fun origin(pivotFractionX: Float, pivotFractionY: Float): Any = TransformOrigin(pivotFractionX, pivotFractionY)

    /** ImageBitmap(width, height, config) with defaults: mask bit 4 config, 8 hasAlpha, 16 colorSpace. */
    @JvmStatic
    fun e(width: Int, height: Int, config: Int, mask: Int): ImageBitmap {
        val configs = listOf(
            ImageBitmapConfig.Argb8888, ImageBitmapConfig.Alpha8, ImageBitmapConfig.Rgb565, ImageBitmapConfig.F16, ImageBitmapConfig.Gpu,
        )
        return ImageBitmap(width, height, if (mask and 4 != 0) ImageBitmapConfig.Argb8888 else configs[config])
    }

    /** Brush.linearGradient(colors, start, end) with start and end as packed offsets and the colors boxed. */
    @JvmStatic
    fun linearGradient(start: Long, end: Long, colors: List<*>): androidx.compose.ui.graphics.Brush =
        androidx.compose.ui.graphics.Brush.linearGradient(
            colors.map { it as Color }, androidx.compose.ui.geometry.Offset(start), androidx.compose.ui.geometry.Offset(end),
        )

    /** Shadow.offset as its packed value. */
    @JvmStatic
    fun shadowOffset(shadow: androidx.compose.ui.graphics.Shadow): Long = shadow.offset.packedValue
}
