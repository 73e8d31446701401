/*
 * Runs startup work off the main thread. Both loaders call AppRepository.load on
 * Dispatchers.Default, one with the view model's getApp(). startFromState suspends while
 * collecting a Compose state's changes.
 */
package app.wallpaper

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import aerial.tiles.AppRepository
import app.launcher.SourcesViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

object StartupTask {

    /** Follows changes of [state] through a snapshot flow. */
    suspend fun <T> startFromState(state: MutableState<T>) {
        // snapshotFlow never completes, so this call suspends until its coroutine is cancelled.
        snapshotFlow { state.value }.collectLatest { }
    }

    suspend fun loadHome(vm: SourcesViewModel) =
        withContext(Dispatchers.Default) { AppRepository.load(vm.getApp()) }

    suspend fun loadRepository(application: Application) =
        withContext(Dispatchers.Default) { AppRepository.load(application) }
}
