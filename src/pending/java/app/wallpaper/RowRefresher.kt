/*
 * Restores focus in a home row once it is laid out, then asks Callback to focus the item named by
 * title.
 */
package app.wallpaper

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.withFrameNanos
import app.announce.Callback
import app.launcher.HomePage
import app.launcher.LauncherPage
import kotlinx.coroutines.CoroutineScope

class RowRefresher(
    private val source: LauncherPage,
    private val title: String?,
    private val loadingState: MutableState<String?>,
    private val visibleState: State<*>,
    private val countState: MutableState<*>,
    private val items: List<Any?>,
    private val itemMap: HashMap<String, Any?>
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Refocuses only while loadingState is set, nothing in the row is focused (negative index)
        // and the source is HomePage, using the index held in countState.
        if (loadingState.value != null && Animations.focusedIndex(visibleState) < 0 && source == HomePage) {
            // Let one frame pass so the row is laid out before focusing it
            withFrameNanos { }
            Animations.focusItemAt(items, itemMap, Animations.currentIndex(countState))
        }
        // Without a title the call ends after the refocus step.
        val str = title ?: return
        withFrameNanos { }
        // Any exception from finding the requester or requesting focus is caught and dropped.
        runCatching {
            Callback.request(Animations.requesterFor(itemMap, str))
        }
    }
}
