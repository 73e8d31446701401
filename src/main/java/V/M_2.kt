// Color, shape and image-bitmap functions under the shrunk name the code calls; colors are packed Color values; each hands on to the real one.
package V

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

    /** Color.toArgb(). */
    @JvmStatic
    fun s(color: Long): Int = Color(color.toULong()).toArgb()

    /** TransformOrigin(pivotFractionX, pivotFractionY), as its packed value. */
    @JvmStatic
    fun g(pivotFractionX: Float, pivotFractionY: Float): Long {
        val origin = TransformOrigin(pivotFractionX, pivotFractionY)
        return (origin.pivotFractionX.toRawBits().toLong() shl 32) or (origin.pivotFractionY.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    /** ImageBitmap(width, height, config) with defaults: mask bit 4 config, 8 hasAlpha, 16 colorSpace. */
    @JvmStatic
    fun e(width: Int, height: Int, config: Int, mask: Int): ImageBitmap {
        val configs = listOf(
            ImageBitmapConfig.Argb8888, ImageBitmapConfig.Alpha8, ImageBitmapConfig.Rgb565, ImageBitmapConfig.F16, ImageBitmapConfig.Gpu,
        )
        return ImageBitmap(width, height, if (mask and 4 != 0) ImageBitmapConfig.Argb8888 else configs[config])
    }
}
