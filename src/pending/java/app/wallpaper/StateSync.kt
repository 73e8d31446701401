/*
 * Restores focus on the home page one frame after being invoked. A pending query is consumed
 * first, then either an index goes to restoreFocus or the requester mapped to the chosen shortcut
 * is focused, with defaultTask as fallback.
 */
package app.wallpaper

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import app.peltedex.DesktopShortcut
import app.home.DisplayViewModel
import app.home.HomePage
import app.home.Page
import java.util.HashMap

internal class StateSync(
    private val viewModel: DisplayViewModel,
    private val page: Page,
    private val query: MutableState<String?>,
    private val text: MutableState<String?>,
    private val flag: MutableState<Boolean>,
    private val pendingValue: State<Int>,
    private val selected: MutableState<Boolean>,
    private val desktop: MutableState<DesktopShortcut>,
    private val shortcut: MutableState<DesktopShortcut>,
    private val mapping: Map<DesktopShortcut, FocusRequester>,
    private val defaultTask: FocusRequester,
    private val savedIndex: MutableState<Int>,
    private val restoredIndex: MutableState<Int>,
    private val items: List<Any>,
    private val indexMap: HashMap<Any, Any>,
) {
    suspend operator fun invoke() {
        // Does nothing unless the view model is ready, the page is HomePage and it is not blocked.
        if (!viewModel.isReady() || page != HomePage || viewModel.isBlocked.value) return
        withFrameNanos { }
        val value = query.value
        // The query is cleared before use so a later call does not apply it again; a non-null one
        // clears flag.
        query.value = null
        if (value != null) {
            text.value = value
            flag.value = false
        }
        var index = pendingValue.value
        if (!selected.value && !flag.value) {
            if (index < 0) {
                // A negative pending index means none, so with pendingValue -1 and a new query,
                // savedIndex is used.
                index = if (value != null) savedIndex.value else restoredIndex.value
            }
            restoreFocus(items, indexMap, index)
            return
        }
        // selected takes precedence over flag and is reset so the next call does not repeat it.
        val target = if (selected.value) desktop.value else shortcut.value
        selected.value = false
        // The requester may not be attached yet; a failed focus request is ignored.
        runCatching { (mapping[target] ?: defaultTask).requestFocus() }
    }
}
