package app.compose

import android.content.Context
import android.util.LruCache
import androidx.compose.runtime.MutableState
import app.player.BingEntry
import app.ui.ArtworkLoaderCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the selected daily photo entry: its original (url, uhd) and its decoded picture. Results
 * are cached by entry date, so a cached entry is shown without loading. Earlier details and
 * picture are cleared first, so an old entry's data is never shown with a new one; a failed load
 * sets the failed flag. The completion argument is unused.
 */
class EntryLoadEffect(
    private val cache: LruCache<Any?, Pair<*, *>>,
    private val detailsState: MutableState<Any?>,
    private val imageState: MutableState<Any?>,
    private val failedState: MutableState<Boolean>,
    private val selectedState: MutableState<BingEntry?>,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        detailsState.value = null
        imageState.value = null
        failedState.value = false
        val entry = selectedState.value ?: return
        val cached = cache.get(entry.date)
        if (cached != null) {
            detailsState.value = cached.first
            imageState.value = cached.second
            return
        }
        @Suppress("UNCHECKED_CAST")
        val load = ArtworkLoaderCoroutine(entry, context, null, 6) as suspend CoroutineScope.() -> Any?
        val loaded = withContext(Dispatchers.IO, load) as Pair<*, *>?
        if (loaded == null) {
            failedState.value = true
        } else {
            cache.put(entry.date, loaded)
            detailsState.value = loaded.first
            imageState.value = loaded.second
        }
    }
}
