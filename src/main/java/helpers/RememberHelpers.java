// remember { FocusRequester() } under the name the code calls.
package helpers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

public final class RememberHelpers {
    private RememberHelpers() {
    }

    /** A new FocusRequester, stored in the current slot. */
    public static FocusRequester rememberFocusRequester(Composer composer) {
        return A.l_2.y(composer);
    }
}
