/*
 * A two-variant composable body. Variant 0 remembers a KeyRepeatFilter and a KeyEventHandler built
 * from it, and turns that handler into a key modifier. It then creates or reuses a layout node
 * with a top-start box measure policy, applies the measure policy, composition locals, key hash
 * and modifier, and composes the content inside before closing the node. Variant 1 forwards the
 * content to Layouts.host. In variant 0, the remembered values must be read in the same order on
 * every recomposition.
 */
package app.frost;

import app.aerial.media.ComposeConstants;
import app.aerial.media.ComposeUpdater;
import app.aerial.media.Composer;
import app.aerial.media.CompositionContext;
import app.aerial.media.EmptyComposeValue;
import app.cec.KeyRepeatFilter;
import box.BoxMeasurement;
import composable.ComposableLambda;
import core.Unit;
import functions.Function1;
import functions.Function2;
import helpers.ComposeHelper;
import intrinsics.Intrinsics;
import island.KeyEventHandler;
import layout.MeasurePolicy;
import modifier.Alignment;
import modifier.ComposedModifier;
import modifier.Modifier;
import modifier.ModifierCompanion;
import node.ComposeDelegate;
import node.ComposeEntryPoint;
import node.ComposeNodeSetters;
import widgets.Layouts;

public final class ContentLambda implements Function2 {
    /**
     * Set by the chosen constructor: 0 for the key-handling box, 1 for forwarding to Layouts.host.
     */
    public final int variant;
    public final ComposableLambda content;

    public ContentLambda(ComposableLambda content) {
        this.variant = 0;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        Integer changed = (Integer) obj2;
        switch (i) {
            case 0:
                int flags = changed;
                // Passes bit 0 and whether the low two bits differ from 2; with flags of 2 the
                // composer may skip the group instead.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    Object obj3 = composer.rememberedValue();
                    EmptyComposeValue emptyComposeValue = ComposeConstants.empty;
                    // The first composition finds the empty sentinel and stores a new filter;
                    // later recompositions get back the same instance.
                    if (obj3 == emptyComposeValue) {
                        obj3 = new KeyRepeatFilter();
                        composer.updateRememberedValue(obj3);
                    }
                    KeyRepeatFilter filter = (KeyRepeatFilter) obj3;
                    boolean changedInstance = composer.changed(filter);
                    Object obj4 = composer.rememberedValue();
                    // The handler is rebuilt when the remembered filter instance changes, so it
                    // never holds a stale filter.
                    if (changedInstance || obj4 == emptyComposeValue) {
                        obj4 = new KeyEventHandler(1, filter);
                        composer.updateRememberedValue(obj4);
                    }
                    Function1 keyHandler = (Function1) obj4;
                    Modifier keyModifier = androidx.compose.ui.input.key.a_2.b(ModifierCompanion.instance, keyHandler);
                    MeasurePolicy measurePolicy = BoxMeasurement.measurePolicy(Alignment.topStart, true);
                    long j = composer.compoundKeyHash;
                    // Folds the 64-bit compound key into an int by XORing its two halves.
                    int hashCode = (int) (j ^ (j >>> 32));
                    CompositionContext compositionContext = composer.currentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifier.materialize(composer, keyModifier);
                    ComposeEntryPoint composeEntryPoint = ComposeNodeSetters.constructor;
                    // Node setup must sit between startReusableNode and end(true): create the node
                    // when inserting, otherwise reuse the existing one, then apply the setters.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(composeEntryPoint);
                    } else {
                        composer.useNode();
                    }
                    ComposeUpdater.set(composer, measurePolicy, ComposeNodeSetters.setMeasurePolicy);
                    ComposeUpdater.set(composer, compositionContext, ComposeNodeSetters.setCompositionLocals);
                    ComposeDelegate composeDelegate = ComposeNodeSetters.setCompositeKeyHash;
                    // The key hash is written only on insert or when the stored value differs.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hashCode))) {
                        ComposeHelper.setKeyHash(hashCode, composer, hashCode, composeDelegate);
                    }
                    ComposeUpdater.set(composer, materializedModifier, ComposeNodeSetters.setModifier);
                    // The content composes as children of this node, before end(true) closes it.
                    this.content.invoke(composer, 0);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Ignores the incoming changed value and passes flags derived from 7.
                int iE = ComposeUpdater.updateChangedFlags(7);
                Layouts.host(this.content, composer, iE);
                return Unit.INSTANCE;
        }
    }

    // The int argument only selects this variant.
    public ContentLambda(ComposableLambda content, int marker) {
        this.variant = 1;
        this.content = content;
    }
}
