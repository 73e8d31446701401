package app.halo.ui

import app.launcher.SourcesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/** Reloads sources when a change is found, then polls every 700 ms while the scope is active. */
class StatePoller(
    private val active: Boolean,
    private val forced: Boolean,
    private val controller: SourcesViewModel,
) {
    suspend fun runPoll(scope: CoroutineScope) {
        if (!active) return
        // Runs the settings check on the Default dispatcher, not the caller's thread.
        val changed = withContext(Dispatchers.Default) { settingsChanged() }
        // When forced, polling starts even if nothing changed.
        if (!changed && !forced) return
        if (changed) controller.reloadSources()
        // Stops only when the given scope is cancelled, not the calling coroutine.
        while (scope.isActive) {
            delay(700L)
            controller.checkUpdates()
        }
    }
}
