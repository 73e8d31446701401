package app.wallpaper

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.preview.MultiLambda

/**
 * Pointer input of a tile (TileComponents.Tile): while enabled, a press sets [pressed] until it is
 * released or cancelled, a long press hands the tile's bounds to the current long-press callback,
 * and a tap runs MultiLambda branch 3 (focus the tile, play the select sound, hand the bounds to
 * the current click callback). A disabled tile takes no pointer input.
 */
class KeyHandlerPointer(
    private val enabled: Boolean,
    private val tileState: LayerBounds,
    private val pressed: MutableState<Boolean>,
    private val focusTarget: FocusRequester,
    private val currentOnLongPress: State<Function1<Any?, Any?>>,
    private val currentOnClick: MutableState<*>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        if (!enabled) return
        val onTap = MultiLambda(this, tileState, focusTarget, currentOnClick)
        detectTapGestures(
            onPress = {
                pressed.value = true
                try {
                    tryAwaitRelease()
                } finally {
                    pressed.value = false
                }
            },
            onLongPress = { currentOnLongPress.value.invoke(tileState.getLayerBounds()) },
            onTap = { onTap.invoke(it) },
        )
    }
}
