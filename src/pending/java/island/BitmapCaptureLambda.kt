package island

import android.graphics.Bitmap
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.wallpaper.ScreenCapture
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

/** Copies the screensaver events into [target]. */
suspend fun collectScreensaverEvents(target: MutableState<Any?>) {
    // Nulls never overwrite target; a newer event cancels an unfinished write.
    screensaverEvents.filter { it != null }.collectLatest { target.value = it }
}

/** Copies the observed screensaver snapshot into [target] whenever it changes. */
suspend fun collectScreensaverSnapshot(target: MutableState<Any?>) {
    // Re-reads whenever state read inside screensaverSnapshot changes, emitting only distinct
    // values.
    snapshotFlow { screensaverSnapshot() }.collectLatest { target.value = it }
}

/** Suspends until [state] holds a value and returns it. */
suspend fun awaitStateValue(state: MutableState<Any?>): Any? =
    snapshotFlow { state.value }.first { it != null }

/** Captures a 320x180 bitmap of the film view, or null when there is no capturable view. */
suspend fun captureFrame(surfaceView: MutableState<View?>): Bitmap? {
    val view = surfaceView.value ?: return null
    // Only these two view types can be captured; the size is always 320x180 (16:9).
    return when (view) {
        is TextureView -> ScreenCapture.captureTexture(view, 320, 180)
        is SurfaceView -> ScreenCapture.captureSurface(view, 320, 180)
        else -> null
    }
}
