package app.wallpaper

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The app menu's effect, run when an app is shown or the menu changes screen: the menu scrolls
 * back to its top and, after the next frame, the focus target of the screen's first button takes
 * focus. Nothing happens while no app is shown.
 */
class FrameLoaderCoroutine(
    private val present: Boolean,
    private val scrollState: ScrollState,
    private val focusRequester: FocusRequester,
) : suspend (CoroutineScope) -> Unit {
    /** The app menu's form (kind 2); the completion is not used. */
    constructor(present: Boolean, scrollState: ScrollState, focusRequester: FocusRequester, completion: Continuation<*>?, kind: Int) :
        this(present, scrollState, focusRequester)

    override suspend fun invoke(scope: CoroutineScope) {
        if (!present) return
        scrollState.scrollTo(0)
        withFrameNanos { }
        // The target is not attached yet when the screen has no first button; that is ignored.
        runCatching { focusRequester.requestFocus() }
    }
}
