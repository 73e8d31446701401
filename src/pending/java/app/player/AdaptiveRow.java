package app.player;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.ui.DeferredAction;
import app.ui.FocusPropertiesLambda;
import app.wallpaper.StateAccessor;

/**
 * Two side-by-side image choices laid out inside BoxWithConstraints. The labels and images depend
 * on primaryMode and on whether each column is wide.
 */
public final class AdaptiveRow implements Function3 {
    public final boolean primaryMode;
    public final FocusRequester firstState;
    public final FocusRequester firstValueState;
    public final Function0 onFirstClick;
    public final FocusRequester secondState;
    public final MutableState firstWeightState;
    public final MutableState secondWeightState;

    public AdaptiveRow(boolean primaryMode, FocusRequester firstState, FocusRequester firstValueState, Function0 onFirstClick, FocusRequester secondState,
            MutableState firstWeightState, MutableState secondWeightState) {
        this.primaryMode = primaryMode;
        this.firstState = firstState;
        this.firstValueState = firstValueState;
        this.onFirstClick = onFirstClick;
        this.secondState = secondState;
        this.firstWeightState = firstWeightState;
        this.secondWeightState = secondWeightState;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        androidx.compose.foundation.layout.c_2 scope = (androidx.compose.foundation.layout.c_2) o;
        Composer composer = (Composer) o1;
        int changed = (Integer) o2;
        Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
        // If those bits are not set yet, they are filled from composer.f(scope): 4 when it is
        // true, 2 otherwise.
        if ((changed & 6) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
        }
        int wide = 0;
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            float gap = SettingsScreenKt.columnGap;
            // Each of the two columns counts as wide from 960 px on
            if (((I0.c_2) composer.consume(o0.d0_2.h)).B((scope.c() - gap) / 2) >= 960) {
                wide = 1;
            }
            boolean primaryMode = this.primaryMode;
            int firstRes;
            // The two flags pick one of four cases. firstRes and secondRes follow the same case so
            // that the two images match.
            if (primaryMode && wide != 0) {
                firstRes = 2131034122;
            } else if (primaryMode) {
                firstRes = 2131034121;
            } else if (wide != 0) {
                firstRes = 2131034126;
            } else {
                firstRes = 2131034125;
            }
            int secondRes;
            if (primaryMode && wide != 0) {
                secondRes = 2131034120;
            } else if (primaryMode) {
                secondRes = 2131034119;
            } else if (wide != 0) {
                secondRes = 2131034124;
            } else {
                secondRes = 2131034123;
            }
            Resources resources = ((Context) composer.consume(AndroidCompositionLocals_androidKt.b)).getResources();
            Integer firstKey = firstRes;
            Integer secondKey = secondRes;
            // Recreated when resources or either id changes, so switching the mode or the width
            // reloads both images.
            boolean invalid = composer.changedInstance(resources) | composer.changed(firstRes) | composer.changed(secondRes);
            Object loader = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (invalid || loader == empty) {
                loader = new ResourceLoadCoroutine(resources, firstRes, secondRes, null);
                composer.updateRememberedValue(loader);
            }
            // The value is read as a pair. Until that pair is present, both columns get a null
            // image.
            MutableState images = C.b_2.w(resources, firstKey, secondKey, (Function2) loader, composer);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            float fullWeight = 1.0F;
            Modifier rowModifier = androidx.compose.foundation.layout.a_2.d(modifierCompanion, 1.0F);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(s.e_2.g(gap), Alignment.Companion.getTop(), composer, 6);
            long keyHash = composer.getCompositeKeyHashCode();
            int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            C.b_2.D(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            C.b_2.D(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                j1.a_2.r(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            C.b_2.D(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            String firstLabel = s0.e_2.r(primaryMode ? 2131493779 : 2131493180, composer);
            Pair pair = (Pair) images.getValue();
            // The first column takes pair.i and the second takes pair.j.
            ImageBitmap firstImage = pair != null ? (ImageBitmap) pair.i : null;
            if (!(1.0F > 0.0)) {
                t.a_2.a("invalid weight; must be greater than zero");
            }
            // Each column gets weight 1, so the two share the space left after the gap equally.
            LayoutWeightElement firstWeight = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
            FocusRequester firstFocus = this.firstState;
            boolean focusChanged = composer.changed(firstFocus);
            Object focusProperties = composer.rememberedValue();
            // Rebuilt when firstState changes.
            if (focusChanged || focusProperties == empty) {
                focusProperties = new FocusPropertiesLambda(firstFocus, 6);
                composer.updateRememberedValue(focusProperties);
            }
            Modifier firstModifier = androidx.compose.ui.focus.a_2.a(firstWeight, (Function1) focusProperties);
            boolean modeChanged = composer.changed(primaryMode);
            Function0 onFirstClick = this.onFirstClick;
            boolean clickInvalid = modeChanged | composer.changed(onFirstClick);
            Object firstAction = composer.rememberedValue();
            // Rebuilt when primaryMode or onFirstClick changes.
            if (clickInvalid || firstAction == empty) {
                firstAction = new DeferredAction(4, onFirstClick, firstWeightState, primaryMode);
                composer.updateRememberedValue(firstAction);
            }
            Function0 firstClick = (Function0) firstAction;
            SettingsScreenKt.AnimatedIcon(firstLabel, firstImage, firstModifier, firstValueState, firstClick, composer, 3072);
            String secondLabel = s0.e_2.r(primaryMode ? 2131493778 : 2131493777, composer);
            Pair pair2 = (Pair) images.getValue();
            ImageBitmap secondImage = pair2 != null ? (ImageBitmap) pair2.j : null;
            if (!(1.0F > 0.0)) {
                t.a_2.a("invalid weight; must be greater than zero");
            }
            LayoutWeightElement secondWeight = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : fullWeight, true);
            Object secondAction = composer.rememberedValue();
            // Built only once, when nothing is stored; unlike the first action, no input is
            // checked here.
            if (secondAction == empty) {
                secondAction = new StateAccessor(this.secondWeightState, 11);
                composer.updateRememberedValue(secondAction);
            }
            Function0 secondClick = (Function0) secondAction;
            // The second column's modifier is the weight alone, with no focus properties.
            SettingsScreenKt.AnimatedIcon(secondLabel, secondImage, secondWeight, secondState, secondClick, composer, 27648);
            // Closes the row node.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
