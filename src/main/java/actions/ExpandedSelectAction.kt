package actions

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click action of the expanded media panel's option row (kind 13): makes the clicked option the
 * selected one and, when the page below has been scrolled, scrolls it back to its top. Clicking the
 * option already selected does nothing.
 */
class ExpandedSelectAction(
    private val scroll: ScrollState,
    private val scope: CoroutineScope,
    private val selected: MutableState<Any?>,
    @JvmField val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val index = (value as Number).toInt()
        if ((selected.value as Number).toInt() == index) return
        selected.value = index
        if (scroll.value != 0 || scroll.isScrollInProgress) {
            scope.launch { scroll.scrollTo(0) }
        }
    }
}
