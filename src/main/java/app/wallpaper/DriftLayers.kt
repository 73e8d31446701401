package app.wallpaper

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.TextUnit

/** The x offset, in dp, from a drift packed by driftOffset (x bits high, y bits low). */
fun driftX(drift: Long): Float = Float.fromBits((drift ushr 32).toInt())

/** The y offset, in dp, from a drift packed by driftOffset. */
fun driftY(drift: Long): Float = Float.fromBits(drift.toInt())

/**
 * Layer of the screensaver clock: moved by the drift against burn-in and faded by [fade].
 * [fontSize] is the clock's size, a key of the block; the layer does not scale with it.
 */
class ClockLayer(
    private val fontSize: TextUnit,
    private val drift: Long,
    private val fade: State<*>,
) : (GraphicsLayerScope) -> Unit {

    override fun invoke(scope: GraphicsLayerScope) {
        scope.translationX = driftX(drift) * scope.density
        scope.translationY = driftY(drift) * scope.density
        scope.alpha = (fade.value as Number).toFloat()
    }
}

/** Layer that moves by the drift against burn-in; kind 1 is the caption's. */
class OffsetLayer(private val kind: Int, private val drift: Long) : (GraphicsLayerScope) -> Unit {

    override fun invoke(scope: GraphicsLayerScope) {
        scope.translationX = driftX(drift) * scope.density
        scope.translationY = driftY(drift) * scope.density
    }
}
