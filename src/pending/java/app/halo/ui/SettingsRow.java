/*
 * Draws the content of a pressable settings row. It is a rounded card holding a horizontal row
 * (icon, title, optional subtitle, spacer, chevron) with an optional trailing line below the row.
 * While the state is enabled, text, icons and the card surface switch to their focused colors.
 * Each layout node is emitted by hand with the same sequence of steps, and the optional parts use
 * replace groups so the group structure matches whether or not they are present.
 */
package app.halo.ui;

import app.aerial.uhd.GlassEnabledState;
import app.compose.Composer;
import app.compose.ComposerKt;
import app.compose.CompositionLocalMap;
import app.font.GlyphIconsKt;
import app.font.IconType;
import app.font.SliderColorsDefaults;
import app.font.TextStyles;
import app.update2.DeviceHelper;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.a_2;
import core.Unit;
import draw.LazyFactory;
import functions.ComposableFunction4;
import graphics.ColorKt;
import helpers.DrawStateRestorer;
import intrinsics.Intrinsics;
import layout.Arrangement;
import layout.BoxKt;
import layout.BoxScope;
import layout.ColumnKt;
import layout.ColumnMeasurePolicy;
import layout.RowMeasurePolicy;
import androidx.compose.ui.Alignment;
import modifier.Modifier;
import modifier.ModifierCompanion;
import modifier.ModifierUtils;
import androidx.compose.ui.node.ComposeUiNode;
import node.ComposeNodeSetters;
import node.NodeFactory;
import node.NodeUpdater;
import preconditions.Preconditions;
import resources.DrawableRenderer;
import shape.Dimens;
import spacing.Closer;
import text.TextStyle;

public final class SettingsRow implements ComposableFunction4 {
    public final IconType icon;
    public final String subtitle;
    public final String title;
    /**
     * Passed to DrawableRenderer.render to produce the text of the line below the row; null leaves
     * that line out.
     */
    public final Integer trailingText;

    public SettingsRow(Integer num, IconType iconType, String str, String str2) {
        this.trailingText = num;
        this.icon = iconType;
        this.title = str;
        this.subtitle = str2;
    }

