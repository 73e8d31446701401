package app.player

import android.content.res.Resources
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

/** Tries [callback] up to three times, waiting before each try; a thrown error counts as a failed try. */
suspend fun retryCallback(callback: FocusRequester) {
    // Also waits before the first try; there is no wait after the third failure.
    withFrameNanos { }
    var attempt = 0
    while (attempt < 3) {
        if (runCatching { callback.requestFocus(FocusDirection.Enter) }.getOrDefault(false)) return
        attempt++
        if (attempt >= 3) break
        withFrameNanos { }
    }
}

/** Launched to move focus to [focusRequester] once it can take it; the completion argument is unused. */
class ResourceLoadCoroutine(
    private val focusRequester: FocusRequester,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        retryCallback(focusRequester)
    }
}
