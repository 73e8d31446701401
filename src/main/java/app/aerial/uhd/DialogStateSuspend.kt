package app.aerial.uhd

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/**
 * Press handler that marks [target] as pressed while the pointer is down.
 * [caseIndex] 0 drives a [GlassEnabledState], any other value a [MutableState] of Boolean.
 */
class DialogStateSuspend(
        private val target: Any,
        private val caseIndex: Int
) : suspend (PressGestureScope, Offset) -> Unit {

    override suspend fun invoke(scope: PressGestureScope, offset: Offset) {
        when (caseIndex) {
            0 -> {
                val gate = target as GlassEnabledState
                gate.setPending(true)
                try {
                    // finally clears pending even if the coroutine is cancelled mid-press, but
                    // leaves it set while the gate is dirty.
                    scope.tryAwaitRelease()
                } finally {
                    if (!gate.dirty) {
                        gate.setPending(false)
                    }
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val open = target as MutableState<Boolean>
                open.value = true
                try {
                    scope.tryAwaitRelease()
                } finally {
                    // tryAwaitRelease returns false on a cancelled gesture, and finally also
                    // covers coroutine cancellation, so this reset runs either way.
                    open.value = false
                }
            }
        }
    }
}
