package app.animation

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * Effect body picked by kind. Kind 1 keeps a clock state at the current time, once a second, for
 * a countdown; kind 5 moves focus to a requester once the next frame is drawn.
 */
class TaskContinuation(
    private val target: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> {
                val clock = target as MutableLongState
                // Runs until the effect's key changes or it leaves the composition.
                while (true) {
                    clock.longValue = System.currentTimeMillis()
                    delay(1000L)
                }
            }
            else -> {
                val requester = target as FocusRequester
                withFrameNanos { }
                // The requester throws while it is not yet attached to a focus target.
                runCatching { requester.requestFocus() }
            }
        }
    }
}
