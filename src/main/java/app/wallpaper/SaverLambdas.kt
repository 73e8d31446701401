package app.wallpaper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import androidx.compose.ui.graphics.asImageBitmap
import kotlin.math.roundToInt

/**
 * Parameterless lambdas of the screensaver screens, picked by [kind]: 14 draws the shade bitmap
 * that clockTextSource holds (UiCallback 15 stretches its top 18% and bottom 30% over the screen);
 * 15 is the default onDismiss of screensaverLayer, which does nothing.
 */
class SaverLambdas(private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        14 -> {
            // A 4 x 128 strip: dark at the top fading out by 18% of the height, clear in the
            // middle, darkening again from 70% to the bottom edge.
            val bitmap = Bitmap.createBitmap(4, 128, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val mode = Shader.TileMode.CLAMP
            val bottomPaint = Paint()
            bottomPaint.shader = LinearGradient(0f, 128f * 0.7f, 0f, 128f, 0, Color.argb((0.45f * 255).roundToInt(), 0, 0, 0), mode)
            canvas.drawRect(0f, 0f, 4f, 128f, bottomPaint)
            val topPaint = Paint()
            topPaint.shader = LinearGradient(0f, 0f, 0f, 128f * 0.18f, Color.argb((0.3f * 255).roundToInt(), 0, 0, 0), 0, mode)
            canvas.drawRect(0f, 0f, 4f, 128f, topPaint)
            bitmap.asImageBitmap()
        }
        else -> Unit
    }
}
