/*
 * Starts a pixel copy from a surface into a bitmap and suspends until the callback resumes it with
 * a result code. If the request itself throws, it ends the guard's copy, releases the shared owner
 * at most once, and resumes with -1.
 */
package app.wallpaper

import android.graphics.Bitmap
import android.view.PixelCopy
import android.view.Surface
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun SurfacePixelCopier(
    surface: Surface,
    bitmap: Bitmap,
    copyState: PixelCopyState
): Int {
    ThumbnailGuard.beginCopy()

    return suspendCancellableCoroutine { continuation ->
        val requestResult = runCatching {
            PixelCopy.request(
                surface,
                bitmap,
                PixelCopyCallback(copyState, continuation),
                pixelCopyHandler
            )
        }

        if (requestResult.exceptionOrNull() != null) {
            ThumbnailGuard.endCopy()
            // Locked on copyState because the callback object shares the same flags.
            synchronized(copyState) {
                copyState.requestFailed = true
                if (copyState.ready && !copyState.released) {
                    copyState.released = true
                    copyState.owner.release()
                }
            }
            if (continuation.isActive) continuation.resume(-1)
        }
    }
}
