package app.halo.wallpaper

import androidx.compose.foundation.lazy.grid.LazyGridState

/**
 * scrollToItem jumps to the first item without animation.
 */
private suspend fun scrollToFirstItem(grid: LazyGridState) {
    grid.scrollToItem(0)
}

// Jumps to itemIndex with no offset and forces a remeasure.
private suspend fun prefetchScroll(grid: LazyGridState, itemIndex: Int) {
    val state = grid.d
    if (state.b.h() != itemIndex ||
        state.c.h() != 0
    ) {
        grid.m.d()
        grid.m.b = null
    }
    state.a(itemIndex, 0)
    state.e = null
    grid.j?.k()
}
