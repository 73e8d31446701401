/*
 * Holds an eight-name layer set and a shared Compose state whose initial value is an empty set.
 */
package app.aerial.uhd;

import java.util.Set;

public abstract class LayerNames {
    public static final Set layerNames = kotlin.collections.SetsKt.setOf(new String[]{"picture", "shade", "plate", "clock", "pill", "tiles", "shadow", "names"});
    public static final androidx.compose.runtime.MutableState sharedState = C.b_2.u(kotlin.collections.SetsKt.emptySet());
}
