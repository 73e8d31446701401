package app.wallpaper

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.focus.FocusRequester
import app.launcher.Category
import app.launcher.SettingsPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Runs when a settings page is asked for: waits until the panel has finished sliding in, then
 * moves focus into it and marks the page opened. A page with a category gets focus on its first
 * setting (pageFocus); the bare settings page (no category) gets focus on the selected entry of
 * the category menu (menuFocus). eldersFocus and extraFocus are carried for the panel and not
 * used here. No page (null) does nothing.
 */
class PickerFocusEffect(
    private val page: SettingsPage?,
    private val category: Category?,
    private val menuFocus: FocusRequester,
    private val pageFocus: FocusRequester,
    @Suppress("unused") private val eldersFocus: FocusRequester,
    @Suppress("unused") private val extraFocus: FocusRequester,
    private val transition: MutableTransitionState<Boolean>,
    private val pageOpened: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (page == null) return
        snapshotFlow { transition.isIdle && transition.currentState }.first { it }
        // A target not yet attached cannot take focus; the page then keeps its own default.
        runCatching { (if (category != null) pageFocus else menuFocus).requestFocus() }
        pageOpened.value = true
    }
}
