package app.halo.ui

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.runtime.withFrameNanos
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Waits for the next frame and then triggers [callback] when the guard flag allows it.
 * Variant 4 runs while the flag is off, every other variant while it is on.
 */
internal class ConditionalRunner(
    private val enabled: Boolean,
    private val callback: FocusRequester,
    private val caseId: Int,
) {
    /** The form an effect builds (completion, variant); the completion is not used. */
    constructor(enabled: Boolean, callback: FocusRequester, completion: Continuation<*>?, caseId: Int) : this(enabled, callback, caseId)

    /** [runCase] as an effect's body. */
    fun asEffect(): suspend CoroutineScope.() -> Unit = { runCase(this) }

    suspend fun runCase(scope: CoroutineScope) {
        if (caseId == 4) {
            if (enabled) return
        } else if (!enabled) {
            return
        }
        // The callback runs only after the next frame.
        withFrameNanos { }
        // A throwing callback is swallowed, so runCase does not fail because of it.
        runCatching {
            callback.requestFocus()
        }
    }
}
