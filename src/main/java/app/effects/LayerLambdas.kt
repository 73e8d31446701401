package app.effects

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Graphics-layer blocks of the screensaver screens. Kind 3, the only one built, gives the video
 * cover the alpha its fade animation has reached.
 */
class LayerLambdas(private val state: State<*>, private val kind: Int) : (GraphicsLayerScope) -> Unit {

    override fun invoke(scope: GraphicsLayerScope) {
        when (kind) {
            3 -> scope.alpha = (state.value as Number).toFloat()
            else -> throw IllegalStateException("layer kind $kind")
        }
    }
}
