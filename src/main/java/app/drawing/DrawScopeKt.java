// Grouped string resource and remembered focus requester under the names the code calls; each hands on to the shared outline.
package app.drawing;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

public final class DrawScopeKt {
    private DrawScopeKt() {
    }

    /** stringResource(id) inside a replace group keyed by key. */
    public static String groupedString(Composer composer, int key, int id, Composer resourceComposer, boolean isNode) {
        return A.l_2.B(composer, key, id, resourceComposer, isNode);
    }

    /** A new FocusRequester, stored in the current slot. */
    public static FocusRequester rememberNew(Composer composer) {
        return A.l_2.y(composer);
    }
}
