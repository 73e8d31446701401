package app.wallpaper

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2

/**
 * Layer of the screensaver clock: moved by the drift against burn-in (driftOffset's packed dp
 * offset, x in the high bits) and faded by [fade].
 * [fontSize] is the clock's size, a key of the block; the layer does not scale with it.
 */
class ClockLayer(
    private val fontSize: TextUnit,
    private val drift: Long,
    private val fade: State<*>,
) : (GraphicsLayerScope) -> Unit {

    override fun invoke(scope: GraphicsLayerScope) {
        scope.translationX = unpackFloat1(drift) * scope.density
        scope.translationY = unpackFloat2(drift) * scope.density
        scope.alpha = (fade.value as Number).toFloat()
    }
}

/** Layer that moves by the drift against burn-in; kind 1 is the caption's. */
class OffsetLayer(private val kind: Int, private val drift: Long) : (GraphicsLayerScope) -> Unit {

    override fun invoke(scope: GraphicsLayerScope) {
        scope.translationX = unpackFloat1(drift) * scope.density
        scope.translationY = unpackFloat2(drift) * scope.density
    }
}
