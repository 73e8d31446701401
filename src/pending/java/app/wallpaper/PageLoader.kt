/*
 * Preloads a named page one frame later, but first, when music is waiting to start on the default
 * display mode with no visible index, waits a frame and hands the pending media index to
 * lazyScreens.
 */
package app.wallpaper

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.withFrameNanos
import app.home.DefaultDisplayMode
import app.home.DisplayMode
import app.media.awaitLoad

private suspend fun loadPage(
    store: DisplayMode,
    pageName: String?,
    pendingStartMusic: MutableState<String?>,
    visibleIndex: State<Int>,
    pendingMediaIndex: MutableState<Int>,
    screens: List<MediaItem?>,
    cache: PlayableCache
)
{
    // A negative visibleIndex counts as nothing shown; all three checks must hold.
    if(pendingStartMusic.value != null && visibleIndex.value < 0 && store == DefaultDisplayMode) {
        withFrameNanos { }
        lazyScreens(screens, cache, pendingMediaIndex.value)
    }
    // A null pageName skips only the preload, after the music step above has run.
    if(pageName == null)
        return
    // Wait a frame before preloading the page; failures are ignored
    withFrameNanos { }
    runCatching {
        pageItem(cache, pageName).awaitLoad()
    }
}
