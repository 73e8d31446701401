/*
 * Runs a TextureBitmapCapture on the main thread, with CaptureTracker.begin and CaptureTracker.end
 * around it.
 */
package app.wallpaper

import android.graphics.Bitmap
import android.view.TextureView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BitmapCaptureTask(
    private val view: TextureView,
    private val width: Int,
    private val height: Int,
) {

    suspend fun invoke(scope: CoroutineScope): Bitmap? {
        CaptureTracker.begin()
        try {
            // TextureView has to be read on the main thread
            return withContext(Dispatchers.Main.immediate) {
                // Main.immediate does not redispatch when the caller is already on the main
                // thread, and a failed capture comes back as null rather than an exception.
                TextureBitmapCapture(this@BitmapCaptureTask.view, this@BitmapCaptureTask.width, this@BitmapCaptureTask.height).invoke(this)
            }
        } finally {
            // This sits in finally so that end pairs with begin even when the capture throws or is
            // cancelled.
            CaptureTracker.end()
        }
    }
}