    @Override // functions.ComposableFunction4
    public final Object composeRow(Object obj, Object obj2, Object obj3, Object obj4) {
        long contentColor;
        BoxScope boxScope = (BoxScope) obj;
        GlassEnabledState glassEnabledState = (GlassEnabledState) obj2;
        Composer composer = (Composer) obj3;
        Intrinsics.checkNotNullParameter(boxScope, "$this$Pressable");
        Intrinsics.checkNotNullParameter(glassEnabledState, "state");
        // One enabled check picks the content color used by both icons, the title and the
        // subtitle.
        if (glassEnabledState.getEnabled()) {
            contentColor = SliderColorsDefaults.focusedContent;
        } else {
            contentColor = SliderColorsDefaults.content;
        }
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        // Clips to Dimens.cornerShape(9) and fills with the focused surface while enabled, and
        // with the plain surface otherwise.
        Modifier background = androidx.compose.foundation.a_2.a(LazyFactory.clip(a_2.d(modifierCompanion, 1.0f), Dimens.cornerShape(9)), glassEnabledState.getEnabled() ? SliderColorsDefaults.focusedSurface : SliderColorsDefaults.surface, ColorKt.RectangleShape);
        Modifier padded = a_2.l(background, 12, 7);
        // Outer column: children are stacked from the top and centered horizontally.
        ColumnMeasurePolicy columnPolicy = ColumnKt.columnPolicy(Arrangement.Top, Alignment.Companion.getCenterHorizontally(), composer, 0);
        // composite key hash folded into an int
        long columnHashLong = composer.compositeKeyHash;
        int columnHash = (int) (columnHashLong ^ (columnHashLong >>> 32));
        CompositionLocalMap currLocalMap = composer.currentCompositionLocalMap();
        Modifier materialize = ModifierUtils.materialize(composer, padded);
        ComposeUiNode.Companion.getClass();
        NodeFactory nodeFactory = ComposeNodeSetters.Constructor;
        composer.startReusableNode();
        // A node is created only while inserting and reused afterwards; the column and the row
        // apply the same four setters in the same order.
        if (composer.inserting) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        NodeUpdater nodeUpdater = ComposeNodeSetters.SetMeasurePolicy;
        ComposerKt.set(composer, columnPolicy, nodeUpdater);
        NodeUpdater nodeUpdater2 = ComposeNodeSetters.SetResolvedCompositionLocals;
        ComposerKt.set(composer, currLocalMap, nodeUpdater2);
        NodeUpdater nodeUpdater3 = ComposeNodeSetters.SetCompositeKeyHash;
        // The hash is written only while inserting or when the next slot differs from it.
        if (composer.inserting || !Intrinsics.areEqual(composer.nextSlot(), Integer.valueOf(columnHash))) {
            DrawStateRestorer.restoreSlot(columnHash, composer, columnHash, nodeUpdater3);
        }
        NodeUpdater nodeUpdater4 = ComposeNodeSetters.SetModifier;
        ComposerKt.set(composer, materialize, nodeUpdater4);
        Modifier rowModifier = a_2.d(modifierCompanion, 1.0f);
        // Inner row: children are laid out from the start and centered vertically.
        RowMeasurePolicy rowPolicy = BoxKt.rowPolicy(Arrangement.Start, Alignment.Companion.getCenterVertically(), composer, 48);
        long rowHashLong = composer.compositeKeyHash;
        int rowHash = (int) (rowHashLong ^ (rowHashLong >>> 32));
        CompositionLocalMap currLocalMap2 = composer.currentCompositionLocalMap();
        Modifier materialize2 = ModifierUtils.materialize(composer, rowModifier);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        ComposerKt.set(composer, rowPolicy, nodeUpdater);
        ComposerKt.set(composer, currLocalMap2, nodeUpdater2);
        if (composer.inserting || !Intrinsics.areEqual(composer.nextSlot(), Integer.valueOf(rowHash))) {
            DrawStateRestorer.restoreSlot(rowHash, composer, rowHash, nodeUpdater3);
        }
        ComposerKt.set(composer, materialize2, nodeUpdater4);
        GlyphIconsKt.GlyphIcon(this.icon, contentColor, 17, null, 0.0f, true, composer, 196992, 24);
        if (!(1.0f > 0.0d)) {
            Preconditions.require("invalid weight; must be greater than zero");
        }
        // Weight 1 with fill set makes the title take the width left over after the icons and the
        // spacer.
        Modifier weighted = a_2.m(new LayoutWeightElement(1.0f, true), 10, 0.0f, 2);
        TextStyle create = TextStyle.create(TextStyles.caption, contentColor, 0L, null, null, 0L, null, 0, 0L, 16777214);
        DeviceHelper.drawMessage(this.title, weighted, create, null, 0, false, 0, 0, composer, 0, 248);
        String str = this.subtitle;
        if (str != null) {
            // The two branches use different group keys, and the endGroup below closes whichever
            // one opened, so the group count is the same with or without a subtitle.
            composer.startReplaceGroup(2065129679);
            DeviceHelper.drawMessage(str, null, TextStyle.create(TextStyles.footnote, contentColor, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 0, false, 0, 0, composer, 0, 250);
        } else {
            composer.startReplaceGroup(-456502803);
        }
        composer.endGroup(false);
        Closer.spacer(composer, a_2.s(modifierCompanion, 6));
        GlyphIconsKt.GlyphIcon(IconType.ChevronRight, contentColor, 12, null, 0.0f, false, composer, 390, 56);
        // Closes the row node; the trailing text that follows belongs to the column.
        composer.endGroup(true);
        Integer num = this.trailingText;
        if (num != null) {
            composer.startReplaceGroup(707414959);
            // The trailing text keeps the content color while enabled and uses the muted color
            // otherwise.
            DeviceHelper.drawMessage(DrawableRenderer.render(num.intValue(), composer), a_2.o(modifierCompanion, 27, 3, 0.0f, 0.0f, 12), TextStyle.create(TextStyles.footnote, glassEnabledState.getEnabled() ? contentColor : SliderColorsDefaults.mutedContent, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 0, false, 0, 0, composer, 48, 248);
        } else {
            composer.startReplaceGroup(403790761);
        }
        composer.endGroup(false);
        // Closes the column node that was opened first.
        composer.endGroup(true);
        return Unit.INSTANCE;
    }
}
