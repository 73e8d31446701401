package app.halo.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import app.launcher.SourcesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Updates the two flags from the state of [deviceManager]; after a short delay both
 * are raised, held for three frames, and [idleFlag] is lowered again.
 */
internal class PollingMonitor(
    private val autoMode: Boolean,
    private val deviceManager: SourcesViewModel,
    private val idleFlag: MutableState<Boolean>,
    private val connectedFlag: MutableState<Boolean>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        idleFlag.value = false
        // Auto mode sets the flag at once, skipping the signal check, delay and idle pulse.
        if (autoMode) {
            connectedFlag.value = true
            return
        }
        if (deviceManager.hasVideoSignal() && !deviceManager.isPaused()) {
            // Already connected: the delay and pulse run only on a change from false to true.
            if (connectedFlag.value) {
                return
            }
            delay(1800L)
            connectedFlag.value = true
            idleFlag.value = true
            // idleFlag stays raised across three frame callbacks before it is lowered.
            repeat(3) {
                withFrameNanos { }
            }
            idleFlag.value = false
            return
        }
        // No signal, or paused: both flags end lowered.
        connectedFlag.value = false
        idleFlag.value = false
    }
}
