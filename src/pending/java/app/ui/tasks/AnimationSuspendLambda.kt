/*
 * Animates from 0 to duration, or from duration to 0 when reversed.
 */
package app.ui.tasks

internal suspend fun AnimatedState.animate(isReversed: Boolean, duration: Long) {
    if (!isReversed) animatable.animateBetween(0L, duration) else animatable.animateBetween(duration, 0L)
}
