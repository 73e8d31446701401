package app.wallpaper

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Runs both animations until the signal is ready, then stops them and resets both values.
 */
suspend fun CoroutineScope.playUntilReady(
    skipBack: Boolean,
    front: Animatable<Float, AnimationVector1D>,
    back: Animatable<Float, AnimationVector1D>,
    signal: ReadySignal,
) {
    val backJob = if (skipBack) null else launch { animateBack(back) }
    launch { animateFront(front) }

    // This suspends until isReady is true and returns at once if it already is.
    snapshotFlow { signal.isReady }.first { it }

    backJob?.cancel()
    // snapTo also stops the running front animation, whose job is not kept for cancelling.
    front.snapTo(0f)
    back.snapTo(0f)
}

/**
 * Moves the focus after the next frame to the requester that fits the current choice.
 */
suspend fun restoreFocus(
    enabled: Boolean,
    noChoiceFocus: FocusRequester,
    yesFocus: FocusRequester,
    noFocus: FocusRequester,
    choice: MutableState<Boolean?>,
) {
    if (!enabled) return

    // Wait one frame so the focus targets are laid out before any request.
    withFrameNanos { }

    // A focus request may fail while the layout is not attached yet.
    runCatching {
        // Without a choice, focus goes to the neutral requester.
        when (choice.value) {
            null -> noChoiceFocus.requestFocus()
            true -> yesFocus.requestFocus()
            false -> noFocus.requestFocus()
        }
    }
}
