/*
 * Frame-level helpers for Compose and TextureView. awaitFrames marks a state ready after two
 * frames. snapshot reads pixels on the main thread between CaptureBudget.begin and end, and end
 * runs even if reading throws.
 */
package app.wallpaper

import android.graphics.Bitmap
import android.view.TextureView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object TextureCaptureTask {

    /** Waits for two frames, then sets [ready]. */
    suspend fun awaitFrames(ready: MutableState<Boolean>) {
        repeat(2) {
            withFrameNanos { }
        }
        ready.value = true
    }

    suspend fun snapshot(view: TextureView, width: Int, height: Int): Bitmap? {
        CaptureBudget.begin()
        try {
            // Main.immediate runs the read at once when the caller is already on the main thread.
            return withContext(Dispatchers.Main.immediate) {
                readTexturePixels(view, width, height)
            }
        } finally {
            CaptureBudget.end()
        }
    }
}
