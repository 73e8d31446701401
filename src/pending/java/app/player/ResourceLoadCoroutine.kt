package app.player

import android.content.res.Resources
import app.compose.LoadingState
import app.compose.backoffFor
import app.tasks.Callback
import app.vectors.ArgList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

/** Tries [callback] up to three times, waiting before each try; a thrown error counts as a failed try. */
suspend fun retryCallback(callback: Callback) {
    // Also waits before the first try; there is no wait after the third failure.
    backoffFor(coroutineContext).await(ArgList(17))
    var attempt = 0
    while (attempt < 3) {
        if (runCatching { callback.tryRun() }.getOrDefault(false)) return
        attempt++
        if (attempt >= 3) break
        backoffFor(coroutineContext).await(ArgList(17))
    }
}

suspend fun loadResource(target: LoadingState, resources: Resources, resId: Int, quality: Int) {
    // Loading runs on the IO dispatcher; the result is assigned back on the caller's context.
    target.value = withContext(Dispatchers.IO) {
        ResourceLoader(resources, resId, quality)
    }
}
