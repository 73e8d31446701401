/*
 * Stores image with key in committed. When key already equals the stored key, it first suspends
 * until TransitionSettledCheck, observed as a snapshot flow, yields true.
 */
package app.wallpaper

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class FrameCommitEffect(
    private val key: String,
    private val image: V.g_2?,
    private val committed: MutableState<Pair<V.g_2?, String>>,
    private val progress: () -> Float,
    private val threshold: Float,
    private val density: () -> Float,
    private val shown: V.g_2?,
    private val source: () -> Float,
    private val scale: () -> Float,
) {

    suspend fun invoke(scope: CoroutineScope) {
        // Same key as the stored frame: wait until the check reports true before storing
        if (key == committed.value.second) {
            snapshotFlow(TransitionSettledCheck(threshold, shown, progress, density, source, scale)).first { it }
        }
        // When the key differs, execution reaches this line at once, so a changed key replaces the
        // stored pair without waiting.
        committed.value = Pair(image, key)
    }
}
