/*
 * Holds two coroutine bodies. invokeCoroutine passes the held bitmap to DateFormats.sampleBackdrop
 * and publishes the result into a produce-state scope. animateThreshold moves one animatable to
 * the pixel center of a timeline row, then brings a second animatable to a target value.
 */
package app.wallpaper

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import app.bitmap.BitmapHolder
import app.film.FilmSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AnimateValueJob(
    private val mode: Int,
    private val first: MutableState<*>,
    private val second: FilmSize,
    private val flag: Boolean,
    private val third: MutableState<*>,
    private val fourth: Density,
    private val threshold: Float,
) {
    suspend fun invokeCoroutine(loadingState: ProduceStateScope<Any?>) {
        // first must hold a BitmapHolder or null, or the cast throws.
        val value = first.value as BitmapHolder?
        val result = DateFormats.sampleBackdrop(second, flag, third, fourth, threshold, value)
        loadingState.value = result
    }

    suspend fun animateThreshold(
        scope: CoroutineScope, cachedValue: Int?, timeline: TimelineLayout, measure: Animatable<Float, AnimationVector1D>,
        valueMeasure: Animatable<Float, AnimationVector1D>, density: Density, animate: Boolean, target: Float
    ) {
        if (cachedValue != null) {
            val trackTop = timeline.trackTop
            // The row center is computed in dp before conversion. For example, trackTop 8,
            // rowPitch 40, rowHeight 32 and index 2 give 8 + 80 + 16 = 104 dp.
            val itemStep = timeline.rowPitch * cachedValue + trackTop
            val center = timeline.rowHeight / 2 + itemStep
            val pixel = with(density) { Dp(center).toPx() }
            // When animate is false and the value animatable is at or above 0.05, ShakeAnimation
            // is launched in scope without waiting for it. Otherwise the position jumps straight
            // to the pixel.
            if (!animate && !(valueMeasure.value < 0.05f)) {
                scope.launch(block = ShakeAnimation(measure, pixel, null, 2))
            } else {
                measure.snapTo(pixel)
            }
        }
        // With animate true the value snaps to target. Otherwise it returns early if the value is
        // already there, or springs to it with damping ratio 1 and stiffness 540, suspending until
        // the spring settles.
        if (animate) {
            valueMeasure.snapTo(target)
        } else {
            if (valueMeasure.value == target) {
                return
            }
            val range = spring<Float>(1.0f, 540.0f)
            valueMeasure.animateTo(target, range)
        }
    }
}
