package app.player

import app.lazylayout.LazyLayoutState

suspend fun settleLayout(owner: LazyLayoutState) {
    owner.settle(0)
}

suspend fun resetLayout(owner: LazyLayoutState, target: Int) {
    val scroll = owner.scrollState
    // Prefetch is cancelled only when the position changes; the scroll always resets to target at
    // offset 0.
    if (scroll.firstVisibleItemIndex != target || scroll.firstVisibleItemScrollOffset != 0) {
        val prefetch = owner.prefetchState
        prefetch.d()
        prefetch.b = null
    }
    scroll.scrollTo(target, 0)
    scroll.pendingScroll = null
    owner.nestedScrollController?.dispose()
}
