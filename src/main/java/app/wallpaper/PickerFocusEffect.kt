package app.wallpaper

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import app.launcher.Category
import app.launcher.SettingsPage
import kotlinx.coroutines.CoroutineScope

/**
 * Runs when a settings page is asked for: hands everything to saverSyncPass, which waits until the
 * panel's transition is idle and one frame more, then moves focus into the page by its category
 * (none: menuFocus; PinDisable: pageFocus; Elders: eldersFocus; any other: extraFocus), falls back
 * to menuFocus when that fails, and marks the page opened. No page (null) does nothing.
 */
class PickerFocusEffect(
    private val page: SettingsPage?,
    private val category: Category?,
    private val menuFocus: FocusRequester,
    private val pageFocus: FocusRequester,
    private val eldersFocus: FocusRequester,
    private val extraFocus: FocusRequester,
    private val transition: MutableTransitionState<Boolean>,
    private val pageOpened: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        saverSyncPass(page, category, menuFocus, pageFocus, eldersFocus, extraFocus, transition, pageOpened)
    }
}
