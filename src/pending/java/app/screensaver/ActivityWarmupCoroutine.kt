/*
 * Suspend helpers gated by a finished flag: once finished, wait 300 ms then schedule a 30-second
 * timeout on the view model; while not finished, animate a scale to 1 over 20 seconds; once
 * finished, release a content style after one frame; and poll the view model while finished.
 */
package app.screensaver

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.withFrameNanos
import app.content.ContentStyle
import app.home.DisplayViewModel
import app.orchard.tv.MainActivity
import kotlinx.coroutines.delay

internal suspend fun ActivityWarmupCoroutine(displayVm: DisplayViewModel, finished: Boolean) {
    if (!finished) return
    delay(300L)
    displayVm.scheduleTimeout(30000L)
}

internal suspend fun ActivityWarmupAnimation(animScale: Animatable<Float, AnimationVector1D>, finished: Boolean) {
    if (!finished) {
        animScale.animateTo(1f, tween(20000, easing = l.v_2.b))
    }
}

// Waits one frame before releasing the content.
internal suspend fun ActivityWarmupCache(contentStyle: ContentStyle, finished: Boolean) {
    if (!finished) return
    withFrameNanos { }
    ContentStyle.release(contentStyle)
}

// Polls the view model every 3 seconds.
internal suspend fun MainActivity.ActivityWarmupActivity(finished: Boolean) {
    // The flag never changes inside the loop, so polling continues until the coroutine is
    // cancelled.
    while (finished) {
        delay(3000L)
        displayViewModel().poll()
    }
}
