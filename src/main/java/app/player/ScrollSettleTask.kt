/*
 * Carries out one bring-into-view request for NestedScrollNode. When prefetch is set, a scroll
 * block first runs on the node's ScrollState. The request then goes on to the enclosing
 * bring-into-view handlers with a bounds provider built from the node, coordinates and callback.
 */
package app.player

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.relocation.bringIntoView
import app.compose.SwitchTask
import app.halo.ui.BackgroundTask

class ScrollSettleTask(
    private val prefetch: Boolean,
    private val node: NestedScrollNode,
    private val coordinates: LayoutCoordinates,
    private val callback: () -> Rect?,
) {
    suspend operator fun invoke() {
        if (prefetch) {
            // scroll suspends until the block completes, so the request below starts only after
            // this scroll ends.
            node.scrollState.scroll(
                scrollPriority = MutatePriority.Default,
                block = BackgroundTask(2, null, 9) as suspend ScrollScope.() -> Unit
            )
        }
        (node as DelegatableNode).bringIntoView(
            SwitchTask(
                node,
                coordinates,
                callback,
                15
            ) as () -> Rect?
        )
    }
}
