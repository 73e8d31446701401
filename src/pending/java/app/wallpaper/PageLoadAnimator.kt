package app.wallpaper

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import app.motion.EaseCurve
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PageLoadAnimator(
    private val source: V.g_2?,
    private val region: U.c_2?,
    private val progress: () -> Float,
    private val target: Animatable<Float, AnimationVector1D>,
    private val canvasSize: MutableState<U.e_2>,
    private val current: MutableState<V.g_2?>,
    private val previous: MutableState<V.g_2?>,
    private val density: I0.c_2,
    private val threshold: Float,
) {

    suspend fun invoke(scope: CoroutineScope) {
        // Nothing to render yet: clear both frames
        if (source == null || region == null || canvasSize.value == U.e_2(0L)) {
            current.value = null
            previous.value = null
            return
        }
        // Runs on Dispatchers.Default; the states are written only after rendering returns.
        val rendered = withContext(Dispatchers.Default) {
            FrameRenderTask(source, region, density, canvasSize, threshold).invoke(this)
        }
        // No frame shown yet, or fading is off: show the new frame at once
        if (current.value == null || progress() < 0.01f) {
            current.value = rendered
            previous.value = null
            target.snapTo(1f)
            return
        }
        // Keep the outgoing frame only while it is mostly visible, then fade the new one in
        previous.value = current.value.takeIf { target.value > 0.5f } ?: previous.value
        current.value = rendered
        // The fade always starts from 0, whatever value an interrupted fade had reached.
        target.snapTo(0f)
        target.animateTo(1f, tween(durationMillis = 700, easing = EaseCurve))
        // Runs only if the fade completes; a cancelled fade leaves previous set.
        previous.value = null
    }
}
