/*
 * Draws the content of a pressable settings row inside a box scope. The first step picks a
 * background color from the toggle state's enabled state and from this.enabled. The second emits a
 * box node, which holds an optional indicator strip, and a row node inside it. The row holds the
 * icon and the localized text. Each node is emitted by the same sequence: start, create or reuse,
 * then set the measure policy, composition context, key hash and modifier. The two closing calls
 * must match the two nodes in reverse order.
 */
package app.halo.wallpaper;

import app.aerial.media.Composer;
import app.aerial.media.ComposeUpdater;
import app.aerial.media.CompositionContext;
import app.compose.helper.ComposeHelper;
import app.core.VoidResult;
import app.frost.Colors;
import app.frost.GlassToggleState;
import app.functions.Lambda4;
import app.graphics.ColorUtils;
import app.graphics.RectShape;
import app.halo.res.ResultKt;
import app.internal.Checks;
import app.layout.Arrangements;
import app.layout.BoxContentScope;
import app.layout.Boxes;
import app.layout.RowLayouts;
import app.layout.RowPolicy;
import app.measure.MeasurePolicy;
import app.node.ComposeDelegate;
import app.node.ComposeEntryPoint;
import app.node.ComposeNodeSetters;
import app.shape.RoundedShape;
import app.shape.Shapes;
import app.ui.Alignments;
import app.ui.ComposedModifier;
import app.ui.EmptyModifier;
import app.ui.HorizontalAlignment;
import app.ui.Modifier;
import app.ui.VerticalAlignment;
import app.ui.icons.ColorHolder;
import app.ui.icons.Icon;
import app.ui.icons.IconButtonKt;
import app.widgets.Texts;

public final class PressableContent implements Lambda4 {
    public final boolean enabled;
    public final Icon rowSelected;
    /**
     * Used as a string resource id for the row text.
     */
    public final int settingsContent;
    /**
     * Passed straight to Texts.text as an int argument.
     */
    public final int onClick;

    public PressableContent(boolean z, Icon icon, int i, int i2) {
        this.enabled = z;
        this.rowSelected = icon;
        this.settingsContent = i;
        this.onClick = i2;
    }

