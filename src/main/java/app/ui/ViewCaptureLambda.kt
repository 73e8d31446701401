/*
 * Runs one of several suspend tasks on a shared Compose state, chosen by the int given at
 * construction. The tasks mirror display or state-source updates into the state, wait for it to
 * become non-null, capture a scaled frame from the view it holds, or set it to true after two
 * frames.
 */
package app.ui

import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import app.wallpaper.WallpaperFrames
import kotlin.coroutines.Continuation

class ViewCaptureLambda(
    val snapshotMutationPolicy: MutableState<Any?>,
    val value: Int,
) : suspend (Any) -> Any? {

    /** The form the screensaver builds, with an unused completion before the kind. */
    constructor(state: MutableState<Any?>, completion: Continuation<*>?, value: Int) : this(state, value)
    override suspend fun invoke(argument: Any): Any? {
        return when (value) {
            0 -> {
                // snapshotFlow does not complete by itself, so this keeps writing each new value
                // until the caller is cancelled.
                snapshotFlow { DisplayState.current }
                    .collectLatest { snapshotMutationPolicy.value = it }
                Unit
            }

            1 -> {
                val source = StateSource.updates
                flow { emitAll(source) }
                    .collectLatest { snapshotMutationPolicy.value = it }
                Unit
            }

            2 -> {
                // Returns the first non-null value and suspends until the state holds one.
                snapshotFlow { snapshotMutationPolicy.value }.first { it != null }
            }

            3 -> {
                val surfaceView = snapshotMutationPolicy.value as SurfaceView? ?: return null
                WallpaperFrames.captureSurface(surfaceView, 384, 216)
            }

            4 -> {
                // A missing view gives null, as does any view that is neither a TextureView nor a
                // SurfaceView.
                when (val currentView = snapshotMutationPolicy.value as View? ?: return null) {
                    is TextureView -> WallpaperFrames.captureTexture(currentView, 320, 180)
                    is SurfaceView -> WallpaperFrames.captureSurface(currentView, 320, 180)
                    else -> null
                }
            }

            else -> {
                // Wait two frames before marking the state as ready.
                withFrameNanos { }
                withFrameNanos { }
                snapshotMutationPolicy.value = true
                Unit
            }
        }
    }
}
