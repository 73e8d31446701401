// The layout-node constructor and property setters under the names the Kotlin code reads; each is the real
// ComposeUiNode.Companion one. ComposeUiNode is internal to its library, so Kotlin cannot name it (Java callers do).
package node;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@SuppressWarnings("rawtypes")
public final class ComposeNodeSetters {
    /** the node constructor, ComposeUiNode.Companion.getConstructor(). */
    public static final Function0 Constructor = ComposeUiNode.Companion.getConstructor();

    /** ComposeUiNode.Companion.getSetMeasurePolicy(). */
    public static final Function2 SetMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();

    /** ComposeUiNode.Companion.getSetResolvedCompositionLocals(). */
    public static final Function2 SetResolvedCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();

    /** ComposeUiNode.Companion.getSetCompositeKeyHash(). */
    public static final Function2 SetCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();

    /** ComposeUiNode.Companion.getSetModifier(). */
    public static final Function2 SetModifier = ComposeUiNode.Companion.getSetModifier();

    /** SetMeasurePolicy. */
    public static final Function2 SET_MEASURE_POLICY = SetMeasurePolicy;

    /** SetResolvedCompositionLocals. */
    public static final Function2 SET_LOCALS = SetResolvedCompositionLocals;

    /** SetModifier. */
    public static final Function2 SET_MODIFIER = SetModifier;

    private ComposeNodeSetters() {
    }
}
