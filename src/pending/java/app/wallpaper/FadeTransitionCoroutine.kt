/*
 * Swaps the frame held in current to next. It cross-fades through alpha unless fadeAlpha's result
 * is below 0.05. During the fade, previous holds the outgoing frame so that both can be drawn, and
 * previous is cleared when the animation ends.
 */
package app.wallpaper

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import app.motion.EaseCurve
import kotlinx.coroutines.CoroutineScope

class FadeTransitionCoroutine(
    private val next: V.g_2?,
    private val alpha: Animatable<Float, AnimationVector1D>,
    private val current: MutableState<V.g_2?>,
    private val progress: () -> Float,
    private val threshold: Float,
    private val flag: Boolean,
    private val density: () -> Float,
    private val source: () -> Float,
    private val scale: () -> Float,
    private val previous: MutableState<V.g_2?>,
) {

    suspend fun invoke(scope: CoroutineScope) {
        // This is an identity check, so a rerun with the frame already shown leaves alpha and
        // previous untouched.
        if (next === current.value) {
            return
        }
        // Fade too faint to be seen: switch frames without animating
        if (fadeAlpha(progress, threshold, flag, density, source, scale) < 0.05f) {
            current.value = next
            previous.value = null
            alpha.snapTo(1f)
            return
        }
        // Keep the outgoing frame only while it is mostly visible, then fade the new one in
        previous.value = current.value.takeIf { alpha.value > 0.5f } ?: previous.value
        current.value = next
        alpha.snapTo(0f)
        // Because alpha starts from 0, the new frame reaches full opacity after 450 ms.
        alpha.animateTo(1f, tween(durationMillis = 450, easing = EaseCurve))
        // If a newer run cancels animateTo, this line is skipped and previous stays set for that
        // run's takeIf.
        previous.value = null
    }
}
