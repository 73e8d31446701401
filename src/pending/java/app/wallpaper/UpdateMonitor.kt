/*
 * Runs one pass of overlay and update handling after a screen change, split by `forced`. An
 * unforced pass may start a reveal, marks a pinned overlay to be kept and resumed, then waits
 * before offering a pending update. A forced pass waits in awaitOverlayExit, then either resumes
 * the overlay or hides a clipless overlay and offers a pending update in the foreground.
 */
package app.wallpaper

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.media.Clip
import app.update.UpdateStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Decides after a change of the screen whether the overlay is revealed, resumed or faded out,
 * and whether a pending update is shown.
 */
suspend fun monitorUpdates(
    forced: Boolean,
    background: Boolean,
    alpha: Animatable<Float, AnimationVector1D>,
    overlay: UpdateOverlay,
    clip: MutableState<Clip?>,
    clipStart: MutableState<Long>,
    style: RevealStyle,
    revealStarted: MutableState<Boolean>,
    titleShown: MutableState<Boolean>,
    captionShown: MutableState<Boolean>,
    mapShown: MutableState<Boolean>,
    creditsShown: MutableState<Boolean>,
    firstFrameShown: MutableState<Boolean>,
    pinned: MutableState<Boolean>,
    keepOverlay: MutableState<Boolean>,
    resumePending: MutableState<Boolean>,
    overlayDismissed: MutableState<Boolean>,
    context: Context,
    updateShown: MutableState<Boolean>,
) {
    if (!forced && !background) {
        if (clip.value != null && !hasExpired(clipStart) && alpha.value == 0f) {
            startReveal(
                revealStarted, clipStart, titleShown, captionShown, clip,
                mapShown, creditsShown, firstFrameShown, overlay, style
            )
        }
    }
    if (!forced && isPinned(pinned)) {
        keepOverlay.value = true
        resumePending.value = true
    }
    if (forced) {
        awaitOverlayExit(alpha, resumePending, overlayDismissed)
    }

    // resume is read before the next lines clear resumePending, so this forced pass uses the mark
    // and a later pass does not see it.
    val resume = forced && resumePending.value && background && alpha.value > 0f
    if (forced) {
        resumePending.value = false
    }

    // Either way the resume branch ends the pass here without offering an update.
    if (resume) {
        // Fade out when the first frame does not show up in time.
        if (withTimeoutOrNull(4000L) { snapshotFlow { firstFrameShown.value }.first { it } } == null) {
            alpha.snapTo(0f)
        }
        return
    }

    if (forced) {
        if (clip.value == null) {
            alpha.snapTo(0f)
        }
        if (!background) {
            val pending = UpdateStore.pendingUpdate()
            if (pending != null) {
                showUpdatePrompt(context, alpha, overlayDismissed, overlay, clip, updateShown, clipStart, pending, 1792)
            }
        }
        return
    }

    // While pinned and UpdateStore.isReady() holds, an unforced pass ends before any delay or
    // prompt.
    if (isPinned(pinned) && UpdateStore.isReady()) return

    if (alpha.value > 0f && !isPinned(pinned)) {
        delay(1400L)
        // clip is shared state and may be set during the delay, so it is checked again only after
        // waiting.
        if (clip.value == null) {
            alpha.snapTo(0f)
        }
    }
    if (!overlayDismissed.value) {
        delay(3000L)
    }

    val pending = UpdateStore.pendingUpdate()
    // && binds tighter than ||, so the clip term means a clip is set and not expired; any true
    // term skips the prompt.
    if (updateShown.value || isPinned(pinned) || UpdateChecks.paused ||
        clip.value != null && !hasExpired(clipStart) || pending == null
    ) {
        return
    }
    showUpdatePrompt(context, alpha, overlayDismissed, overlay, clip, updateShown, clipStart, pending, 512)

    // The overlay is dismissed after the prompt only when no unexpired clip is left.
    if (clip.value == null || hasExpired(clipStart)) {
        overlay.dismiss()
    }
}
