/*
 * Draws the inside of a pressable button as a composable lambda that receives a box scope, a
 * GlassToggleState, the Composer and change flags. Each call first works out whether the state
 * changed, then either skips the whole group or rebuilds it. When it rebuilds, it launches a
 * remembered effect around onClick while the state reports enabled. It then picks the background,
 * border and text style from the enabled, selected and compact flags, and emits a row node holding
 * an optional check icon and the label. Every startReplaceableGroup and startNode must be closed
 * by a matching endGroup in nesting order.
 */
package app.halo.wallpaper;

import app.wallpaper.ActionHandler;
import core.Unit;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import functions.Function4;
import graphics.Color2;
import helpers.ComposeHelper;
import intrinsics.Intrinsics;
import layouts.Arrangement;
import layouts.BoxMeasurement;
import layouts.BoxScope;
import layouts.HorizontalArrangement;
import layouts.RowLayouts;
import layouts.RowMeasurePolicy;
import measure.BoxMeasurePolicy;
import node.ComposeDefaults;
import node.ComposeDelegate;
import node.ComposeEntryPoint;
import node.ComposeNodeSetters;
import app.frost.GlassToggleState;
import pressable.ThemeColors;
import app.aerial.media.ComposeConstants;
import app.aerial.media.ComposeUpdater;
import app.aerial.media.Composer;
import app.aerial.media.CompositionContext;
import settingsui.SettingsPadding;
import shapes.CornerRadius;
import shapes.Shape;
import text.Text;
import textstyle.TextStyle;
import theme.AppIcon;
import theme.ColorHolder;
import theme.Icon;
import ui.Alignment;
import ui.ComposedModifier;
import ui.Modifier;
import ui.ModifierCompanion;
import app.media.util.MediaUtils;

/**
 * Holds the click action and display flags fixed at construction; invoke can run many times with
 * new state and composer arguments and reads these fields on every pass.
 */
public final class PressableButton implements Function4 {

    /**
     * May be null; a null action, or a state that is not enabled, means no effect is launched.
     */
    public final Function0 onClick;

    public final boolean selected;

    public final boolean compact;

    /**
     * When true the row gets no remembered ActionHandler layer modifier.
     */
    public final boolean withoutLayer;

    /**
     * Switches the label into its own box with the check icon overlaid at its start, instead of
     * placing the icon before the label in the row.
     */
    public final boolean centered;

    public final String label;

    public PressableButton(Function0 onClick, boolean selected, boolean compact, boolean withoutLayer, boolean centered, String label) {
        this.onClick = onClick;
        this.selected = selected;
        this.compact = compact;
        this.withoutLayer = withoutLayer;
        this.centered = centered;
        this.label = label;
    }

