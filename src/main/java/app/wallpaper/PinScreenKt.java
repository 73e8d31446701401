/*
 * Renders a four-digit PIN screen and handles what it enters, for creating a new PIN and for
 * checking a stored one. `drawPinScreen` keeps the typed digits, a pending first PIN, a message
 * resource, a busy flag and the input-mode choice in remembered state. It hands that state to the
 * keypad and key-event lambdas, which feed digits into `onDigitEntered` and deletions into
 * `trimPinEntry`-style handling. `onDigitEntered` moves the create flow from first entry to
 * confirmation. Once four digits are accepted, it posts a store or verify task to the `PinGuard`
 * handler, with a callback that gets the same state objects. `showAnimatedOverlay` fades a page in
 * and out and keeps the last non-null page alive while the exit animation runs.
 */
package app.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import app.aerial.AerialSupport;
import app.aerial.guard.DeferredTask;
import app.aerial.uhd.GlassUtils;
import app.aerial.uhd.PressableKt;
import app.animation.ActionContinuation;
import app.draw.LazyFactory;
import app.common.ArrayUtils;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import app.compose.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import app.ui.modifier.Closer;
import app.family.AppSettings;
import app.family.AsyncActionTask;
import app.family.PinGuard;
import androidx.compose.ui.focus.FocusRequester;
import app.font.Palette;
import app.font.SliderColorsDefaults;
import app.font.TextStyles;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import app.launcher.PinPage;
import androidx.compose.foundation.layout.Arrangement;
import app.layout.RowLayout;
import app.compose.layout.BoxLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.ColumnLayout;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Pair;
import app.wallpaper.AnimationSpecs;
import app.res.DrawableRenderer;
import app.text.StringUtils;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Easing;
import androidx.compose.ui.text.TextStyle;
import app.ui.DelegatingTask;
import app.ui.FocusLambda;
import app.ui.MultiActionLambda;
import app.ui.StateAction;
import app.update2.DeviceHelper;
import java.util.Iterator;

/**
 * Stateless holder of static composables and helpers; every member is static and the class itself
 * is never instantiated here.
 */
public abstract class PinScreenKt {
    /**
     * Maps the standard Android key codes for directional-pad up, down, left and right (19 to 22)
     * to single-letter direction tags.
     */
    public static final Object directionKeys = MapsKt.mapOf(
            new Pair(19, Character.valueOf('U')),
            new Pair(20, Character.valueOf('D')),
            new Pair(21, Character.valueOf('L')),
            new Pair(22, Character.valueOf('R')));

