/*
 * Moves focus into a dialog after it appears. It first waits one frame, then focuses the view and
 * the fallback requester. If the window is not yet focused, it waits for that. If focus still has
 * not landed, it retries once per frame up to three times, then tries initialFocus and logs the
 * outcome.
 */
package app.aerial.uhd

import android.view.View
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.WindowInfo
import aerial.sources.DiagLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class DialogFocusSuspend(
    private val windowState: WindowInfo,
    private val dialogView: View,
    private val initialFocus: FocusRequester?,
    private val fallbackFocus: FocusRequester
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val windowState = this.windowState
        val dialogView = this.dialogView
        withFrameNanos { }
        val focused = requestViewFocus(dialogView, fallbackFocus)
        // Whether or not the window is focused, a failed first request falls through to the frame
        // retries.
        if (windowState.isWindowFocused) {
            if (focused) {
                return
            }
        } else {
            // Wait until the dialog window itself has gained focus.
            snapshotFlow { windowState.isWindowFocused }.first { it }
            // The first request only counts if the view still holds focus once the window has
            // gained it.
            if (focused && dialogView.hasFocus()) {
                return
            }
        }
        // Each retry waits one frame; success on the second retry returns after two frames.
        var index = 0
        while (index < 3) {
            withFrameNanos { }
            if (requestViewFocus(dialogView, fallbackFocus)) {
                return
            }
            index++
        }
        // Reached only after every retry fails. The value is true only when initialFocus exists,
        // differs from the fallback and its request does not throw.
        val unit = initialFocus != null && initialFocus != fallbackFocus &&
            runCatching { initialFocus!!.requestFocus() }.getOrDefault(false)

        DiagLog.log(
            "settings_dialog_focus: ${
                if (unit) "fallback" else "unavailable"
            }, window=${windowState.isWindowFocused}, view=${dialogView.hasFocus()}"
        )
    }

    companion object {
        fun requestViewFocus(view: View, callback: FocusRequester): Boolean {
            // The view's own request result is ignored; only the requester's outcome is returned.
            if (!view.hasFocus()) {
                view.requestFocus()
            }
            // The requester throws while it is not yet attached to a focus target.
            return runCatching { callback.requestFocus() }.getOrDefault(false)
        }
    }
}
