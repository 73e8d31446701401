package app.player

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

/**
 * Launched right after a dialog was hidden: moves focus back to the screen behind it through
 * retryCallback (a frame's wait first, so the dialog has left the composition, then up to three
 * tries a frame apart). value picks the target: first when true (the dialog's action went through
 * and may have removed the row it was opened from), second when false. The completion argument is
 * unused; kind tells the launch sites apart.
 */
class DialogFocusReturn(
    private val value: Boolean,
    private val first: FocusRequester,
    private val second: FocusRequester,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        retryCallback(if (value) first else second)
    }
}