    @Override
    public final Object invoke(Object scope, Object state, Object composer, Object changedFlags) {
        BoxContentScope boxScope = (BoxContentScope) scope;
        GlassToggleState glassToggleState = (GlassToggleState) state;
        Composer composer2 = (Composer) composer;
        // The scope is checked and folded into the flags. The state's bits 16 and 32 are filled
        // below when the caller left them unset.
        int scopeFlags = ComposeHelper.scopeFlags((Integer) changedFlags, boxScope, "$this$Pressable", glassToggleState, "state");
        if ((scopeFlags & 48) == 0) {
            // Bit 64 selects an instance comparison (changedInstance) over the value comparison
            // (changed) for the state.
            scopeFlags |= ((scopeFlags & 64) == 0 ? composer2.changed(glassToggleState) : composer2.changedInstance(glassToggleState)) ? 32 : 16;
        }
        // Skipping is possible only when (scopeFlags & 145) equals 144, that is, bits 16 and 128
        // set with bit 1 clear.
        if (composer2.shouldExecute(scopeFlags & 1, (scopeFlags & 145) != 144)) {
            // The value 12 serves both as the corner radius here and as the row spacing further
            // down.
            float corner = 12;
            RoundedShape shapeB = Shapes.rounded(corner);
            Modifier m1a = androidx.compose.ui.graphics.a_2.b(androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.a_2.d(EmptyModifier.INSTANCE,
                    1.0F), 42), shapeB, 518143);
            boolean pressed = glassToggleState.getEnabledState();
            boolean enabled = this.enabled;
            int argb;
            // The pressed state takes precedence over this.enabled. When neither holds, argb 0
            // gives a fully transparent background.
            if (pressed) {
                int i = Colors.lightBackground;
                argb = -15183235;
            } else if (enabled) {
                int i2 = Colors.lightBackground;
                argb = -1725545111;
            } else {
                argb = 0;
            }
            long j2 = ColorUtils.fromArgb(argb);
            RectShape rectShape = ColorUtils.RECTANGLE;
            Modifier m19a = androidx.compose.foundation.a_2.a(m1a, j2, rectShape);
            MeasurePolicy boxMeasurePolicy = Boxes.boxPolicy(Alignments.boxAlign, false);
            long j3 = composer2.compositeKeyHash;
            // The 64-bit composite key hash is folded to an int by XORing its high and low halves.
            int iHashCode = (int) (j3 ^ j3 >>> 32);
            CompositionContext compositionContext = composer2.getCompositionContext();
            Modifier modifierB = ComposedModifier.resolve(composer2, m19a);
            ComposeEntryPoint composeEntryPoint = ComposeNodeSetters.NEW_NODE;
            composer2.startNode();
            // A fresh node is created only while inserting. On recomposition, the existing node is
            // reused.
            if (composer2.inserting) {
                composer2.createNode(composeEntryPoint);
            } else {
                composer2.useNode();
            }
            ComposeDelegate composeDelegate = ComposeNodeSetters.SET_POLICY;
            ComposeUpdater.set(composer2, boxMeasurePolicy, composeDelegate);
            ComposeDelegate composeDelegate2 = ComposeNodeSetters.SET_CONTEXT;
            ComposeUpdater.set(composer2, compositionContext, composeDelegate2);
            ComposeDelegate composeDelegate3 = ComposeNodeSetters.SET_HASH;
            // The hash setter runs when inserting, or when the stored value no longer equals the
            // new hash. Otherwise the update is skipped.
            if (composer2.inserting || !Checks.areEqual(composer2.rememberedValue(), iHashCode)) {
                ComposeHelper.setComposedValue(iHashCode, composer2, iHashCode, composeDelegate3);
            }
            ComposeDelegate composeDelegate4 = ComposeNodeSetters.SET_MODIFIER;
            ComposeUpdater.set(composer2, modifierB, composeDelegate4);
            // The indicator strip is drawn when either flag is set, so a pressed row shows it even
            // when this.enabled is false. The other branch opens an empty group, so the group
            // structure matches.
            if (enabled || glassToggleState.getEnabledState()) {
                composer2.startReplaceableGroup(-385032293);
                HorizontalAlignment edgeAlign = Alignments.edgeAlign;
                Modifier indicator = androidx.compose.foundation.layout.a_2.t(androidx.compose.foundation.layout.b_2.a.a(edgeAlign), 3)
                        .then(androidx.compose.foundation.layout.a_2.b);
                int i3 = Colors.lightBackground;
                Boxes.box(androidx.compose.foundation.a_2.a(indicator, ColorUtils.fromArgb(-13050113), rectShape), composer2, 0);
                composer2.endReplaceableGroup(false);
            } else {
                composer2.startReplaceableGroup(893943821);
                composer2.endReplaceableGroup(false);
            }
            Modifier modifierM16p = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.a_2.c, 16, 0.0F, 7,
                    0.0F, 10);
            VerticalAlignment rowAlign = Alignments.rowAlign;
            // The row spaces its children by 12 and centers them vertically using rowAlign.
            RowPolicy rowPolicy = RowLayouts.rowPolicy(Arrangements.spacing(corner), rowAlign, composer2, 54);
            long j4 = composer2.compositeKeyHash;
            int iHashCode2 = (int) (j4 ^ j4 >>> 32);
            CompositionContext compositionContext2 = composer2.getCompositionContext();
            Modifier modifierB2 = ComposedModifier.resolve(composer2, modifierM16p);
            composer2.startNode();
            if (composer2.inserting) {
                composer2.createNode(composeEntryPoint);
            } else {
                composer2.useNode();
            }
            ComposeUpdater.set(composer2, rowPolicy, composeDelegate);
            ComposeUpdater.set(composer2, compositionContext2, composeDelegate2);
            if (composer2.inserting || !Checks.areEqual(composer2.rememberedValue(), iHashCode2)) {
                ComposeHelper.setComposedValue(iHashCode2, composer2, iHashCode2, composeDelegate3);
            }
            ComposeUpdater.set(composer2, modifierB2, composeDelegate4);
            long iconColor = ColorUtils.fromArgb(Colors.lightBackground);
            // The icon is tinted with the light background color at size 21.
            IconButtonKt.drawIcon(this.rowSelected, iconColor, 21, null, 0.0F, false, composer2, 384, 56);
            Texts.text(ResultKt.string(this.settingsContent, composer2), null, ColorHolder.labelStyle, null, 2, false, this.onClick, 0, composer2, 24576, 938);
            // The first call closes the row node and the second closes the box node. Removing
            // either one unbalances the composition.
            composer2.endReplaceableGroup(true);
            composer2.endReplaceableGroup(true);
        } else {
            composer2.skipToGroupEnd();
        }
        return VoidResult.INSTANCE;
    }
}
