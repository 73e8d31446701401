/*
 * Handles bring-into-view requests for a scrollable node by running each one as a ScrollSettleTask
 * inside a MutatorMutex. A newer request at the same priority cancels the one that is running.
 * nestedScrollDepth counts requests in flight so that ScrollSettleTask knows when to scroll first.
 */
package app.player

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.ScrollState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.LayoutAwareModifierNode
import androidx.compose.ui.relocation.BringIntoViewModifierNode
import androidx.compose.ui.unit.IntSize

class NestedScrollNode(
    scroll: ScrollState,
) : Modifier.Node(), BringIntoViewModifierNode, LayoutAwareModifierNode {
    /**
     * Counts the calls currently inside bringIntoView, whether they are waiting on the mutex or
     * running.
     */
    private var nestedScrollDepth: Int = 0
    var scrollState: ScrollState = scroll
    var placed: Boolean = false
    private val scrollMutex = MutatorMutex()

    override suspend fun bringIntoView(childCoordinates: LayoutCoordinates, boundsProvider: () -> Rect?) {
        // A request that arrives while another one is still running scrolls first.
        val prefetch = nestedScrollDepth > 0
        // Raised before entering the mutex. For example, with one request in flight depth is 1, so
        // the next request gets prefetch true and depth becomes 2.
        nestedScrollDepth += 1
        try {
            // MutatorMutex cancels a running mutator of equal or lower priority, so the newest
            // Default request takes over.
            scrollMutex.mutate(MutatePriority.Default) {
                ScrollSettleTask(
                    prefetch = prefetch,
                    node = this@NestedScrollNode,
                    coordinates = childCoordinates,
                    callback = boundsProvider
                ).invoke()
            }
        } finally {
            // Runs in finally, so a request cancelled by a newer one still lowers the count.
            nestedScrollDepth -= 1
        }
    }

    override fun onPlaced(coordinates: LayoutCoordinates) {
        // Set on placement and cleared by onReset.
        placed = true
    }

    override fun onReset() {
        placed = false
    }

    override fun onRemeasured(size: IntSize) {
    }
}
