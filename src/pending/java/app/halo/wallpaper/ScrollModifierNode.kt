/*
 * Serves bring-into-view requests for a ScrollState one at a time through a mutex, counting
 * overlapping calls so each request knows whether another was already running. Placement and reset
 * toggle a coordinates flag.
 */
package app.halo.wallpaper

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.ScrollState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.LayoutAwareModifierNode
import androidx.compose.ui.relocation.BringIntoViewModifierNode
import androidx.compose.ui.unit.IntSize

/**
 * Brings children into view inside [scrollState], running one request at a time.
 */
class ScrollModifierNode(
    var scrollState: ScrollState,
) : Modifier.Node(), BringIntoViewModifierNode, LayoutAwareModifierNode {
    private val scrollMutex = MutatorMutex()
    /**
     * Calls currently inside bringIntoView; a call arriving while one runs sees 1 and passes
     * wasReset as true.
     */
    private var pendingCount = 0
    var hasCoordinates = false
        private set

    override suspend fun bringIntoView(
        childCoordinates: LayoutCoordinates,
        boundsProvider: () -> Rect?,
    ) {
        // True when another request was already in flight
        val wasReset = pendingCount > 0
        pendingCount++
        try {
            // An equal-priority mutate cancels the holder, so a newer request replaces a running
            // one instead of queueing.
            scrollMutex.mutate(MutatePriority.Default) {
                scrollBlock(wasReset, this@ScrollModifierNode, childCoordinates, boundsProvider)
            }
        } finally {
            // Runs in finally so cancellation or failure still rebalances the count.
            pendingCount--
        }
    }

    override fun onRemeasured(size: IntSize) { }

    override fun onPlaced(coordinates: LayoutCoordinates) {
        hasCoordinates = true
    }

    // Mark as not having coordinates after reset
    override fun onReset() {
        hasCoordinates = false
    }
}