    /**
     * Draws one pressable key by delegating to `PressableKt.clickable` with the given click
     * action, focus requester and description, and wraps `composableContent` with the resolved
     * width. The `changed` bits report which arguments the caller knows are unchanged. Each set
     * bit of `defaults` means the argument was omitted and its default applies: bit 2 for
     * `onLongClick`, bit 4 for width, bit 8 for description.
     */
    public static final void drawKeyButton(final Function0 onClick, FocusRequester onLongClick, float minWidth, String contentDescription, final Function3 composableContent, Composer composer, final int changed, final int defaults) {
        composer.startRestartGroup(1541074186);
        int dirty;
        // Each parameter owns a three-bit slot in `dirty`; when the caller gave no information for
        // `onClick`, 4 is added if the instance differs from the last composition, else 2.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        FocusRequester onLongClick2;
        // An omitted `onLongClick` is marked as static (both slot bits, 48) so it never forces
        // recomposition; the actual null is only substituted inside the execute branch.
        if ((defaults & 2) != 0) {
            dirty |= 48;
            onLongClick2 = onLongClick;
        } else if ((changed & 48) == 0) {
            onLongClick2 = onLongClick;
            dirty |= composer.changed(onLongClick2) ? 32 : 16;
        } else {
            onLongClick2 = onLongClick;
        }
        // An omitted width is likewise flagged static with 384; the default value 64 is applied
        // below only when the body runs.
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composer.changed(minWidth) ? 256 : 128;
        }
        String description = contentDescription;
        // For description the slot is filled from `composer.changed` unless the default bit is
        // set, giving 2048 for a new value and 1024 for a repeated one.
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else {
            dirty |= composer.changed(contentDescription) ? 2048 : 1024;
        }
        float width = minWidth;
        // 9363 keeps the low flag bit plus the 'unchanged' bit of each slot, and 9362 is that
        // pattern without the force bit, so the body is skipped only when every tracked argument
        // reported unchanged.
        if (composer.shouldExecute((dirty & 9363) != 9362, dirty & 1)) {
            // Defaults are resolved here, after the skip check, so a skipped composition keeps the
            // previously resolved values in the restart thunk. For example, `defaults` 12 gives
            // width 64 and a null description, whatever was passed.
            if ((defaults & 2) != 0) {
                onLongClick2 = null;
            }
            if ((defaults & 4) != 0) {
                width = 64;
            }
            if ((defaults & 8) != 0) {
                description = null;
            }
            // The flag expression moves slots to the matching positions of `clickable`. `onClick`
            // stays in bits 1-3, `onLongClick`'s slot (mask 112) shifted by 6 lands in mask 7168
            // for its fourth argument, and description's slot (mask 7168) shifted by 12 lands in
            // mask 29360128 for its eighth. 24576 marks the constant 1.08f argument as static.
            PressableKt.clickable(onClick, null, false, onLongClick2, 1.08f, null, null, description, false, false, ComposableLambdaKt.rememberComposableLambda(-221552282, true, new PressableContent2(width, composableContent), composer, 54), composer, (dirty & 14) | 24576 | ((dirty << 6) & 7168) | ((dirty << 12) & 29360128), 870);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart scope re-invokes this composable with the resolved values and the original
        // `changed` and `defaults` when only this scope needs recomposing.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposableThunk(onClick, onLongClick2, width, description, composableContent, changed, defaults));
        }
    }

    /**
     * Shows the page content as an animated overlay while `pinPage` is non-null and animates it
     * out when it becomes null. `isCurrent` and `onCancel` are passed through to the content
     * lambda.
     */
    public static final void showAnimatedOverlay(final PinPage pinPage, final Function1 isCurrent, final Function0 onCancel, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(isCurrent, "isCurrent");
        Intrinsics.checkNotNullParameter(onCancel, "onCancel");
        composer.startRestartGroup(1188424933);
        // Packs change bits for the three parameters into their slots (4/2, 32/16, 256/128); 147
        // and 146 in the next line test the unchanged bits of all three.
        int dirty = changed | (composer.changed(pinPage) ? 4 : 2) | (composer.changedInstance(isCurrent) ? 32 : 16) | (composer.changedInstance(onCancel) ? 256 : 128);
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            // Visibility is derived only from nullness, so passing null starts the exit transition
            // rather than removing the content immediately.
            boolean visible = pinPage != null;
            S0.e_2.a(visible, onCancel, composer, (dirty >> 3) & 112, 0);
            // The remembered state holds the last non-null page. Because it is only overwritten
            // when `pinPage` is non-null, the content still has a page to draw during the exit
            // animation after the caller clears it.
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == ComposerKt.EMPTY) {
                rememberedValue = ComposerKt.mutableStateOf(pinPage);
                composer.updateRememberedValue(rememberedValue);
            }
            MutableState pageState = (MutableState) rememberedValue;
            if (pinPage != null) {
                pageState.setValue(pinPage);
            }
            Easing paletteColor = Palette.accent;
            // Enter combines a 200 ms fade-in using the `Palette.accent` easing with a second 300
            // ms transition using `Palette.easeOut` and the factor 0.94f, started together.
            EnterTransition enter = androidx.compose.animation.EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(200, 0, paletteColor), 0.0f).plus(k.I_2.c(AnimationSpecKt.tween(300, 0, Palette.easeOut), 0.94f));
            // Exit is shorter than enter: a 150 ms fade-out plus a second 150 ms transition, both
            // on the same easing as the fade-in.
            ExitTransition exit = androidx.compose.animation.EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(150, 0, paletteColor), 0.0f).plus(k.I_2.d(AnimationSpecKt.tween(150, 0, paletteColor)));
            // The content lambda reads the page from `pageState` rather than from `pinPage`, so it
            // never sees the null that triggers the exit.
            Function3 content = ComposableLambdaKt.rememberComposableLambda(1173430717, true, new AnimatedVisibilityContent2(pageState, onCancel, visible, isCurrent), composer, 54);
            androidx.compose.animation.b_2.c(visible, androidx.compose.foundation.layout.a_2.c, enter, exit, null, content, composer, 200112, 16);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // On restart the same three arguments and the original `changed` flags are replayed.
            endRestartGroup.updateScope(new MultiActionLambda(pinPage, isCurrent, onCancel, changed, 6));
        }
    }

    /**
     * Builds the PIN dialog in three layers: a dimmed full-size box that handles key events and
     * dismissal, a centred panel with a glass or solid surface, and a column holding the title,
     * the hint and then either the input-mode choice, the dot row alone, or the dot row plus an
     * on-screen keypad. Every entry path ends up in `onDigitEntered` or the delete action with the
     * same remembered state objects.
     */
    public static final void drawPinScreen(final AuthStep mode, final Function0 onSuccess, final Function0 onCancel, final boolean solidBackground, final boolean focusable, final Function0 onTwoFinger, Composer composer, final int changed) {
        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
        composer.startRestartGroup(507525710);
        // `mode` is compared by ordinal, so two equal enum constants always count as unchanged;
        // the other five parameters fill the next slots in order.
        int dirty = changed | (composer.changed(mode.ordinal()) ? 4 : 2) | (composer.changedInstance(onSuccess) ? 32 : 16) | (composer.changedInstance(onCancel) ? 256 : 128) | (composer.changed(solidBackground) ? 2048 : 1024) | (composer.changed(focusable) ? 16384 : 8192) | (composer.changedInstance(onTwoFinger) ? 131072 : 65536);
        if (composer.shouldExecute((dirty & 74899) != 74898, dirty & 1)) {
            // The `rememberedValue` calls below must run in the same order on every composition,
            // because each call reads the next slot; reordering them would hand one state object
            // to another's variable.
            Object pinEntrySlot = composer.rememberedValue();
            Object composeSlotMarker = ComposerKt.EMPTY;
            if (pinEntrySlot == composeSlotMarker) {
                // Digits typed so far, from "" up to four characters; `onDigitEntered` never lets
                // it grow past four.
                pinEntrySlot = ComposerKt.mutableStateOf("");
                composer.updateRememberedValue(pinEntrySlot);
            }
            MutableState pinEntry = (MutableState) pinEntrySlot;
            Object firstPinSlot = composer.rememberedValue();
            if (firstPinSlot == composeSlotMarker) {
                // During creation, holds the first complete PIN until it is confirmed; null means
                // no first entry yet.
                firstPinSlot = ComposerKt.mutableStateOf(null);
                composer.updateRememberedValue(firstPinSlot);
            }
            MutableState firstPin = (MutableState) firstPinSlot;
            Object messageSlot = composer.rememberedValue();
            if (messageSlot == composeSlotMarker) {
                // Resource id of a message that replaces the normal hint, such as the mismatch
                // message set by `onDigitEntered`; null shows the hint.
                messageSlot = ComposerKt.mutableStateOf(null);
                composer.updateRememberedValue(messageSlot);
            }
            MutableState messageRes = (MutableState) messageSlot;
            Object checkingSlot = composer.rememberedValue();
            if (checkingSlot == composeSlotMarker) {
                // True while a store or verify task is pending; digit entry and deletion are
                // ignored while it is set.
                checkingSlot = ComposerKt.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(checkingSlot);
            }
            MutableState checking = (MutableState) checkingSlot;
            Object arrowsSlot = composer.rememberedValue();
            if (arrowsSlot == composeSlotMarker) {
                // Input mode: when checking a PIN it starts from the saved `AppSettings.pinArrows`
                // value. When creating one it starts as null, which makes the screen first offer a
                // choice between the two modes.
                arrowsSlot = ComposerKt.mutableStateOf(mode != AuthStep.Create ? (Boolean) AppSettings.pinArrows.getValue() : null);
                composer.updateRememberedValue(arrowsSlot);
            }
            MutableState useArrows = (MutableState) arrowsSlot;
            Object callbackSlot = composer.rememberedValue();
            if (callbackSlot == composeSlotMarker) {
                callbackSlot = app.drawing.DrawScopeKt.rememberNew(composer);
            }
            // Focus requester later attached to the '1' key of the on-screen keypad.
            FocusRequester callback = (FocusRequester) callbackSlot;
            Object callbackSlot2 = composer.rememberedValue();
            if (callbackSlot2 == composeSlotMarker) {
                callbackSlot2 = app.drawing.DrawScopeKt.rememberNew(composer);
            }
            // Focus requester attached to the first input-mode choice button.
            FocusRequester callback2 = (FocusRequester) callbackSlot2;
            Object callbackSlot3 = composer.rememberedValue();
            if (callbackSlot3 == composeSlotMarker) {
                callbackSlot3 = app.drawing.DrawScopeKt.rememberNew(composer);
            }
            // Focus requester attached to the dot row when arrow input is active.
            FocusRequester callback3 = (FocusRequester) callbackSlot3;
            Boolean arrowsValue = (Boolean) useArrows.getValue();
            Object effect = composer.rememberedValue();
            // The effect object is rebuilt when `focusable` changed (slot value 16384 in mask
            // 57344), so the relaunched effect captures the new flag.
            if ((dirty & 57344) == 16384 || effect == composeSlotMarker) {
                effect = new PrepareUpdate(focusable, callback2, callback3, callback, useArrows, null);
                composer.updateRememberedValue(effect);
            }
            // The effect is keyed on the current input mode and `focusable`, so it runs again
            // whenever the user picks a mode or focusability flips.
            ComposerKt.runEffect(arrowsValue, Boolean.valueOf(focusable), (Function2) effect, composer);
            // Title selection: checking mode always uses one title, and creation switches from the
            // first-entry title to the confirm title once `firstPin` is set.
            int titleRes = mode != AuthStep.Create ? 2131493466 : (String) firstPin.getValue() == null ? 2131493464 : 2131493462;
            // Hint selection: null mode shows the choose-mode hint. Otherwise arrow or keypad
            // input and create or check mode pick one of four hints; a non-null `messageRes`
            // overrides all of them further down.
            int hintRes = (Boolean) useArrows.getValue() == null ? 2131493470
                    : Intrinsics.areEqual((Boolean) useArrows.getValue(), Boolean.TRUE) ? mode == AuthStep.Create ? 2131493460 : 2131493461
                    : mode == AuthStep.Create ? 2131493465 : 2131493467;
            // The outer box fills the screen, dims it and routes a dismiss gesture to `onCancel`.
            Modifier background = androidx.compose.foundation.a_2.a(PressableKt.dismissableSemantics(androidx.compose.foundation.layout.a_2.c, onCancel), V.u_2.b(V.u_2.b, 0.45f), V.M_2.a);
            // Flags telling whether mode, onTwoFinger or onSuccess changed since the last composition.
            boolean inputsChanged = ((dirty & 14) == 4) | ((dirty & 458752) == 131072) | ((dirty & 112) == 32);
            Object keyHandler = composer.rememberedValue();
            // The key handler captures the remembered state objects, which stay the same across
            // compositions, so it is only rebuilt when `mode`, `onTwoFinger` or `onSuccess`
            // changed or on first use.
            if (inputsChanged || keyHandler == composeSlotMarker) {
                keyHandler = new KeyEventHandler3(useArrows, onTwoFinger, checking, pinEntry, mode, firstPin, messageRes, onSuccess);
                composer.updateRememberedValue(keyHandler);
            }
            Modifier keyModifier = androidx.compose.ui.input.key.a_2.b(background, (Function1) keyHandler);
            MeasurePolicy boxPolicy = BoxLayout.boxMeasurePolicy(Alignment.Companion.getCenter(), false);
            // Each layout node below follows the same emission sequence: read the composite key
            // hash and locals, create the node on first insertion or reuse it otherwise, then set
            // the measure policy, locals, key hash and modifier. The hash is rewritten only when
            // inserting or when it differs from the stored one.
            int hashCode = (int) (composer.getCompositeKeyHashCode() ^ (composer.getCompositeKeyHashCode() >>> 32));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, keyModifier);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerKt.setNodeValue(composer, boxPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerKt.setNodeValue(composer, localMap, setLocalMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hashCode))) {
                j1.a_2.r(hashCode, composer, hashCode, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposerKt.setNodeValue(composer, boxModifier, setModifier);
            Modifier.Companion modifierCompanion2 = Modifier.Companion;
            Modifier clickable = PressableKt.clickSemantics(modifierCompanion2);
            Object focusLambda = composer.rememberedValue();
            // Rebuilt under the same `focusable` change test as the effect above, so the panel's
            // focus behaviour follows the current flag.
            if ((dirty & 57344) == 16384 || focusLambda == composeSlotMarker) {
                focusLambda = new FocusLambda(6, focusable);
                composer.updateRememberedValue(focusLambda);
            }
            Modifier focusModifier = androidx.compose.foundation.a_2.c(androidx.compose.ui.focus.a_2.a(clickable, (Function1) focusLambda));
            // `solidBackground` swaps the translucent glass surface for the settings background;
            // both use the value 28, which is also passed to the padding below.
            Modifier surface = solidBackground ? AerialSupport.settingsBackground(modifierCompanion2, 28) : GlassUtils.liquidGlass(modifierCompanion2, 28, false, null, 54);
            Modifier panel = androidx.compose.foundation.layout.a_2.l(focusModifier.then(surface), 36, 28);
            // The panel's children stack from the top and are centred horizontally.
            MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), Alignment.Companion.getCenterHorizontally(), composer, 48);
            int hashCode2 = (int) (composer.getCompositeKeyHashCode() ^ (composer.getCompositeKeyHashCode() >>> 32));
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier panelModifier = ComposedModifierKt.materializeModifier(composer, panel);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerKt.setNodeValue(composer, columnPolicy, setMeasurePolicy);
            ComposerKt.setNodeValue(composer, localMap2, setLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hashCode2))) {
                j1.a_2.r(hashCode2, composer, hashCode2, setKeyHash);
            }
            ComposerKt.setNodeValue(composer, panelModifier, setModifier);
            // This group is closed by whichever branch below runs, so each branch must end it
            // exactly once.
            composer.startReplaceableGroup(1841003768);
            DeviceHelper.drawMessage(DrawableRenderer.stringResource(titleRes, composer), null, TextStyles.title, null, 0, false, 0, 0, composer, 384, 250);
            Closer.spacer(composer, androidx.compose.foundation.layout.a_2.f(modifierCompanion2, 6));
            Integer message = (Integer) messageRes.getValue();
            // A pending message wins over the mode hint, and the style below switches to the error
            // colour in that same case, so text and colour always agree.
            String hint = DrawableRenderer.stringResource(message != null ? message.intValue() : hintRes, composer);
            TextStyle hintStyle = x0.M_2.a(TextStyles.body, (Integer) messageRes.getValue() != null ? SliderColorsDefaults.error : SliderColorsDefaults.secondary, 0L, null, null, 0L, null, 3, 0L, 16744446);
            DeviceHelper.drawMessage(hint, androidx.compose.foundation.layout.a_2.t(modifierCompanion2, 0.0f, 340, 1), hintStyle, null, 0, false, 0, 0, composer, 48, 248);
            // No input mode chosen yet, which only happens in create mode: show two choice buttons
            // instead of dots.
            if ((Boolean) useArrows.getValue() == null) {
                composer.startReplaceableGroup(1841345201);
                Closer.spacer(composer, androidx.compose.foundation.layout.a_2.f(modifierCompanion2, 22));
                MeasurePolicy choicePolicy = RowLayout.measurePolicy(s.e_2.g(12), centerVertically, composer, 6);
                int hashCode3 = (int) (composer.getCompositeKeyHashCode() ^ (composer.getCompositeKeyHashCode() >>> 32));
                CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
                Modifier choiceModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion2);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposerKt.setNodeValue(composer, choicePolicy, setMeasurePolicy);
                ComposerKt.setNodeValue(composer, localMap3, setLocalMap);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hashCode3))) {
                    j1.a_2.r(hashCode3, composer, hashCode3, setKeyHash);
                }
                ComposerKt.setNodeValue(composer, choiceModifier, setModifier);
                Object firstChoice = composer.rememberedValue();
                if (firstChoice == composeSlotMarker) {
                    // Both choice actions capture `useArrows` with different codes and are
                    // remembered without keys, because the state object never changes.
                    firstChoice = new StateAction(useArrows, 21);
                    composer.updateRememberedValue(firstChoice);
                }
                float choiceWidth = 150;
                // Flags 25014 and `defaults` 8 give an explicit width of 150 and focus requester,
                // and a default null description; this button receives initial focus through
                // `callback2`.
                drawKeyButton((Function0) firstChoice, callback2, choiceWidth, null, AnimationSpecs.MediumSpring, composer, 25014, 8);
                Object secondChoice = composer.rememberedValue();
                if (secondChoice == composeSlotMarker) {
                    secondChoice = new StateAction(useArrows, 22);
                    composer.updateRememberedValue(secondChoice);
                }
                // `defaults` 10 sets bits 2 and 8, so the requester is forced to null and the
                // description omitted, with the same 150 width.
                drawKeyButton((Function0) secondChoice, null, choiceWidth, null, AnimationSpecs.FastSpring, composer, 24966, 10);
                // Closes the row node, then the choice group, then the outer group opened before
                // the title.
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
            } else {
                // An empty group keeps the group structure of this branch distinct from the choice
                // branch.
                composer.startReplaceableGroup(1831601560);
                composer.endReplaceableGroup();
                Closer.spacer(composer, androidx.compose.foundation.layout.a_2.f(modifierCompanion2, 18));
                Arrangement.HorizontalOrVertical dotSpacing = s.e_2.g(16);
                // With arrow input the dot row itself takes focus through `callback3`, since there
                // is no keypad to focus.
                Modifier dotsModifier = Intrinsics.areEqual((Boolean) useArrows.getValue(), Boolean.TRUE) ? androidx.compose.foundation.a_2.d(androidx.compose.ui.focus.a_2.b(modifierCompanion2, callback3), false, 3) : modifierCompanion2;
                MeasurePolicy dotsPolicy = RowLayout.measurePolicy(dotSpacing, centerVertically, composer, 6);
                int hashCode4 = (int) (composer.getCompositeKeyHashCode() ^ (composer.getCompositeKeyHashCode() >>> 32));
                CompositionLocalMap localMap4 = composer.getCurrentCompositionLocalMap();
                Modifier dotsRowModifier = ComposedModifierKt.materializeModifier(composer, dotsModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposerKt.setNodeValue(composer, dotsPolicy, setMeasurePolicy);
                ComposerKt.setNodeValue(composer, localMap4, setLocalMap);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hashCode4))) {
                    j1.a_2.r(hashCode4, composer, hashCode4, setKeyHash);
                }
                ComposerKt.setNodeValue(composer, dotsRowModifier, setModifier);
                composer.startReplaceableGroup(543302070);
                // One dot per PIN digit, filled for the digits entered so far.
                for (int dot = 0; dot < 4; dot++) {
                    // A dot is filled when its index is below the entry length. With "12" entered,
                    // dots 0 and 1 are filled and 2 and 3 show only the 1.5 border.
                    BoxLayout.Box(Closer.border(androidx.compose.foundation.a_2.a(LazyFactory.clip(androidx.compose.foundation.layout.a_2.q(modifierCompanion2, 14), androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape()), dot < ((String) pinEntry.getValue()).length() ? SliderColorsDefaults.primary : V.u_2.f, V.M_2.a), 1.5f, SliderColorsDefaults.primary, androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape()), composer, 0);
                }
                composer.endReplaceableGroup();
                composer.endNode();
                // Arrow input shows no keypad, since digits then come through the key handler, so
                // only the outer group still needs closing here.
                if (Intrinsics.areEqual((Boolean) useArrows.getValue(), Boolean.TRUE)) {
                    composer.endReplaceableGroup();
                } else {
                    Closer.spacer(composer, androidx.compose.foundation.layout.a_2.f(modifierCompanion2, 22));
                    // Keypad rows; ' ' leaves a gap and '<' deletes the last digit.
                    Iterable listOf = ArrayUtils.listOf(new String[]{"123", "456", "789", " 0<"});
                    float keySpacing = 12;
                    MeasurePolicy keypadPolicy = ColumnLayout.measurePolicy(s.e_2.g(keySpacing), Alignment.Companion.getCenterHorizontally(), composer, 6);
                    int hashCode5 = (int) (composer.getCompositeKeyHashCode() ^ (composer.getCompositeKeyHashCode() >>> 32));
                    CompositionLocalMap localMap5 = composer.getCurrentCompositionLocalMap();
                    Modifier keypadModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion2);
                    Function0 keypadFactory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(keypadFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerKt.setNodeValue(composer, keypadPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposerKt.setNodeValue(composer, localMap5, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 keypadKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hashCode5))) {
                        j1.a_2.r(hashCode5, composer, hashCode5, keypadKeyHash);
                    }
                    ComposerKt.setNodeValue(composer, keypadModifier, ComposeUiNode.Companion.getSetModifier());
                    composer.startReplaceableGroup(2076302886);
                    // Each string becomes one row node, with the same 12 spacing horizontally as
                    // between rows.
                    Iterator it = listOf.iterator();
                    while (it.hasNext()) {
                        String str = (String) it.next();
                        MeasurePolicy keyRowPolicy = RowLayout.measurePolicy(s.e_2.g(keySpacing), centerVertically, composer, 6);
                        int compositeKeyHash = (int) (composer.getCompositeKeyHashCode() ^ (composer.getCompositeKeyHashCode() >>> 32));
                        CompositionLocalMap keyRowLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier keyRowModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion2);
                        Function0 keyRowFactory = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(keyRowFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposerKt.setNodeValue(composer, keyRowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        ComposerKt.setNodeValue(composer, keyRowLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Function2 keyRowKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                            j1.a_2.r(compositeKeyHash, composer, compositeKeyHash, keyRowKeyHash);
                        }
                        ComposerKt.setNodeValue(composer, keyRowModifier, ComposeUiNode.Companion.getSetModifier());
                        composer.startReplaceableGroup(-670742066);
                        // Each character becomes a digit key, a delete key ('<') or an empty gap
                        // (' ').
                        for (int index = 0; index < str.length(); index++) {
                            char charAt = str.charAt(index);
                            if (charAt != ' ') {
                                if (charAt != '<') {
                                    composer.startReplaceableGroup(-1291586477);
                                    // Same change test as the key handler: `onTwoFinger`, `mode`
                                    // or `onSuccess` changed.
                                    boolean changedInputs = ((dirty & 458752) == 131072) | ((dirty & 14) == 4) | ((dirty & 112) == 32);
                                    Object previousChar = composer.rememberedValue();
                                    boolean charChanged;
                                    // The character is stored in a slot so the action is rebuilt
                                    // if this position ever draws a different digit. The loop
                                    // reuses one group key for every digit, and without the check
                                    // a key could keep another digit's action.
                                    if (previousChar instanceof Character && charAt == ((Character) previousChar).charValue()) {
                                        charChanged = false;
                                    } else {
                                        composer.updateRememberedValue(charAt);
                                        charChanged = true;
                                    }
                                    Object digitAction = composer.rememberedValue();
                                    if (charChanged || changedInputs || digitAction == composeSlotMarker) {
                                        // Passes exactly the arguments of `onDigitEntered`, with
                                        // `onTwoFinger` in the position of its `isEnabled` gate.
                                        digitAction = new StateResetter(charAt, checking, pinEntry, firstPin, messageRes, useArrows, mode, onTwoFinger, onSuccess);
                                        composer.updateRememberedValue(digitAction);
                                    }
                                    Function0 onDigit = (Function0) digitAction;
                                    // `defaults` 12 ignores the 0.0f width and uses 64, and drops
                                    // the description; only the '1' key gets a focus requester.
                                    drawKeyButton(onDigit, charAt == '1' ? callback : null, 0.0f, null, ComposableLambdaKt.rememberComposableLambda(467169542, true, new CharLabel(charAt), composer, 54), composer, 24576, 12);
                                    composer.endReplaceableGroup();
                                } else {
                                    composer.startReplaceableGroup(-1291591760);
                                    // The delete action depends on `onTwoFinger` and two stable
                                    // state objects, so only that parameter's change bit rebuilds
                                    // it.
                                    boolean changed2 = (dirty & 458752) == 131072;
                                    Object deleteAction = composer.rememberedValue();
                                    if (changed2 || deleteAction == composeSlotMarker) {
                                        // Captures the same gate, busy flag and entry state that
                                        // `trimPinEntry` takes.
                                        deleteAction = new DelegatingTask(onTwoFinger, checking, pinEntry);
                                        composer.updateRememberedValue(deleteAction);
                                    }
                                    // `defaults` 6 nulls the focus requester and sets width 64,
                                    // while the description is given explicitly from a string
                                    // resource.
                                    drawKeyButton((Function0) ((FunctionReference) deleteAction), null, 0.0f, DrawableRenderer.stringResource(2131492864, composer), AnimationSpecs.SlowSpring, composer, 24576, 6);
                                    composer.endReplaceableGroup();
                                }
                            } else {
                                composer.startReplaceableGroup(-1291594246);
                                // The gap is 64 wide, matching the default key width, so '0' stays
                                // centred under '8'.
                                Closer.spacer(composer, androidx.compose.foundation.layout.a_2.r(modifierCompanion2, 64, 48));
                                composer.endReplaceableGroup();
                            }
                        }
                        composer.endReplaceableGroup();
                        composer.endNode();
                    }
                    composer.endReplaceableGroup();
                    composer.endNode();
                    composer.endReplaceableGroup();
                }
            }
            // Closes the column and then the outer box, in reverse order of creation.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Restarts with all six arguments and the original flags.
            endRestartGroup.updateScope(new SectionContent(mode, onSuccess, onCancel, solidBackground, focusable, onTwoFinger, changed));
        }
    }

    /**
     * Appends one digit and, on reaching four, either advances the create flow or starts an
     * asynchronous store or verify. For creation, "1234" is first saved as `firstPin` and the
     * entry cleared. Entering "1234" again proceeds to storage, while "5678" clears `firstPin` and
     * sets the mismatch message, so the user starts over.
     */
    public static final void onDigitEntered(char c, MutableState checking, MutableState pinEntry, MutableState firstPin, MutableState messageRes, MutableState useArrows, AuthStep authStep, Function0 isEnabled, Function0 onSuccess) {
        // Input is dropped when the gate is false, a check is already pending, or four digits are
        // already present.
        if (((Boolean) isEnabled.invoke()).booleanValue() && !((Boolean) checking.getValue()).booleanValue() && ((String) pinEntry.getValue()).length() < 4) {
            pinEntry.setValue(((String) pinEntry.getValue()) + c);
            if (((String) pinEntry.getValue()).length() == 4) {
                String str = (String) pinEntry.getValue();
                // In create mode, a full entry that does not equal `firstPin` is either the first
                // entry or a failed confirmation; both paths clear the entry and return without
                // any background work.
                if (authStep == AuthStep.Create && !Intrinsics.areEqual((String) firstPin.getValue(), str)) {
                    if (firstPin.getValue() == null) {
                        firstPin.setValue(str);
                        messageRes.setValue(null);
                    } else {
                        firstPin.setValue(null);
                        messageRes.setValue(2131493471);
                    }
                    pinEntry.setValue("");
                    return;
                }
                messageRes.setValue(null);
                // Setting `checking` blocks further digits and deletions until the callback, which
                // receives `checking`, or other code clears it.
                checking.setValue(Boolean.TRUE);
                ViewStateLambda pinCheckCallback = new ViewStateLambda(isEnabled, authStep, onSuccess, checking, pinEntry, messageRes);
                // Create mode stores the PIN together with the chosen input mode, where only an
                // explicit true counts as arrows.
                if (authStep == AuthStep.Create) {
                    boolean arrows = Intrinsics.areEqual((Boolean) useArrows.getValue(), Boolean.TRUE);
                    Context context = AppSettings.appContext;
                    if (context != null) {
                        SharedPreferences sharedPreferences = context.getSharedPreferences("settings", 0);
                        PinGuard pinGuard = PinGuard.INSTANCE;
                        Intrinsics.checkNotNull(sharedPreferences);
                        // The store task is posted to the shared `PinGuard` handler and given a
                        // continuation wrapping the same preferences and the verify callback, so
                        // the screen reacts only after the background work reports back.
                        ActionContinuation storeCallback = new ActionContinuation(sharedPreferences, 8, pinCheckCallback);
                        ((Handler) PinGuard.lazyValue.getValue()).post(new AsyncActionTask(sharedPreferences, str, arrows, storeCallback));
                        return;
                    }
                    // Without an application context nothing is stored, and the
                    // uninitialized-property exception is thrown instead.
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                // Check mode verifies the full entry against stored data through the same handler,
                // again reporting through the callback.
                AppSettings appSettings = AppSettings.INSTANCE;
                Intrinsics.checkNotNullParameter(str, "pin");
                PinGuard pinGuard = PinGuard.INSTANCE;
                Context context = AppSettings.appContext;
                if (context != null) {
                    SharedPreferences sharedPreferences = context.getSharedPreferences("settings", 0);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                    ((Handler) PinGuard.lazyValue.getValue()).post(new DeferredTask(sharedPreferences, str, pinCheckCallback, 3));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("app");
                throw null;
            }
        }
    }

    /**
     * Removes the last typed digit, under the same gate and busy check as digit entry, so a
     * pending check cannot be altered by deletion.
     */
    public static final void trimPinEntry(Function0 isEnabled, MutableState checking, MutableState pinEntry) {
        if (((Boolean) isEnabled.invoke()).booleanValue() && !((Boolean) checking.getValue()).booleanValue()) {
            pinEntry.setValue(StringUtils.dropLast((String) pinEntry.getValue(), 1));
        }
    }
}
