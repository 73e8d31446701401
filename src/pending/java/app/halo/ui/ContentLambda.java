/*
 * Two-stage composable content for a pressable area. Kind 0 provides reducedMotionLocal as false
 * and, inside that, composes a kind 1 copy that shares the same action and content. Kind 1 emits a
 * box aligned to the center start, with action built into its modifier through
 * PressableKt.dismissableSemantics, then calls content with the box scope. Both kinds skip when
 * the composer allows.
 */
package app.halo.ui;

import app.aerial.uhd.PressableKt;
import androidx.compose.runtime.Composer;
import app.compose.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.foundation.layout.a_2;
import androidx.compose.foundation.layout.BoxScopeInstance;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import helpers.DrawStateRestorer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import layout.CanvasComposable;
import measure.BoxMeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import modifier.ModifierUtils;
import androidx.compose.ui.node.ComposeUiNode;
import node.ComposeNodeSetters;
import node.NodeFactory;
import node.NodeUpdater;
import app.player.SettingsScreenKt;

public final class ContentLambda implements Function2 {
    public final Function0 action;
    public final Function3 content;
    public final int kind;

    public ContentLambda(Function0 action, Function3 composableContent, int kind) {
        this.kind = kind;
        this.action = action;
        this.content = composableContent;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The nested copy is wrapped as a composable lambda with a fixed key, and
                    // action and content pass into it unchanged; the local applies only to what
                    // this lambda composes.
                    ComposerKt.provideLocal(SettingsScreenKt.reducedMotionLocal.provides(Boolean.FALSE), ComposableLambdaKt.composableLambda(1555963764, new ContentLambda(this.action, this.content, 1), composer), composer, 56);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // action goes into the box modifier through PressableKt.dismissableSemantics,
                    // which is applied on top of a_2.c.
                    Modifier dismissableSemantics = PressableKt.dismissableSemantics(a_2.c, this.action);
                    BoxMeasurePolicy boxMeasurePolicy = CanvasComposable.boxMeasurePolicy(Alignment.Companion.getCenterStart(), false);
                    // composite key hash folded into an int
                    long keyHashLong = composer.getCompositeKeyHashCode();
                    int keyHash = (int) (keyHashLong ^ (keyHashLong >>> 32));
                    CompositionLocalMap currLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialize = ModifierUtils.materialize(composer, dismissableSemantics);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory nodeFactory = ComposeNodeSetters.Constructor;
                    composer.startReusableNode();
                    // A node is created only while inserting and reused otherwise; the setters
                    // below then update it in a fixed order.
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerKt.set(composer, boxMeasurePolicy, ComposeNodeSetters.SetMeasurePolicy);
                    ComposerKt.set(composer, currLocalMap, ComposeNodeSetters.SetResolvedCompositionLocals);
                    NodeUpdater nodeUpdater = ComposeNodeSetters.SetCompositeKeyHash;
                    // The key hash is written only while inserting or when the remembered value
                    // differs.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                        DrawStateRestorer.restoreSlot(keyHash, composer, keyHash, nodeUpdater);
                    }
                    ComposerKt.set(composer, materialize, ComposeNodeSetters.SetModifier);
                    // content runs after the modifier is set, inside this node, and receives
                    // BoxScopeInstance and flags 6; endNode must follow it so its children belong
                    // to this box.
                    this.content.invoke(BoxScopeInstance.INSTANCE, composer, 6);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
