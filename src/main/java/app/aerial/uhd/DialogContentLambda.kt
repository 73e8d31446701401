/*
 * Displays composable content centred in a dialog whose window dimming is switched off, reaching
 * that window through the hosting view's parent.
 */
package app.aerial.uhd

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider

class DialogContentLambda(val content: @Composable () -> Unit) {
    @Composable
    operator fun invoke() {
        // The dialog's root view is hosted by a DialogWindowProvider that owns the window.
        val parent = (LocalView.current.parent as DialogWindowProvider).window
        // Keyed on the window, so dimming is cleared once per window rather than on each
        // recomposition; disposal restores nothing.
        DisposableEffect(parent) {
            parent.setDimAmount(0f)
            onDispose { }
        }
        // The content receives the Box's minimum constraints.
        Box(contentAlignment = Alignment.Center, propagateMinConstraints = true) {
            content()
        }
    }
}
