// Small settings-UI helpers under the name the code calls; each hands on to the real function.
package common;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Pair;

public final class CommonUi {
    private CommonUi() {
    }

    /** first to second. */
    public static Pair pairOf(Object first, Object second) {
        return new Pair(first, second);
    }

    /** Spacer(modifier). */
    public static void spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
