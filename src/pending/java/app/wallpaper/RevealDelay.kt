package app.wallpaper

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class RevealDelay(
    private val revealState: RevealState?,
    private val durationMillis: Int,
    private val committed: MutableState<Pair<V.g_2?, String>?>,
) {

    suspend fun invoke(scope: CoroutineScope) {
        // Mark as revealed shortly after the transition once a frame is stored
        if (revealState != null && committed.value != null) {
            // For example, 450 ms gives a 550 ms wait.
            delay(durationMillis + 100L)
            revealState.revealed.value = true
        }
    }
}
