/*
 * Takes a 640×360 PixelCopy of the tracked activity's window and hands it out as JPEG bytes
 * through getCachedBytes. captureScreenshot returns null unless the activity in activityRef is
 * alive, foregroundState holds true and the decor view is shown. getCachedBytes adds a 1.5 s
 * timeout, a mutex that lets only one capture run, and a five-second reuse window keyed on the
 * selected wallpaper id and the display object. activityRef and foregroundState must be set
 * elsewhere before any capture can succeed.
 */
package app.wallpaper2

import android.app.Activity
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.PixelCopy
import app.wallpaper.PixelCopyListener
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Captures a small screenshot of the current activity and keeps the encoded bytes
 * for a short while.
 */
object ScreenshotCache {

    @Volatile
    @JvmField
    var cachedBytes: ByteArray? = null
    /**
     * Taken from elapsedRealtime, so wall-clock changes do not stretch or shorten the five-second
     * window.
     */
    @Volatile
    @JvmField
    var lastCaptureTime: Long = 0
    @Volatile
    @JvmField
    var lastKey: String = ""
    /**
     * Held weakly so the cache does not keep the display object alive. It is compared by identity
     * with AerialWallpaperState.display.
     */
    @JvmField
    var lastSessionRef: WeakReference<Any?> = WeakReference(null)
    /**
     * Weak so the activity can be collected; once cleared, captureScreenshot returns null.
     */
    var activityRef: WeakReference<Activity?> = WeakReference(null)
    /** Ends the screensaver of the activity in activityRef; set while that activity lives. */
    var callback: (() -> Unit)? = null
    /**
     * A capture goes ahead only while its value is exactly true. A null LiveData or a null value
     * blocks it.
     */
    var foregroundState: androidx.lifecycle.LiveData<Boolean>? = null

    /**
     * Used only through tryLock, so a second caller gets null at once instead of waiting.
     */
    val captureMutex = Mutex()

    suspend fun captureScreenshot(): Bitmap? {
        val activity = activityRef.get() ?: return null
        if (activity.isDestroyed) return null
        val state = foregroundState ?: return null
        if (state.value != true) return null
        if (!activity.window.decorView.isShown) return null

        // PixelCopy scales the window into this fixed 640×360 bitmap, whatever the screen size.
        val bitmap = Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888)
        return suspendCancellableCoroutine<Bitmap?> { continuation ->
            try {
                // The listener gets the continuation and bitmap and is called on the main looper,
                // which resumes this suspended call.
                PixelCopy.request(
                    activity.window,
                    bitmap,
                    PixelCopyListener(continuation, bitmap),
                    Handler(Looper.getMainLooper()),
                )
            } catch (e: Exception) {
                // If request throws, the bitmap is freed and the coroutine resumes with null
                // instead of hanging. The isActive guard skips resuming once it was cancelled.
                bitmap.recycle()
                if (continuation.isActive) {
                    continuation.resume(null)
                }
            }
        }
    }

    /**
     * Gets or captures screenshot bytes. Uses cache if recent enough (within 5 seconds)
     * and the wallpaper hasn't changed. Only runs one capture at a time.
     */
    suspend fun getCachedBytes(): ByteArray? {
        // The Window form of PixelCopy.request needs API 26 (O). tryLock fails while another
        // capture runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && captureMutex.tryLock()) {
            try {
                val key = AerialWallpaperState.selectedId
                val sessionRef = AerialWallpaperState.display
                val now = SystemClock.elapsedRealtime()

                // Example: a capture started at 10,000 ms is reused for the same key and display
                // up to 14,999 ms; at 15,000 ms a new one is taken.
                if (lastKey == key && lastSessionRef.get() === sessionRef &&
                    now - lastCaptureTime < 5000
                ) {
                    return cachedBytes
                }

                // On timeout the PixelCopy wait is cancelled and null is returned, leaving the
                // cached fields as they were.
                val bitmap = withTimeoutOrNull(1500L) { captureScreenshot() } ?: return null
                // Encoding runs off the caller's thread. Because lastCaptureTime gets now, read
                // before capturing, the five-second window counts from the start of the capture.
                return withContext(Dispatchers.Default) {
                    val stream = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream)
                    stream.toByteArray().also {
                        cachedBytes = it
                        lastCaptureTime = now
                        lastKey = key
                        lastSessionRef = WeakReference<Any?>(sessionRef)
                    }
                }
            } finally {
                // Runs on every path that took the lock, including cache hits, timeouts and
                // failures.
                captureMutex.unlock()
            }
        }
        // Older platform, or another caller is capturing - caller should retry later
        return null
    }
}
