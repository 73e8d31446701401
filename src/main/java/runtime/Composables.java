// Compose runtime helpers under the name the code calls; each hands on to the real function.
package runtime;

import androidx.compose.runtime.RecomposeScopeImplKt;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class Composables {
    private Composables() {
    }

    /** RecomposeScopeImplKt.updateChangedFlags. */
    public static int changedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
