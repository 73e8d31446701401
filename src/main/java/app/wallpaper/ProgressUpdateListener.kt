/*
 * Copies each animator frame's float value into the view's flipProgress and invalidates the view
 * so it redraws at that progress.
 */
package app.wallpaper

import android.animation.ValueAnimator

internal class ProgressUpdateListener(
    private val view: FlipClockView,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = animation.animatedValue
        val floatValue = animatedValue as Float
        view.flipProgress = floatValue
        view.invalidate()
    }
}
