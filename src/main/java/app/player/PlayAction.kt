package app.player

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ui.ArtworkLoaderCoroutine
import app.wallpaper2.AerialWallpaperState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The Bing browser's apply button: makes the selected picture (source, the original of item) the
 * wallpaper. While it runs, applying holds true (the button shows its busy label and is disabled).
 * The UHD original is tried when offered, else the cached regular image. The picture is saved
 * under a pinned wallpaper ticket through AerialWallpaperState.saveBing, which also selects it;
 * once saved, the browser closes through onClose. A failed download or save leaves the browser
 * open. failedState and categoryState are carried for the browser and not used here.
 */
class PlayAction(
    private val scope: CoroutineScope,
    private val applying: MutableState<Boolean>,
    @Suppress("unused") private val failedState: MutableState<*>,
    private val item: BingEntry?,
    private val onClose: () -> Any?,
    private val source: BingOriginal,
    private val context: Context,
    @Suppress("unused") private val categoryState: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        if (applying.value) return
        scope.launch {
            applying.value = true
            var saved = false
            try {
                val ticket = AerialWallpaperState.issueTicket(true) ?: return@launch
                try {
                    // ArtworkLoaderCoroutine kind 8 does the download.
                    @Suppress("UNCHECKED_CAST")
                    val load = ArtworkLoaderCoroutine(source, context, null, 8) as suspend CoroutineScope.() -> Any?
                    val bytes = runCatching { withContext(Dispatchers.IO, load) as ByteArray }.getOrNull()
                    if (bytes != null) {
                        saved = AerialWallpaperState.saveBing(bytes, item?.credit, ticket) { true }
                    }
                } finally {
                    AerialWallpaperState.releaseTicket(ticket)
                }
            } finally {
                applying.value = false
            }
            if (saved) {
                onClose()
            }
        }
    }
}
