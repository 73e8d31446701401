package app.aerial.uhd

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.dp

/**
 * The cache block of smoothBackground: fills the whole area with a rounded rectangle of the
 * given corner radius in dp, in the colour color gives at draw time. The outline is built once
 * per size; kind 0 is the one drawing.
 */
class ScreenObserver(val radius: Float, val color: () -> Color, val kind: Int) : (CacheDrawScope) -> DrawResult {
    override fun invoke(scope: CacheDrawScope): DrawResult {
        val outline = BitmapCache.createRoundedRectPath(
            Rect(0f, 0f, scope.size.width, scope.size.height),
            with(scope) { radius.dp.toPx() },
            0f,
            12
        )
        return scope.onDrawBehind { drawPath(outline, color(), style = Fill) }
    }
}
