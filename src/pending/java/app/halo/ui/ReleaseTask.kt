package app.halo.ui

import androidx.compose.runtime.withFrameNanos
import app.render.WallpaperLayer

// Releases the layer after the next frame, ignoring any failure.
class ReleaseTask(
    private val layer: WallpaperLayer,
) {
    suspend fun runTask() {
        // Waits one frame before releasing.
        withFrameNanos { }
        runCatching { WallpaperLayer.release(layer) }
    }
}
