// The layout-node constructor and property setters under the names the Kotlin code reads; each is the real
// ComposeUiNode.Companion one. ComposeUiNode is internal to its library, so Kotlin cannot name it (Java callers do).
package app.node;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@SuppressWarnings("rawtypes")
public final class ComposeNodeSetters {
    /** the node constructor, ComposeUiNode.Companion.getConstructor(). */
    public static final Function0 constructor = ComposeUiNode.Companion.getConstructor();

    /** ComposeUiNode.Companion.getSetMeasurePolicy(). */
    public static final Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();

    /** ComposeUiNode.Companion.getSetResolvedCompositionLocals(). */
    public static final Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();

    /** ComposeUiNode.Companion.getSetModifier(). */
    public static final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();

    /** ComposeUiNode.Companion.getSetCompositeKeyHash(). */
    public static final Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();

    private ComposeNodeSetters() {
    }
}
