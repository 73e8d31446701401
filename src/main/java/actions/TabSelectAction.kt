package actions

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click action of the compact settings panel's category column (kind 3): makes the clicked
 * category the shown page and scrolls that page (its own scroll state in pageScrolls, else the
 * shared one) back to its top. pageOpened is carried for the panel and not changed here.
 */
class TabSelectAction(
    private val pageScrolls: List<ScrollState?>,
    private val scroll: ScrollState,
    private val scope: CoroutineScope,
    @Suppress("unused") private val pageOpened: MutableState<Any?>,
    private val page: MutableIntState,
    @JvmField val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val index = (value as Number).toInt()
        if (page.intValue == index) return
        page.intValue = index
        val pageScroll = pageScrolls.getOrNull(index) ?: scroll
        if (pageScroll.value != 0) {
            scope.launch { pageScroll.scrollTo(0) }
        }
    }
}
