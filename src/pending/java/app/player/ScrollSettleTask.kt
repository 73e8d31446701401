package app.player

import androidx.compose.foundation.MutatePriority
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import app.compose.SwitchTask
import app.halo.ui.BackgroundTask

class ScrollSettleTask(
    private val prefetch: Boolean,
    private val node: NestedScrollNode,
    private val coordinates: LayoutCoordinates,
    private val callback: () -> Rect?,
) {
    suspend operator fun invoke() {
        // Only a request that overlaps an earlier one scrolls before the dispatch; the dispatch
        // runs for every request.
        if (prefetch) {
            node.scrollState.scroll(
                scrollPriority = MutatePriority.Default,
                block = BackgroundTask(2, null, 9)
            )
        }
        Closer.dispatch(
            coroutineScope = node,
            task = SwitchTask(
                position = node,
                bounds = coordinates,
                activeCallback = callback,
                status = 15
            )
        )
    }
}
