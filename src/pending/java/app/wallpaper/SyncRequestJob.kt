/*
 * After one frame, consumes a pending query and then either applies a list position or moves focus
 * to the requester for a scale mode. It does nothing unless isLoading() is true, state is
 * ReadyState and busyState is false.
 */
package app.wallpaper

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import app.launcher.ReadyState
import app.launcher.SourcesViewModel
import app.launcher.ViewModelState
import app.family.FilmScaleMode
import kotlinx.coroutines.CoroutineScope
import java.util.HashMap

class SyncRequestJob(
    private val viewModel: SourcesViewModel,
    private val state: ViewModelState,
    private val queryState: MutableState<String?>,
    private val resultState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
    private val keyState: State<Int>,
    private val requestFlag: MutableState<Boolean>,
    private val requestedMode: MutableState<FilmScaleMode>,
    private val selectedMode: MutableState<FilmScaleMode>,
    private val cache: Map<FilmScaleMode, FocusRequester>,
    private val fallback: FocusRequester,
    private val primaryCache: MutableState<Int>,
    private val secondaryCache: MutableState<Int>,
    private val items: List<*>,
    private val tasks: HashMap<*, *>,
) {
    suspend fun run(scope: CoroutineScope) {
        if (!viewModel.isLoading() || !(state == ReadyState)) return
        // busyState must hold a Boolean, or the cast throws.
        val busy = viewModel.busyState.value as Boolean
        if (busy) return
        // Wait for the next frame.
        withFrameNanos { }

        // The query is cleared right after it is read, so a later run does not handle the same
        // query again.
        val query = queryState.value
        queryState.value = null

        if (query != null) {
            resultState.value = query
            Animations.setLoadingFlag(loadingState, false)
        }

        var position = Animations.readSelectedIndex(keyState)
        // The position path is taken when no focus request is pending and the loading flag reads
        // false. A negative index falls back to primaryCache if a query arrived, and to the stored
        // secondary index otherwise.
        if (!requestFlag.value && !Animations.readLoadingFlag(loadingState)) {
            if (position < 0) {
                position = if (query != null) primaryCache.value else Animations.readStoredIndex(secondaryCache)
            }
            Animations.applyPosition(items, tasks, position)
            return
        }

        // A pending request focuses requestedMode, otherwise selectedMode is focused. The flag is
        // cleared first so the request is not repeated.
        val mode = if (requestFlag.value) requestedMode.value else selectedMode.value

        requestFlag.value = false

        // A mode with no cached requester uses fallback. runCatching swallows exceptions from
        // requestFocus, such as one thrown by a requester that is not attached.
        runCatching {
            var loader = cache[mode]
            if (loader == null) {
                loader = fallback
            }
            loader.requestFocus()
        }
    }
}
