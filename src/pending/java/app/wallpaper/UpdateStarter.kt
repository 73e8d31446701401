package app.wallpaper

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.scene.Scene
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Follows the current frame index and shows each new frame, dropping the work for a frame
 * as soon as the next one comes in.
 */
suspend fun followFrames(
    source: State<Int?>,
    enabled: Boolean,
    offset: Int,
    scene: Scene,
    crossfade: Boolean,
    front: Animatable<Float, AnimationVector1D>,
    back: Animatable<Float, AnimationVector1D>,
    view: SceneView,
) {
    // collectLatest cancels the work for an index as soon as a new index arrives, so only the
    // newest frame is shown.
    snapshotFlow { frameIndex(source, enabled, offset) }.collectLatest { index ->
        // Without a frame the target is fully transparent.
        val target = if (index == null) 0f else 1f
        coroutineScope {
            showFrame(index, scene, crossfade, front, back, target, view)
        }
    }
}