    @Override
    public final Object invoke(Object boxScope, Object toggleState, Object composerArg, Object changedArg) {
        BoxScope Pressable = (BoxScope) boxScope;
        GlassToggleState state = (GlassToggleState) toggleState;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        Intrinsics.checkNotNullParameter(Pressable, "$this$Pressable");
        Intrinsics.checkNotNullParameter(state, "state");
        // The 48 bits record whether the caller already knows if state changed. When neither is
        // set, the state is compared here and the result is written back as 32 (changed) or 16
        // (same); for example changed = 0 with a changed state becomes 32.
        if ((changed & 48) == 0) {
            // Bit 64 picks an identity comparison through changedInstance instead of changed.
            changed |= ((changed & 64) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 32 : 16;
        }
        // The second argument is false only when the bits under mask 145 equal exactly 144. So
        // changed = 144 allows skipping, while 145 or 32 forces execution.
        boolean shouldRun = composer.shouldExecute(changed & 1, (changed & 145) != 144);

        if (shouldRun) {
            Function0 onClick = this.onClick;
            if (onClick != null && state.getEnabledState()) {
                // Both branches open a replaceable group with different keys and share the single
                // endGroup below, so the slot layout differs between the effect and no-effect
                // cases.
                composer.startReplaceableGroup(1932425728);
                boolean onClickChanged = composer.changed(onClick);
                Object rememberedValue = composer.rememberedValue();
                // A new ActionSuspendLambda is built only when onClick changed or the slot still
                // holds the ComposeConstants.INSTANCE marker; otherwise the stored lambda is
                // reused.
                if (onClickChanged || rememberedValue == ComposeConstants.INSTANCE) {
                    rememberedValue = new ActionSuspendLambda(onClick, null, 0);
                    composer.updateRememberedValue(rememberedValue);
                }
                // The key passed is the constant Unit.INSTANCE, so the key itself never differs
                // between passes.
                ComposeUpdater.effect(composer, Unit.INSTANCE, (Function2) rememberedValue);
            } else {
                composer.startReplaceableGroup(-321476378);
            }
            composer.endGroup(false);
            boolean enabledState = state.getEnabledState();
            boolean selected = this.selected;
            // Enabled wins over selected: a button that is both enabled and selected gets the
            // first colour.
            long background = Color2.fromArgb(enabledState ? -15183235 : selected ? 1885238933 : 675242115);
            long foreground = Color2.fromArgb(ThemeColors.FOREGROUND);
            TextStyle textStyle = ColorHolder.buttonText;
            boolean compact = this.compact;
            // Only the colour and size differ from ColorHolder.buttonText: the foreground colour,
            // and 13 sp when compact or 14 sp otherwise.
            TextStyle labelStyle = TextStyle.copy(textStyle, foreground, MediaUtils.sp(compact ? 13 : 14), null, null, 0L, null, 0, 0L, 16777212);
            Shape shape = CornerRadius.defaultShape();
            // Order matters: the background is filled in the shape, then a 2-wide border in the
            // same shape is added only when enabled. The two size-related calls that follow
            // receive 33 or 39, then 11 or 20, chosen by compact.
            Modifier paddedModifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.a(ModifierCompanion.INSTANCE, background, shape).then(state.getEnabledState() ? SettingsPadding.border(ModifierCompanion.INSTANCE, 2, Color2.fromArgb(-13050113), shape) : ModifierCompanion.INSTANCE), compact ? 33 : 39), compact ? 11 : 20, 0.0f, 2);
            Modifier layerModifier;
            if (this.withoutLayer) {
                // An empty group is kept so the composer sees a group in both branches.
                composer.startReplaceableGroup(1932448612);
                composer.endGroup(false);
                layerModifier = ModifierCompanion.INSTANCE;
            } else {
                composer.startReplaceableGroup(1932449371);
                Object rememberedLayer = composer.rememberedValue();
                // The ActionHandler is created only when the slot is empty and is never replaced
                // afterwards, because no input is compared.
                if (rememberedLayer == ComposeConstants.INSTANCE) {
                    rememberedLayer = new ActionHandler(28);
                    composer.updateRememberedValue(rememberedLayer);
                }
                layerModifier = androidx.compose.ui.graphics.a_2.a(ModifierCompanion.INSTANCE, (Function1) rememberedLayer);
                composer.endGroup(false);
            }
            Modifier rowModifier = paddedModifier.then(layerModifier);
            HorizontalArrangement startArrangement = Arrangement.START;
            // Children are spaced 3 apart when compact and 8 otherwise, and are centred
            // vertically.
            RowMeasurePolicy rowMeasurePolicy = RowLayouts.measurePolicy(Arrangement.spacedBy(compact ? 3 : 8), Alignment.CENTER_VERTICALLY, composer, 48);
            // Emit (or reuse) the row layout node
            long compositeKeyHash = composer.compositeKeyHash;
            // Folds the 64-bit key into an int by XOR-ing its high and low halves; for example
            // 0x0000000100000002 gives 3.
            int keyHash = (int) (compositeKeyHash ^ (compositeKeyHash >>> 32));
            CompositionContext localScope = composer.currentCompositionLocalScope();
            Modifier materializedRow = ComposedModifier.materialize(composer, rowModifier);
            ComposeDefaults.Companion.getClass();
            ComposeEntryPoint nodeConstructor = ComposeNodeSetters.CONSTRUCTOR;
            composer.startNode();
            // A fresh node is created only while the composer is inserting; on recomposition the
            // existing node is reused.
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposeDelegate setMeasurePolicy = ComposeNodeSetters.SET_MEASURE_POLICY;
            ComposeUpdater.set(composer, rowMeasurePolicy, setMeasurePolicy);
            ComposeDelegate setLocalMap = ComposeNodeSetters.SET_COMPOSITION_LOCAL_MAP;
            ComposeUpdater.set(composer, localScope, setLocalMap);
            ComposeDelegate setKeyHash = ComposeNodeSetters.SET_COMPOSITE_KEY_HASH;
            // The key hash is written only for new nodes or when the stored value differs, which
            // avoids redundant updates.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                ComposeHelper.reconcileNode(keyHash, composer, keyHash, setKeyHash);
            }
            ComposeDelegate setModifier = ComposeNodeSetters.SET_MODIFIER;
            ComposeUpdater.set(composer, materializedRow, setModifier);
            Icon icon = Icon.Check;
            boolean centered = this.centered;
            // The leading check icon appears only for a selected, non-centred button, sized 10
            // when compact or 14 otherwise.
            if (!selected || centered) {
                composer.startReplaceableGroup(-2036067934);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-1309441287);
                AppIcon.draw(icon, foreground, compact ? (float) 10 : 14, null, 0.0f, false, composer, 6, 56);
                composer.endGroup(false);
            }
            String label = this.label;
            if (centered) {
                composer.startReplaceableGroup(-1937878472);
                // In centred mode an inner box centres the label, and a selected button draws its
                // check icon inside a further box aligned to the centre start.
                BoxMeasurePolicy boxMeasurePolicy = BoxMeasurement.measurePolicy(Alignment.CENTER, false);
                long compositeKeyHash2 = composer.compositeKeyHash;
                int keyHash2 = (int) (compositeKeyHash2 ^ (compositeKeyHash2 >>> 32));
                CompositionContext localScope2 = composer.currentCompositionLocalScope();
                Modifier materializedBox = ComposedModifier.materialize(composer, ModifierCompanion.INSTANCE);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                ComposeUpdater.set(composer, boxMeasurePolicy, setMeasurePolicy);
                ComposeUpdater.set(composer, localScope2, setLocalMap);
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash2))) {
                    ComposeHelper.reconcileNode(keyHash2, composer, keyHash2, setKeyHash);
                }
                ComposeUpdater.set(composer, materializedBox, setModifier);
                float labelPadding = 10;
                Text.show(label, androidx.compose.foundation.layout.a_2.n(ModifierCompanion.INSTANCE, labelPadding, 0.0f, 2), labelStyle, null, 0, false, 0, 0, composer, 48, 1016);
                if (selected) {
                    composer.startReplaceableGroup(1310251008);
                    Modifier checkModifier = androidx.compose.foundation.layout.b_2.a.a(Alignment.CENTER_START);
                    BoxMeasurePolicy checkMeasurePolicy = BoxMeasurement.measurePolicy(Alignment.TOP_START, false);
                    long compositeKeyHash3 = composer.compositeKeyHash;
                    int keyHash3 = (int) (compositeKeyHash3 ^ (compositeKeyHash3 >>> 32));
                    CompositionContext localScope3 = composer.currentCompositionLocalScope();
                    Modifier materializedCheck = ComposedModifier.materialize(composer, checkModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeUpdater.set(composer, checkMeasurePolicy, setMeasurePolicy);
                    ComposeUpdater.set(composer, localScope3, setLocalMap);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash3))) {
                        ComposeHelper.reconcileNode(keyHash3, composer, keyHash3, setKeyHash);
                    }
                    ComposeUpdater.set(composer, materializedCheck, setModifier);
                    // labelPadding is reused here as the compact icon size 10, so changing the
                    // padding also changes this size.
                    AppIcon.draw(icon, foreground, compact ? labelPadding : 14, null, 0.0f, false, composer, 6, 56);
                    // The first endGroup closes the check box node and the second closes its
                    // replaceable group; the same pairing closes the centred box just below.
                    composer.endGroup(true);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(1864700682);
                    composer.endGroup(false);
                }
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-1309427709);
                Text.show(label, null, labelStyle, null, 0, false, 1, 0, composer, 1769472, 922);
                composer.endGroup(false);
            }
            // Closes the row node opened before the icon and label.
            composer.endGroup(true);
            return Unit.INSTANCE;
        }
        // Reached only when shouldExecute declined. The previously emitted content is left in
        // place.
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
