/*
 * Builds a focusable, pressable box that handles key and pointer input. clickable resolves its
 * defaulted arguments and keeps one remembered GlassEnabledState per call site. It chains a focus
 * requester, a focus callback, pointer input, a key handler, merged semantics and an optional
 * scale layer onto one Box layout node, and the node's content receives that same state. The two
 * static composition locals supply a Boolean that gates input and a hover callback. clickSemantics
 * and dismissableSemantics attach pointer handlers keyed on Unit, and isSelectKey decides which
 * key codes count as a select press.
 */
package app.aerial.uhd;

import androidx.compose.runtime.CompositionLocalKt;
import app.common.LazyInitializer;
import providers.SystemProvider;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import app.font.Palette;
import app.font.TypefaceKt;
import app.preview.MultiLambda;

import android.view.KeyEvent;
import android.view.View;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendPointerInputElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.semantics.AppendedSemanticsElement;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class PressableKt {
    /**
     * A static local, so providing a new value invalidates all content under the provider, not
     * only its readers. clickable reads it as the Boolean that becomes enabled, and only when its
     * third argument is true.
     */
    public static final ProvidableCompositionLocal pressedIndication = CompositionLocalKt.staticCompositionLocalOf(new SystemProvider(19));
    /**
     * clickable reads it as a Function1 and passes it to the focus callback it remembers.
     */
    public static final ProvidableCompositionLocal hoverIndication = CompositionLocalKt.staticCompositionLocalOf(new SystemProvider(20));

    /**
     * i holds one 3-bit slot per parameter from onClick through z3, starting at bit 1. Bits of i2
     * mark parameters left at their defaults: 2 modifier, 4 z, 8 indication, 32 onKeyDown, 64
     * action, 128 label, 256 z2, 512 z3. onClick, f and composableLambda have no default bit.
     */
    public static final void clickable(kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, boolean z, androidx.compose.ui.focus.FocusRequester indication, float f, kotlin.jvm.functions.Function1 onKeyDown, kotlin.jvm.functions.Function0 action, String label, boolean z2, boolean z3, androidx.compose.runtime.internal.ComposableLambda composableLambda, androidx.compose.runtime.Composer composer, int i, int i2) {
        int i3;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClick, "onClick");
        composer.startRestartGroup(-1160234416);
        // A zero slot means the caller passed no knowledge, so the composer is asked and onClick's
        // slot becomes 4 (changed) or 2 (same). Later slots use the same values shifted by 3 per
        // parameter: modifier's mask is 48, giving 32 or 16. A defaulted parameter gets its whole
        // slot set, as in 48.
        if ((i & 6) == 0) {
            i3 = (composer.changedInstance(onClick) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        int i4 = i2 & 2;
        androidx.compose.ui.Modifier modifier2 = modifier;
        if (i4 != 0) {
            i3 |= 48;
        } else if ((i & 48) == 0) {
            modifier2 = modifier;
            i3 |= composer.changed(modifier) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            i3 |= 384;
        } else if ((i & 384) == 0) {
            i3 |= composer.changed(z) ? 256 : 128;
        }
        if ((i2 & 8) != 0) {
            i3 |= 3072;
        } else if ((i & 3072) == 0) {
            i3 |= composer.changed(indication) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i3 |= composer.changed(f) ? 16384 : 8192;
        }
        if ((i2 & 32) != 0) {
            i3 |= 196608;
        } else if ((i & 196608) == 0) {
            i3 |= composer.changedInstance(onKeyDown) ? 131072 : 65536;
        }
        if ((i2 & 64) != 0) {
            i3 |= 1572864;
        } else if ((i & 1572864) == 0) {
            i3 |= composer.changedInstance(action) ? 1048576 : 524288;
        }
        if ((i2 & 128) != 0) {
            i3 |= 12582912;
        } else if ((i & 12582912) == 0) {
            i3 |= composer.changed(label) ? 8388608 : 4194304;
        }
        if ((i2 & 256) != 0) {
            i3 |= 100663296;
        } else if ((i & 100663296) == 0) {
            i3 |= composer.changed(z2) ? 67108864 : 33554432;
        }
        if ((i2 & 512) != 0) {
            i3 |= 805306368;
        } else if ((i & 805306368) == 0) {
            i3 |= composer.changed(z3) ? 536870912 : 268435456;
        }
        androidx.compose.ui.Modifier modifier4;
        boolean z4;
        androidx.compose.ui.focus.FocusRequester indication2;
        kotlin.jvm.functions.Function1 function1;
        kotlin.jvm.functions.Function0 action2;
        String str;
        boolean z5;
        boolean z6;
        // 306783378 is the value with every slot's low bit set and bit 0 clear. So the body can be
        // skipped only when all ten slots read same or defaulted. If onClick changed, its slot
        // holds 4, the masked value differs, and the body runs.
        if (composer.shouldExecute(((306783379 & i3) != 306783378), i3 & 1)) {
            androidx.compose.ui.Modifier modifier3 = androidx.compose.ui.Modifier.Companion;
            // Defaults are applied only on this path; the skip path below keeps the raw arguments.
            modifier4 = i4 != 0 ? modifier3 : modifier2;
            z4 = (i2 & 4) != 0 ? true : z;
            indication2 = (i2 & 8) != 0 ? null : indication;
            function1 = (i2 & 32) != 0 ? null : onKeyDown;
            action2 = (i2 & 64) != 0 ? null : action;
            str = (i2 & 128) != 0 ? null : label;
            z5 = (i2 & 256) != 0 ? true : z2;
            z6 = (i2 & 512) != 0 ? true : z3;
            boolean enabled;
            // Each branch opens its own replace group, so slot positions stay distinct whichever
            // way z goes. With z false, enabled is false and the local is never read.
            if (z4) {
                composer.startReplaceGroup(1706245815);
                enabled = (Boolean) composer.consume(PressableKt.pressedIndication);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1354013950);
                composer.endReplaceGroup();
                enabled = false;
            }
            // One GlassEnabledState is created on the first composition at this position and
            // reused afterwards; the Empty marker means the slot holds nothing yet.
            Object P = composer.rememberedValue();
            Object composeSlotMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (P == composeSlotMarker) {
                P = new GlassEnabledState();
                composer.updateRememberedValue(P);
            }
            GlassEnabledState glassEnabledState = (GlassEnabledState) P;
            androidx.compose.ui.focus.FocusRequester indication3;
            // With no requester passed in, the slot's existing value is reused, and only an empty
            // slot goes to A.l_2.y for one.
            if (indication2 == null) {
                composer.startReplaceGroup(1354100693);
                Object P2 = composer.rememberedValue();
                indication3 = (androidx.compose.ui.focus.FocusRequester) (P2 == composeSlotMarker ? A.l_2.y(composer) : P2);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1706248095);
                composer.endReplaceGroup();
                indication3 = indication2;
            }
            kotlin.jvm.functions.Function1 function12 = (kotlin.jvm.functions.Function1) composer.consume(PressableKt.hoverIndication);
            int i5 = i3 & 14;
            // The handlers remembered below take these two holders rather than the raw lambdas, so
            // their composer.changed keys compare the holders.
            androidx.compose.runtime.MutableState onClickState = C.b_2.C(onClick, composer);
            androidx.compose.runtime.MutableState actionState = C.b_2.C(action2, composer);
            View view = composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
            // The remembered LazyInitializer is rebuilt only when a different View instance is
            // found. When sound effects are off, none is made. The single endReplaceGroup after
            // the branch closes whichever group was opened.
            if (view.isSoundEffectsEnabled()) {
                composer.startReplaceGroup(1706258887);
                boolean h = composer.changedInstance(view);
                Object P3 = composer.rememberedValue();
                if (h || P3 == composeSlotMarker) {
                    P3 = new LazyInitializer(7, view);
                    composer.updateRememberedValue(P3);
                }
                C.b_2.j((kotlin.jvm.functions.Function0) P3, composer);
            } else {
                composer.startReplaceGroup(1349854034);
            }
            composer.endReplaceGroup();
            boolean plain = composer.consume(TypefaceKt.getCache()).booleanValue();
            // Pressed items shrink slightly below the focused scale.
            float f3 = plain ? 1.0f : !((Boolean) glassEnabledState.pendingState.getValue()).booleanValue() ? glassEnabledState.isFocused() ? f : 1.0f : f - 0.05f;
            androidx.compose.runtime.State scaleState;
            // With z3 true the scale animates toward f3, using one spec while pendingState holds
            // and another otherwise, with 0.01 as the visibility threshold. With z3 false no
            // animation state is made and scaleState stays null.
            if (z6) {
                composer.startReplaceGroup(1706270641);
                androidx.compose.animation.core.FiniteAnimationSpec animationSpec;
                if (((Boolean) glassEnabledState.pendingState.getValue()).booleanValue()) {
                    animationSpec = l.d_2.l(100, 2, Palette.accent);
                } else {
                    animationSpec = l.d_2.k(1.0f, 520.0f, null, 4);
                }
                scaleState = androidx.compose.animation.core.AnimateAsStateKt.animateFloatAsState(f3, animationSpec, 0.01f, "pressable-scale", null, composer, 3072, 20);
                composer.endReplaceGroup();
            } else {
                scaleState = null;
                composer.startReplaceGroup(1355004621);
                composer.endReplaceGroup();
            }
            androidx.compose.ui.Modifier scaleModifier;
            // The scale layer is left out only when nothing animates and the target is exactly
            // 1.0. modifier3 is still the empty Modifier here. This block must run before
            // modifier3 is replaced by the pointer input element below, or that element would be
            // chained a second time through scaleModifier.
            if (scaleState == null && f3 == 1.0f) {
                composer.startReplaceGroup(1706279896);
                composer.endReplaceGroup();
                scaleModifier = modifier3;
            } else {
                composer.startReplaceGroup(1706280742);
                Object P4 = composer.rememberedValue();
                // The bitwise | makes both changed calls run every time, so the values they record
                // stay current. The layer is rebuilt when either the state object or the target
                // changes.
                if (composer.changed(scaleState) | composer.changed(f3) || P4 == composeSlotMarker) {
                    P4 = new PressScaleLayer(scaleState, f3, 0);
                    composer.updateRememberedValue(P4);
                }
                scaleModifier = androidx.compose.ui.graphics.a_2.a(modifier3, (kotlin.jvm.functions.Function1) P4);
                composer.endReplaceGroup();
            }
            // With z2 false, modifier3 stays the empty Modifier and no pointer handler is
            // attached.
            if (!z5) {
                composer.startReplaceGroup(1706285624);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1706286971);
                Boolean valueOf = Boolean.valueOf(enabled);
                Boolean bool2 = Boolean.valueOf(action2 != null);
                // (3670016 & i3) == 1048576 holds only when action's slot says changed, so a new
                // action lambda rebuilds the handler. enabled and whether action is non-null are
                // also the element's keys, so flipping either one restarts pointer handling.
                boolean g = composer.changed(enabled) | ((3670016 & i3) == 1048576) | composer.changed(actionState) | composer.changedInstance(glassEnabledState) | composer.changed(indication3) | composer.changed(onClickState);
                Object P5 = composer.rememberedValue();
                if (g || P5 == composeSlotMarker) {
                    P5 = new PointerInputLambda(enabled, action2, actionState, glassEnabledState, indication3, onClickState);
                    composer.updateRememberedValue(P5);
                }
                modifier3 = new SuspendPointerInputElement(valueOf, bool2, null, (PointerInputEventHandler) P5);
                composer.endReplaceGroup();
            }
            // The requester is applied to the caller's modifier, which therefore sits at the front
            // of the whole chain.
            androidx.compose.ui.Modifier requesterModifier = androidx.compose.ui.focus.a_2.b(modifier4, indication3);
            Object P6 = composer.rememberedValue();
            // The focus callback is rebuilt when the state instance, the hover callback or the
            // requester changes. The pointer input element is chained after it.
            if (composer.changedInstance(glassEnabledState) | composer.changed(function12) | composer.changed(indication3) || P6 == composeSlotMarker) {
                P6 = new MultiLambda(glassEnabledState, function12, indication3, 1);
                composer.updateRememberedValue(P6);
            }
            androidx.compose.ui.Modifier focusModifier = androidx.compose.ui.focus.a_2.c(requesterModifier, (kotlin.jvm.functions.Function1) P6).then(modifier3);
            Object P7 = composer.rememberedValue();
            // The key handler is rebuilt when enabled, the state, actionState, onKeyDown's slot or
            // onClick's slot changes. For onKeyDown the mask is 458752 and 131072 means changed;
            // for onClick the value 4 means changed.
            if (composer.changed(enabled) | ((458752 & i3) == 131072) | composer.changedInstance(glassEnabledState) | composer.changed(actionState) | (i5 == 4) || P7 == composeSlotMarker) {
                P7 = new ButtonClickListener(enabled, function1, glassEnabledState, onClick, actionState);
                composer.updateRememberedValue(P7);
            }
            androidx.compose.ui.Modifier keyModifier = androidx.compose.ui.input.key.a_2.a(focusModifier, (kotlin.jvm.functions.Function1) P7);
            Object P9 = composer.rememberedValue();
            // The semantics block is keyed on label's slot (mask 29360128, where 8388608 means
            // changed), on enabled and on both state holders.
            if (((29360128 & i3) == 8388608) | composer.changed(enabled) | composer.changed(onClickState) | composer.changed(actionState) || P9 == composeSlotMarker) {
                P9 = new AccessibilityRebinder(str, enabled, onClickState, actionState, 0);
                composer.updateRememberedValue(P9);
            }
            // The final order is: caller modifier, requester, focus callback, pointer input, key
            // handler, semantics with merged descendants (true), a call that takes enabled, and
            // the scale layer last.
            androidx.compose.ui.Modifier boxModifier = androidx.compose.foundation.a_2.d(keyModifier.then(new AppendedSemanticsElement(true, (kotlin.jvm.functions.Function1) P9)), enabled, 2).then(scaleModifier);
            // Content is aligned top-start, and false keeps min constraints from being propagated
            // to children.
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            long i6 = composer.getCompositeKeyHashCode();
            // Folds the 64-bit key hash into an int by XOR of its two halves; for example,
            // 0x0000000100000002 becomes 3.
            int i7 = (int) (i6 ^ (i6 >>> 32));
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, boxModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            // A new node is created on first insertion; otherwise the existing node is reused and
            // only its properties are refreshed.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            C.b_2.D(composer, boxPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            C.b_2.D(composer, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 multiLambda2 = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The hash is written only on insertion or when the remembered value differs from it.
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i7))) {
                j1.a_2.r(i7, composer, i7, multiLambda2);
            }
            C.b_2.D(composer, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            Integer num = 390;
            // The content runs inside the Box with BoxScopeInstance as its receiver and gets the
            // same GlassEnabledState that the handlers were given.
            composableLambda.invoke(androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE, glassEnabledState, composer, num);
            composer.endNode();
        } else {
            // On skip the raw arguments are kept, so the restart lambda repeats the caller's exact
            // call.
            composer.skipToGroupEnd();
            modifier4 = modifier2;
            z4 = z;
            indication2 = indication;
            function1 = onKeyDown;
            action2 = action;
            str = label;
            z5 = z2;
            z6 = z3;
        }
        // endRestartGroup returns null when nothing can trigger a recomposition here. Otherwise a
        // Renderer built from the resolved arguments and the original i and i2 is handed to
        // updateScope. Because i2 is unchanged, defaulted parameters keep their default bits.
        ScopeUpdateScope t = composer.endRestartGroup();
        if (t != null) {
            Renderer function2 = new Renderer(onClick, modifier4, z4, indication2, f, function1, action2, str, z5, z6, composableLambda, i, i2);
            t.updateScope(function2);
        }
    }

    /**
     * Installs CounterTask.INSTANCE as a pointer input handler keyed on Unit, so the key never
     * changes between recompositions.
     */
    public static final androidx.compose.ui.Modifier clickSemantics(androidx.compose.ui.Modifier modifier) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifier, "<this>");
        return androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt.pointerInput(modifier, kotlin.Unit.INSTANCE, CounterTask.INSTANCE);
    }

    /**
     * Runs a DismissHandler wrapping onDismiss as pointer input keyed on Unit. Both arguments must
     * be non-null, or Intrinsics throws.
     */
    public static final androidx.compose.ui.Modifier dismissableSemantics(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 action) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifier, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "onDismiss");
        return androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt.pointerInput(modifier, kotlin.Unit.INSTANCE, new DismissHandler(0, action));
    }

    /**
     * Returns true for Android's DPAD_CENTER (23), ENTER (66), BUTTON_A (96), BUTTON_SELECT (109)
     * and NUMPAD_ENTER (160) key codes. The event's action is not checked, so both the down and up
     * events of a press match.
     */
    public static final boolean isSelectKey(KeyEvent keyEvent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(keyEvent, "$this$isSelect");
        int keyCode = keyEvent.getKeyCode();
        return keyCode == 23 || keyCode == 66 || keyCode == 96 || keyCode == 109 || keyCode == 160;
    }
}
