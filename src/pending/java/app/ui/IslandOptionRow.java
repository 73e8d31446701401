/*
 * Composable content for one option row, run inside a pressable box that supplies a
 * GlassEnabledState. It builds a full-width row whose background, border and text color follow
 * state.isActive(), then emits a weighted title, an optional subtitle and an optional trailing
 * icon. The row node is set up first and its children are emitted inside it, with each optional
 * part in its own replaceable group so its presence can change between recompositions.
 */
package app.ui;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.base.Unit;
import app.checks.Preconditions;
import app.color.ColorKt;
import app.color.ColorValue;
import app.compare.Closer;
import app.compose.Composer;
import app.compose.ComposerKt;
import app.compose.CompositionLocalMap;
import app.composition.DrawStateRestorer;
import app.functions.ComposableFunction4;
import app.aerial.uhd.DialogStyles;
import app.aerial.uhd.GlassEnabledState;
import app.intrinsics.Intrinsics;
import app.layout.AlignmentCompanion;
import app.layout.Modifier;
import app.layout.ModifierCompanion;
import app.layout.ModifierUtils;
import app.layout.VerticalAlignment;
import app.node.ComposeNodeCompanion;
import app.node.ComposeNodeSetters;
import app.node.NodeFactory;
import app.node.NodeUpdater;
import app.rows.Arrangement;
import app.rows.BoxKt;
import app.rows.BoxScope;
import app.rows.MeasurePolicy;
import app.update2.DeviceHelper;
import app.shapes.Shape;
import app.font.GlyphIconsKt;
import app.font.IconType;
import app.font.SliderColorsDefaults;
import app.font.TextStyles;
import app.typography.TextStyle;

public final class IslandOptionRow implements ComposableFunction4 {
    public final Shape interactionSource;
    public final String title;
    public final String subtitle;
    public final boolean checked;
    public final boolean showCheck;

    public IslandOptionRow(Shape shape, String str, String str2, boolean z, boolean z2) {
        this.interactionSource = shape;
        this.title = str;
        this.subtitle = str2;
        this.checked = z;
        this.showCheck = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        BoxScope Pressable = (BoxScope) obj;
        GlassEnabledState state = (GlassEnabledState) obj2;
        Composer composer = (Composer) obj3;
        Integer changed = (Integer) obj4;
        Intrinsics.checkNotNullParameter(Pressable, "$this$Pressable");
        Intrinsics.checkNotNullParameter(state, "state");
        // Title, subtitle and icon all share this color.
        long color = state.isActive() ? SliderColorsDefaults.enabledColor : ColorValue.Unspecified;
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        Modifier g = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.a_2.d(companion, 1.0f), 42, 0.0f, 2);
        int i2;
        // Active and inactive rows get different background colors; both use the shape stored in
        // interactionSource.
        if (state.isActive()) {
            int mode = DialogStyles.defaultMode;
            i2 = -1;
        } else {
            int mode = DialogStyles.defaultMode;
            i2 = 1147169663;
        }
        long background = ColorKt.color(i2);
        Shape shape = this.interactionSource;
        Modifier form = androidx.compose.foundation.a_2.a(g, background, shape)
                .then(state.isActive() ? Closer.border(companion, 2, ColorKt.color(-2762013), shape) : companion);
        float iconSize = 14;
        Modifier modifier = androidx.compose.foundation.layout.a_2.l(form, iconSize, 8);
        VerticalAlignment centerVertically = AlignmentCompanion.CenterVertically;
        // Children are spaced 12 apart and centred vertically.
        MeasurePolicy measurePolicy = BoxKt.rowMeasurePolicy(Arrangement.spacedBy(12), centerVertically, composer, 54);
        long keyHash = composer.compoundKeyHash;
        // Folds the 64-bit key hash into an int by XORing its halves, as Long.hashCode does;
        // 0x0000000100000002 gives 3.
        int v = (int) (keyHash ^ keyHash >>> 32);
        CompositionLocalMap getCurrentCompositionLocalScope = composer.getCurrentCompositionLocalScope();
        Modifier materialize = ModifierUtils.materialize(composer, modifier);
        ComposeNodeCompanion.Companion.getClass();
        NodeFactory factory = ComposeNodeSetters.constructor;
        // While inserting, a new node is made from the factory, otherwise the existing one is
        // reused; its measure policy, locals, key hash and modifier are then set in that order.
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        ComposerKt.set(composer, measurePolicy, ComposeNodeSetters.setMeasurePolicy);
        ComposerKt.set(composer, getCurrentCompositionLocalScope, ComposeNodeSetters.setLocals);
        NodeUpdater setKeyHash = ComposeNodeSetters.setKeyHash;
        // The key hash is written only on insert or when the remembered value differs from v.
        if (composer.inserting || !Intrinsics.areEqual(composer.getRememberedValue(), v)) {
            DrawStateRestorer.applyKeyHash(v, composer, v, setKeyHash);
        }
        ComposerKt.set(composer, materialize, ComposeNodeSetters.setModifier);
        if (!(1.0F > 0.0)) {
            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
        }
        // Weight 1 with fill true gives the title all leftover width, pushing subtitle and icon to
        // the end.
        LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
        TextStyle captionStyle = TextStyle.create(TextStyles.caption, color, 0L, null, null, 0L, null, 0, 0L, 16777214);
        DeviceHelper.Text(this.title, element, captionStyle, null, 2, false, 1, 0, composer, 1597440, 168);
        String str2 = this.subtitle;
        if (str2 != null) {
            // The else branch opens an empty group under another key, so each branch still pairs
            // with the endGroup(false) below.
            composer.startReplaceableGroup(-480899976);
            DeviceHelper.Text(str2, androidx.compose.foundation.layout.a_2.t(companion, 0.0f, 210, 1),
                    TextStyle.create(TextStyles.footnote, color, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 2,
                    false, 1, 0, composer, 1597488, 168);
        } else {
            composer.startReplaceableGroup(-493200497);
        }
        composer.endGroup(false);
        boolean z = this.checked;
        // No icon when checked and showCheck are both false; checked shows ChevronRight, showCheck
        // alone shows Check, at size 14.
        if (!z && !this.showCheck) {
            composer.startReplaceableGroup(-493200497);
        } else {
            composer.startReplaceableGroup(538682231);
            GlyphIconsKt.GlyphIcon(z ? IconType.ChevronRight : IconType.Check, color, iconSize, null, 0.0f, false, composer, 384, 56);
        }
        composer.endGroup(false);
        // This last endGroup(true) follows the row's children and matches the earlier
        // startReusableNode.
        composer.endGroup(true);
        return Unit.INSTANCE;
    }
}
