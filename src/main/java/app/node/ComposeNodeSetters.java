// The layout-node constructor and property setters under the names the code reads; each is the real ComposeUiNode.Companion one.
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

    /** ComposeUiNode.Companion.getSetCompositeKeyHash(). */
    public static final Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();

    /** ComposeUiNode.Companion.getSetModifier(). */
    public static final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();

    /** ComposeUiNode.Companion.getSetCompositeKeyHash(). */
    public static final Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();

    /** the node constructor, ComposeUiNode.Companion.getConstructor(). */
    public static final Function0 factory = ComposeUiNode.Companion.getConstructor();

    /** the node constructor, ComposeUiNode.Companion.getConstructor(). */
    public static final Function0 CONSTRUCTOR = ComposeUiNode.Companion.getConstructor();

    /** ComposeUiNode.Companion.getSetMeasurePolicy(). */
    public static final Function2 SET_MEASURE_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();

    /** ComposeUiNode.Companion.getSetResolvedCompositionLocals(). */
    public static final Function2 SET_LOCAL_MAP = ComposeUiNode.Companion.getSetResolvedCompositionLocals();

    /** ComposeUiNode.Companion.getSetCompositeKeyHash(). */
    public static final Function2 SET_KEY_HASH = ComposeUiNode.Companion.getSetCompositeKeyHash();

    /** ComposeUiNode.Companion.getSetModifier(). */
    public static final Function2 SET_MODIFIER = ComposeUiNode.Companion.getSetModifier();

    /** ComposeUiNode.Companion.getSetResolvedCompositionLocals(). */
    public static final Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();

    /** ComposeUiNode.Companion.getSetResolvedCompositionLocals(). */
    public static final Function2 setCompositionLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();

    /** ComposeUiNode.Companion.getSetResolvedCompositionLocals(). */
    public static final Function2 setCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();

    private ComposeNodeSetters() {
    }
}
