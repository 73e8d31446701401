/*
 * Adds targetId to the shared pending set at once; during a transition it then waits 280 ms and
 * also adds the following id.
 */
package app.halo.wallpaper

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun updatePendingIds(
    targetId: Int,
    isTransitioning: Boolean,
    pendingIds: MutableState<Set<Int>>,
) {
    pendingIds.value = pendingIds.value + targetId
    if (!isTransitioning) return

    delay(280L)

    // Reread the set after the delay so ids added by other callers meanwhile are kept.
    val finalIds = pendingIds.value
    // Next id, wrapping back to 1 after 2
    val normalizedTarget =
        if (targetId < 2) {
            targetId + 1
        } else {
            1
        }
    pendingIds.value = finalIds + normalizedTarget
}
