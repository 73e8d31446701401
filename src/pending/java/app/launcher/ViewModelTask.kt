/*
 * Snapshot observers on SourcesViewModel copy its Compose state into the UI state through
 * withUiState, one field per task. task0 also tears down background work when the view model is
 * hidden and re-runs the visible handler when it is shown. task9 clears the message after a delay,
 * and task10 refreshes sources only when an output exists and no refresh is running.
 */
package app.launcher

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.withContext

// Each observer skips the first snapshot value and only reacts to later changes.

suspend fun SourcesViewModel.task0() {
    // snapshotFlow emits only when the read value differs from the previous one, so repeated hides
    // trigger no repeated teardown.
    snapshotFlow { viewModelVisible() }.drop(1).collect { visible ->
        if (visible) {
            handleViewModelVisible()
        } else {
            // Hiding resets status, loading, error and dirty state and cancels every job and
            // fetch, so nothing keeps running in the background.
            _serverStatus.value = null
            _sourcesLoading.value = false
            _sourcesError.value = null
            _sourcesDirty.value = false
            cancelViewModelRetryLoop()
            statusJob?.cancel()
            streamHealthJob?.cancel()
            streamHealthListener = null
            fetchController.cancelAll()
            clearPendingRefresh()
        }
    }
}

suspend fun SourcesViewModel.task1() {
    snapshotFlow { refreshSourcesRequest }.drop(1).collect { reason ->
        handleRefreshSourcesRequest(reason)
    }
}

suspend fun SourcesViewModel.task2() {
    snapshotFlow { buildBackendSnapshot() }.drop(1).collect { snapshot ->
        withUiState { setBackendSnapshot(snapshot) }
    }
}

suspend fun SourcesViewModel.task3() {
    snapshotFlow { playbackState }.drop(1).collect { playback ->
        withUiState { setPlayback(playback) }
    }
}

suspend fun SourcesViewModel.task4() {
    snapshotFlow { serverStatus }.drop(1).collect { status ->
        withUiState { setServerStatus(status) }
    }
}

suspend fun SourcesViewModel.task5() {
    // task5 and task7 both push the full loading, error and dirty triple, so a change to either
    // value refreshes all three. A change to sourcesDirty alone is not observed by these tasks.
    snapshotFlow { sourcesLoading }.drop(1).collect {
        withUiState { setConnection(sourcesLoading, sourcesError, sourcesDirty) }
    }
}

suspend fun SourcesViewModel.task6() {
    snapshotFlow { currentMediaFeed }.drop(1).collect { feed ->
        withUiState { setSources(feed) }
    }
}

suspend fun SourcesViewModel.task7() {
    snapshotFlow { sourcesError }.drop(1).collect {
        withUiState { setConnection(sourcesLoading, sourcesError, sourcesDirty) }
    }
}

suspend fun SourcesViewModel.task8() {
    snapshotFlow { autoHideTransportBar }.drop(1).collect { autoHide ->
        withUiState { setAutoHide(autoHide) }
    }
}

suspend fun SourcesViewModel.task9() {
    // If this coroutine is cancelled during the 4 s delay, the message stays set.
    delay(4000L)
    messageText.value = null
}

suspend fun SourcesViewModel.task10() {
    // hasActiveOutput runs on the IO dispatcher, while the refresh check and call return to the
    // caller's context.
    if (withContext(Dispatchers.IO) { hasActiveOutput() }) {
        val currentRefreshJob = refreshJob
        if (currentRefreshJob == null || !currentRefreshJob.isActive) {
            refreshSources()
        }
    }
}
