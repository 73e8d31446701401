/*
 * Sets a flag and clears it again after a delay, but only when animate is true and kind is
 * nonzero.
 */
package app.wallpaper

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class TimedFlagUpdater(
    private val animate: Boolean,
    private val kind: Int,
    private val startValue: Int,
    private val endValue: Int,
    private val expandedState: MutableState<Boolean>,
) {
    suspend fun invokeSuspend() {
        if (animate) {
            if (kind != 0) {
                // With kind 2 and equal start and end values the flag stays false and no delay
                // runs. Otherwise kind 2 waits 1000 ms and any other kind waits 5000 ms before
                // clearing it.
                val isEqual = kind == 2 && startValue == endValue
                val expand = !isEqual
                expandedState.value = expand
                if (expandedState.value) {
                    val delayMillis = if (kind == 2) 1000L else 5000L
                    delay(delayMillis)
                    expandedState.value = false
                }
            }
        }
    }
}
