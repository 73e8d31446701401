/*
 * Flings the offset animatable with a decay animation whose initial velocity is the negated delta,
 * then clears the loading flag.
 */
package app.wallpaper

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.runtime.MutableState

private suspend fun resetOffsetAnimation(
    skipAnimation: Boolean,
    animatable: Animatable<Float, AnimationVector1D>,
    animationSpec: DecayAnimationSpec<Float>,
    loadingState: MutableState<Boolean>,
    delta: Float,
) {
    try {
        // Returning here still runs the finally block, so skipping the animation also ends
        // loading.
        if (skipAnimation) return
        animatable.animateDecay(-delta, animationSpec)
    } finally {
        // 無論動畫是否執行或被取消，都結束載入狀態
        loadingState.value = false
    }
}
