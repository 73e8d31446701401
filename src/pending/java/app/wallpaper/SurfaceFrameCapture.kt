/*
 * Copies a surface's current pixels into the given bitmap and suspends until a PixelCopyListener
 * built from the trigger and continuation handles the request on mainHandler. beginCopy precedes
 * each request; if the request throws, this method itself calls endCopy, arms the trigger and
 * resumes with -1.
 */
package app.wallpaper

import android.graphics.Bitmap
import android.view.PixelCopy
import android.view.Surface
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal object SurfaceFrameCapture {
    suspend fun captureFrame(
        surface: Surface,
        bitmap: Bitmap,
        cancellation: OneShotTrigger,
    ): Int {
        sharedInstance.beginCopy()
        return suspendCancellableCoroutine { cont ->
            try {
                PixelCopy.request(
                    surface,
                    bitmap,
                    PixelCopyListener(
                        cancellation,
                        cont,
                    ),
                    mainHandler.value,
                )
            } catch (e: Throwable) {
                sharedInstance.endCopy()
                // Under the trigger's lock, a cancellation already signaled runs its callback
                // here, and fired is set first so this path does not run it twice.
                synchronized(cancellation) {
                    cancellation.armed = true
                    if (
                        cancellation.signaled &&
                        !cancellation.fired
                    ) {
                        cancellation.fired = true
                        cancellation.callback.run()
                    }
                }
                // -1 when the copy could not be requested at all.
                if (cont.isActive) {
                    cont.resume(-1)
                }
            }
        }
    }
}
