/*
 * Compose side-effect coroutines for the display: release content after a frame, copy one state
 * into another, fade an alpha in or out, delay visibility after the first show, and preload
 * uncached assets for the screen's width and scale.
 */
package app.screensaver

import android.util.DisplayMetrics
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import app.catalog.CatalogEntry
import app.content.ContentStyle
import app.preload.preloadAssets
import app.ui.DisplayUtil
import app.ui.FadeEasing
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

// Waits one frame, then releases the current content and clears the state.
internal suspend fun DisplayScaleCoroutine(
    canProceed: Boolean,
    contentData: MutableState<ContentStyle?>
) {
    if (!canProceed || contentData.value == null) return

    // Releasing only after the next frame keeps the style available while that frame is drawn.
    withFrameNanos { }
    // A failing release is swallowed, so the state is still cleared below.
    runCatching {
        contentData.value?.let { ContentStyle.release(it) }
    }
    contentData.value = null
}

// While not skipped, follows changes of the source state into the target state.
internal suspend fun <T> DisplayMirrorCoroutine(
    skip: Boolean,
    source: MutableState<T>,
    target: MutableState<T>
) {
    if (!skip) {
        // Runs until cancelled, copying each new source value into the target.
        snapshotFlow { source.value }.collectLatest { target.value = it }
    }
}

internal suspend fun DisplayFadeCoroutine(
    canProceed: Boolean,
    alpha: Animatable<Float, AnimationVector1D>,
    visible: MutableState<Boolean>
) {
    // Proceed and visible fades in over 900 ms; not proceeding snaps to 0 whatever visible is;
    // proceed but hidden fades out over 400 ms.
    if (canProceed && visible.value) {
        alpha.animateTo(1f, tween(900, easing = FadeEasing))
    } else if (!canProceed) {
        alpha.snapTo(0f)
    } else {
        alpha.animateTo(0f, tween(400, easing = FadeEasing))
    }
}

// Shows the state right away only the first time; otherwise it turns on after 10 seconds.
internal suspend fun DisplayScaleCoroutine(
    pending: Ref.BooleanRef,
    canProceed: Boolean,
    visible: MutableState<Boolean>
) {
    val showNow = pending.element && canProceed
    // Clearing the flag makes only the first call able to show at once: a first call with
    // canProceed true shows immediately, and any later call hides for 10 seconds.
    pending.element = false
    visible.value = showNow
    if (!showNow) {
        delay(10000L)
    }
    visible.value = true
}

internal suspend fun DisplayScaleCoroutine(
    entries: List<CatalogEntry>,
    display: DisplayMetrics,
    canProceed: Boolean
) {
    val assets = entries.map { it.asset }
    // Only assets not yet cached are preloaded.
    val missing = assets.filter { !it.cached }

    val width = display.widthPixels
    val scale = DisplayUtil.screenScale(display)
    // Returns only after any children launched inside the scope have finished.
    coroutineScope {
        preloadAssets(width, scale, canProceed, missing)
    }
}
