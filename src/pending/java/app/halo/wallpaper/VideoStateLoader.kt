package app.halo.wallpaper

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the bitmap for [path] on [Dispatchers.Default].
 */
private suspend fun loadWallpaperBitmap(
    targetState: MutableState<ImageBitmap?>,
    path: WallPlace1,
) {
    // The state is written after withContext returns, on the caller's dispatcher. If decoding
    // throws, it keeps its old value.
    targetState.value =
        withContext(Dispatchers.Default) {
            decodeWallpaperBitmap(path)
        }
}

/**
 * Loads the thumbnail for [token] on [Dispatchers.IO].
 */
private suspend fun loadWallpaperThumbnail(
    targetState: MutableState<ImageBitmap?>,
    token: WallPlace1,
) {
    targetState.value =
        withContext(Dispatchers.IO) {
            decodeWallpaperThumbnail(token)
        }
}

/**
 * Loads a video frame for [token] on [Dispatchers.IO], only for video wallpapers.
 */
private suspend fun loadVideoState(
    videoFrame: MutableState<ImageBitmap?>,
    token: WallPlace1,
) {
    // For other ids, videoFrame keeps its current value rather than being cleared.
    if (token.wallpaperId.startsWith("video:")) {
        videoFrame.value =
            withContext(Dispatchers.IO) {
                decodeVideoFrame(token)
            }
    }
}
