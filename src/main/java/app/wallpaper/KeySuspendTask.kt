package app.wallpaper

import aerial.tiles.IconCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Work of the app menu for one key, run in the view model's scope. Kind 3 drops the icon the user
 * gave [key], so that its tile shows the app's own art again.
 */
class KeySuspendTask(
    private val key: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) { IconCache.fileFor(key).delete() }
        IconCache.bumpVersion()
    }
}
