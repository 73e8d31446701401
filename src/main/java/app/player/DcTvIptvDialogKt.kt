package app.player

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * How long the page that was showing stays composed after another page was selected, when the
 * switch animates. No file gives the figure; 300 ms is chosen to match a short page transition.
 */
const val PAGE_HANDOFF_MILLIS = 300L

/**
 * ChoiceRow's page-switch effect, keyed on the selected page and the animate flag: the page that
 * was showing stays composed (so its focus and scroll state can hand over) for PAGE_HANDOFF_MILLIS
 * when animating, then only the selected page is kept. Without animation the switch is at once.
 */
class DcTvIptvDialogKt(
    private val animate: Boolean,
    private val selected: Int,
    private val shownIndex: MutableIntState,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (animate && shownIndex.intValue != -1 && shownIndex.intValue != selected) {
            delay(PAGE_HANDOFF_MILLIS)
        }
        shownIndex.intValue = selected
    }
}
