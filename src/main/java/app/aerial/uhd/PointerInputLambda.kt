package app.aerial.uhd

import aerial.sources.SoundEffectPlayer
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Pointer input of a pressable item (PressableKt.clickable): while enabled, a press marks the
 * item pressed until it is released or cancelled, a tap focuses the item, plays the select sound
 * and runs the current onClick, and, when the item has a secondary action, a long press runs the
 * current one. A disabled item takes no pointer input.
 */
class PointerInputLambda(
    private val enabled: Boolean,
    private val action: Function0<*>?,
    private val actionState: State<*>,
    private val state: GlassEnabledState,
    private val focusRequester: FocusRequester,
    private val onClickState: State<*>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        if (!enabled) return
        detectTapGestures(
            onPress = {
                state.setPending(true)
                try {
                    tryAwaitRelease()
                } finally {
                    state.setPending(false)
                }
            },
            onLongPress = if (action == null) null else { _ -> (actionState.value as Function0<*>?)?.invoke() },
            onTap = {
                focusRequester.requestFocus()
                SoundEffectPlayer.INSTANCE.playSelect()
                (onClickState.value as Function0<*>).invoke()
            },
        )
    }
}
