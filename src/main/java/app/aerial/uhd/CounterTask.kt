package app.aerial.uhd

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Pointer input of a card over a dismiss layer (PressableKt.clickSemantics): takes the card's
 * taps and does nothing with them, so they do not reach the layer below.
 */
object CounterTask : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures { }
    }
}
