// Composition node helpers under the names the code calls.
package util;

import androidx.compose.runtime.Applier;
import androidx.compose.ui.node.UiApplier;

public final class CompositionUtil {
    private CompositionUtil() {
    }

    /** The composite key hash folded to an int, as the node setters take it. */
    public static int keyHash(long hash) {
        return (int) (hash ^ (hash >>> 32));
    }

    /** Whether the applier builds UI layout nodes. */
    public static boolean isUiApplier(Applier applier) {
        return applier instanceof UiApplier;
    }
}
