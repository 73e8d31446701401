package app.player

import androidx.compose.foundation.lazy.grid.LazyGridState

suspend fun settleLayout(owner: LazyGridState) {
    owner.scrollToItem(0, 0)
}

suspend fun resetLayout(owner: LazyGridState, target: Int) {
    // Prefetch is cancelled only when the position changes; the scroll always resets to target at
    // offset 0.
    owner.scrollToItem(target, 0)
}

/**
 * Launched after a new query replaced the list: scrolls the grid back to its first item. The
 * completion argument is unused; kind tells the launch sites apart.
 */
class LayoutResetCoroutine(
    private val owner: LazyGridState,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        resetLayout(owner, 0)
    }
}
