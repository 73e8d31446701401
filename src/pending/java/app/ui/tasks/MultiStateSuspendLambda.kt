/*
 * Suspend helpers that seek an animation, fail a timed awaiter, reload the input-source list off
 * the main thread, and wait while the network state is offline.
 */
package app.ui.tasks

import android.os.SystemClock
import app.orchard.tv.MainActivity
import input.TimedEvent
import input.TimedHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import app.launcher.SourcesViewModel
import aerial.sources.InputSource
import aerial.sources.NetworkKind

suspend fun AnimatedState.seekTo(toPosition: Long) {
    animatable.snapTo(toPosition)
}

suspend fun TimedHolder.notifyAfterDelay(seekTime: Long) {
    // The two waits add up to seekTime; if seekTime is under 8, the first wait returns at once.
    delay(seekTime - 8L)
    delay(8L)
    // Resume the pending awaiter with a timeout failure
    awaiter?.resumeWith(Result.failure(TimedEvent(seekTime)))
}

suspend fun SourcesViewModel.refreshSources() {
    // Each call raises this counter, so a slower, older call can see a newer one and drop its
    // result when the list already has items.
    val called = ++lastLoadTime
    withContext(Dispatchers.Default) {
        queryActiveInputs(null, postLaunchQuery = true)
    }?.let {
        lastRequestTime = SystemClock.elapsedRealtime()
        if (called != lastLoadTime && sourcesList.isNotEmpty()) return
        // An empty or all-USB result keeps the current non-USB sources, e.g. current [A, U1] and
        // result [U2], with U1 and U2 of kind Usb, become [A, U2].
        val actualSourceList = if (it.isEmpty() || it.all { it.kind == InputSource.Usb }) {
            sourcesList.filterNot { it.kind == InputSource.Usb } + it
        } else {
            it
        }
        // Skips publishing when every pair is equal apart from label and cell, and the cells give
        // the same URIs.
        if (actualSourceList.size == sourcesList.size
            && actualSourceList.zip(sourcesList).all { (a, b) -> a.copy(label = null, cell = b.cell) == b }
            && actualSourceList.zip(sourcesList).none { (a, b) -> a.cell.toUri(0) != b.cell.toUri(0) }
        )
            return
        sourcesState.value = actualSourceList
        if (loadInProgress || notifyItemsChanged.isNotEmpty()) {
            recomputeState()
        }
    }
}

suspend fun MainActivity.watchOffline() {
    var eventFlag = refreshSignal.value
    while (withContext(Dispatchers.IO) { getActiveAdapterIndex() } == NetworkKind.Offline) {
        if (screenReceiverRegistered) {
            // Waits for refreshSignal to move past the last value seen, otherwise polls once per
            // second.
            refreshSignal.first { it != eventFlag }
        } else {
            delay(1000L)
        }
        eventFlag = refreshSignal.value
    }
}
