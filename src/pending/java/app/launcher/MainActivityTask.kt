/*
 * Lifecycle-bound observers of the activity's view model. task4 runs the output watcher while the
 * activity is resumed, and task6 runs the ticker announcer while it is started. Leaving either
 * state cancels the inner collection.
 */
package app.launcher

import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.orchard.tv.MainActivity
import aerial.sources.HdmiCecMonitor
import kotlinx.coroutines.flow.collectLatest

suspend fun MainActivity.task3() {
    try {
        snapshotFlow { viewModel.activeOutput }.collect { activeOutput ->
            if (activeOutput?.fetchAuxiliaryStatus != false) {
                viewModel.refreshSources()
            }
        }
    } finally {
        HdmiCecMonitor.unregisterReceiver()
    }
}

suspend fun MainActivity.task4() {
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        task3()
    }
}

suspend fun MainActivity.task5() {
    // collectLatest cancels announcements still in progress when a newer message list arrives.
    snapshotFlow { viewModel.tickerMessages }.collectLatest { messages ->
        val activeMessages = messages.take(2)
        for (message in activeMessages) {
            tickerFeedback.announce(message)
        }
    }
}

suspend fun MainActivity.task6() {
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        task5()
    }
}
