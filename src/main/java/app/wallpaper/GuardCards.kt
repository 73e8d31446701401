@file:JvmName("GuardCards")

package app.wallpaper

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.player.SettingsScreenKt

/**
 * The option card the guard screens call infoCard (ComposableContentLambda mode 0; the B file
 * GuardScreensKt, which is not built, held the original): a full-width selectable chip showing
 * [label], marked while [selected], running [onClick]. A non-null [focusRequester] moves focus to
 * the chip inside; the chip itself is SettingsScreenKt.SelectableChip, the same element the A
 * settings use for one choice among several.
 */
@Composable
fun infoCard(label: String, selected: Boolean, focusRequester: FocusRequester?, onClick: () -> Unit) {
    val modifier = if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier
    Box(modifier) {
        SettingsScreenKt.SelectableChip(label, selected, onClick, currentComposer, 0)
    }
}
