package app.aerial.uhd

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Pointer input of a dismiss layer (PressableKt.dismissableSemantics, kind 0): a tap runs the
 * dismiss action.
 */
class DismissHandler(
    @JvmField val kind: Int,
    private val onDismiss: Function0<*>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures { onDismiss.invoke() }
    }
}
