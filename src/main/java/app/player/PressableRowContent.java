/*
 * Draws the content of a pressable settings row as nested raw Compose UI nodes: an outer Box, an
 * inner Row, and a Column in the selected case. The outer Box spans the full width, uses the large
 * height when selected, is clipped to a 12-radius rounded shape and is filled by a color picked
 * from the button state and the enabled and selected flags. In the Row, a selected entry shows an
 * avatar and a title with a fixed subtitle; any other entry shows its icon and label. A chevron
 * ends every row. Each startReusableNode is paired with an endNode in nesting order, and the
 * factory built once is reused for every level.
 */
package app.player;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.aerial.uhd.GlassEnabledState;
import app.font.SliderColorsDefaults;
import app.font.GlyphIconsKt;
import app.font.IconType;
import app.font.Palette;
import app.font.TextStyles;
import app.update2.DeviceHelper;

public final class PressableRowContent implements Function4 {
    /**
     * Drawn only when the row is not selected. The selected layout shows the avatar instead.
     */
    public final IconType icon;

    public final boolean enabled;

    public final boolean selected;
    /**
     * Passed to drawMessage for the unselected label, in the argument slot where the other
     * drawMessage calls here pass 1.
     */
    public final int weight;
    public final int titleRes;

    /**
     * The constructor order (selected, enabled, icon, titleRes, weight) differs from the field
     * order, so callers must follow this signature.
     */
    public PressableRowContent(final boolean selected, final boolean enabled,
                               final IconType icon, final int titleRes, final int weight) {
        this.selected = selected;
        this.enabled = enabled;
        this.icon = icon;
        this.titleRes = titleRes;
        this.weight = weight;
    }

    @Override
    public Object invoke(final Object pressableScope,
                    final Object stateObj,
                    final Object n,
                    final Object n2) {
        final androidx.compose.foundation.layout.BoxScope $this$Pressable = (androidx.compose.foundation.layout.BoxScope) pressableScope;
        final GlassEnabledState state = (GlassEnabledState) stateObj;
        final Composer composer = (Composer) n;
        final Integer flags = (Integer) n2;

        // 1) outer modifier: full width, row height, rounded clip and a state-dependent background.
        final float cornerRadius = 12;
        final androidx.compose.foundation.shape.RoundedCornerShape shape = y.e_2.b(cornerRadius);
        final Modifier base =
                androidx.compose.foundation.layout.a_2.d(
                        Modifier.Companion, 1.0f);

        // The height depends only on selected: largeRowHeight when selected, rowHeight otherwise.
        // It is applied before the rounded shape.
        final Modifier height =
                S.f_2.i(androidx.compose.foundation.layout.a_2.f(
                        base, this.selected ? SettingsScreenKt.largeRowHeight : SettingsScreenKt.rowHeight), shape);

        // The checks run in order, and the first match wins: the button state's getEnabled, then
        // enabled, then selected, then the fallback. For example, with the state not enabled,
        // enabled false and selected true, the color is -15263458. A true enabled flag hides
        // selected.
        final int color;
        if (state.getEnabled()) {
            color = -1;
        } else if (this.enabled) {
            color = -264354740;
        } else if (this.selected) {
            color = -15263458;
        } else {
            color = -350018004;
        }
        final Modifier bg = androidx.compose.foundation.a_2.a(
                height,
                V.M_2.c(color),
                V.M_2.a);

        // 2) Box wrapper around the row.
        final MeasurePolicy row = BoxKt.maybeCachedBoxMeasurePolicy(
                Alignment.Companion.getTopStart(), false);

        {
            final long key = composer.getCompositeKeyHashCode();
            // Folds the 64-bit key by XOR of its high and low halves. For example,
            // 0x0000000500000003 gives 5 ^ 3 = 6.
            final int hash = (int) (key ^ (key >>> 32));
            final CompositionLocalMap text = composer.getCurrentCompositionLocalMap();
            final Modifier containerModifier =
                    ComposedModifierKt.materializeModifier(composer, bg);

            ComposeUiNode.Companion.getClass();
            // This factory is reused for the inner Row and the Column, so all levels create the
            // same node type.
            final Function0 factory = ComposeUiNode.Companion.getConstructor();

            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            C.b_2.D(composer, row, ComposeUiNode.Companion.getSetMeasurePolicy());
            C.b_2.D(composer, text, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            // The composite key hash is pushed only on first insertion or when the remembered
            // value differs, so unchanged recompositions skip the update.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                j1.a_2.r(hash, composer, hash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            }
            C.b_2.D(composer, containerModifier, ComposeUiNode.Companion.getSetModifier());

            // 3) inner Row with start padding (13 when selected, else 16) and end padding 12.
            final float leftEdge = this.selected ? 13 : 16;
            final float topEdge = 0;
            final float rightGrow = 12;
            final float bottomEdge = 0;
            final int centerEdgeFlag = 10;

            Modifier inner =
                    androidx.compose.foundation.layout.a_2.o(
                            androidx.compose.foundation.layout.a_2.c,
                            leftEdge, topEdge, rightGrow, bottomEdge, centerEdgeFlag);

            final Alignment.Vertical hStart =
                    Alignment.Companion.getCenterVertically();
            final float spacing = 12;
            // Children sit 12 apart and are centered vertically. The value named hStart is the
            // vertical center alignment.
            final MeasurePolicy innerRow = RowKt.rowMeasurePolicy(
                    s.e_2.g(spacing),
                    hStart, composer, 0x36);

            {
                final long innerKey = composer.getCompositeKeyHashCode();
                final int innerHash = (int) (innerKey ^ (innerKey >>> 32));
                final CompositionLocalMap innerText = composer.getCurrentCompositionLocalMap();
                final Modifier innerContainer = ComposedModifierKt.materializeModifier(composer, inner);

                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                C.b_2.D(composer, innerRow, ComposeUiNode.Companion.getSetMeasurePolicy());
                C.b_2.D(composer, innerText, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), innerHash)) {
                    j1.a_2.r(innerHash, composer, innerHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                }
                C.b_2.D(composer, innerContainer, ComposeUiNode.Companion.getSetModifier());

                // 4) colors
                final long title;
                final long iconTint;
                // iconTint is applied to the subtitle and the chevron, not to the leading icon.
                // The leading icon uses title, so it always matches the label color.
                if (state.getEnabled()) {
                    title = SliderColorsDefaults.highlight;
                    iconTint = V.u_2.b(SliderColorsDefaults.highlight, 0.72f);
                } else {
                    title = V.u_2.c;
                    iconTint = SliderColorsDefaults.muted;
                }

                // 5) icon + label
                final int label = this.titleRes;
                if (this.selected) {
                    // selected: logo, then a column with the title and a fixed subtitle.
                    composer.startReplaceGroup(-962343437);
                    SettingsScreenKt.HomeAvatar(38, composer, 6);
                    if (!(1.0f > 0.0)) {
                        androidx.compose.foundation.layout.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    final float w = 1.0f;

                    final boolean fill = true;
                    // Weight 1 with fill makes the column take all width left after the avatar and
                    // chevron, which pushes the chevron to the end.
                    final LayoutWeightElement weightModifier = new LayoutWeightElement(w, fill);
                    final float columnSpacing = 3;
                    // The column stacks the title and subtitle 3 apart and aligns them to the
                    // start. The flags value 6 goes straight to columnMeasurePolicy.
                    final MeasurePolicy weightRow = ColumnKt.columnMeasurePolicy(
                            s.e_2.g(columnSpacing),
                            Alignment.Companion.getStart(),
                            composer, 6);

                    {
                        final long columnKey = composer.getCompositeKeyHashCode();
                        final int columnHash = (int) (columnKey ^ (columnKey >>> 32));
                        final CompositionLocalMap innerText2 = composer.getCurrentCompositionLocalMap();
                        final Modifier innerContainer2 = ComposedModifierKt.materializeModifier(composer, weightModifier);

                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        C.b_2.D(composer, weightRow, ComposeUiNode.Companion.getSetMeasurePolicy());
                        C.b_2.D(composer, innerText2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                            j1.a_2.r(columnHash, composer, columnHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                        }
                        C.b_2.D(composer, innerContainer2, ComposeUiNode.Companion.getSetModifier());

                        final int titleRes = label;
                        DeviceHelper.drawMessage(
                                s0.e_2.r(titleRes, composer),
                                null,
                                x0.M_2.a(
                                        TextStyles.labelSmall,
                                        title, 0L, null,
                                        null, 0L, null, 0, 0L, 0xFFFFFE),
                                null, 2, false, 1, 0,
                                composer, 0x186000, 0xAA);

                        // The subtitle id is fixed, so every selected row shows the same second
                        // line under its own title.
                        final int detailRes = 2131493489;
                        DeviceHelper.drawMessage(
                                s0.e_2.r(detailRes, composer),
                                null,
                                x0.M_2.a(
                                        TextStyles.footnote,
                                        iconTint, 0L, null,
                                        null, 0L, null, 0, 0L, 0xFFFFFE),
                                null, 2, false, 1, 0,
                                composer, 0x186000, 0xAA);

                        // The column node is closed before its replace group. Reversing these two
                        // calls would break the composer's nesting.
                        composer.endNode();
                        composer.endReplaceGroup();
                    }
                } else {
                    // not selected: icon followed by the weighted label.
                    final int finalIcon = this.weight;
                    // The group key differs from the selected branch's key, so Compose never mixes
                    // the two layouts' slots.
                    composer.startReplaceGroup(-961815786);
                    // The icon is drawn at size 20 in the title color. With this layout the icon
                    // always matches the label's color.
                    GlyphIconsKt.GlyphIcon(
                            this.icon,
                            title, 20,
                            null, 0.0f, true,
                            composer, 196992, 24);

                    final String labelText =
                            s0.e_2.r(label, composer);
                    if (!(1.0f > 0.0)) {
                        androidx.compose.foundation.layout.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    // The label's weight of 1 with fill lets it take the space between the icon
                    // and the chevron. Its flags (0x6000) differ from the selected branch's
                    // drawMessage calls (0x186000).
                    DeviceHelper.drawMessage(
                            labelText,
                            new LayoutWeightElement(
                                    1.0f,
                                    true),
                            x0.M_2.a(
                                    TextStyles.caption, title, 0L, null,
                                    null, 0L, null, 0, 0L, 0xFFFFFE),
                            null, 2, false, finalIcon, 0,
                            composer, 0x6000, 0xA8);
                    composer.endReplaceGroup();
                }

                // 6) trailing chevron, size 13.
                GlyphIconsKt.GlyphIcon(
                        IconType.ChevronRight,
                        iconTint, 13,
                        null, 0.0f, false,
                        composer, 390, 56);

                // Closes the inner Row. The outer Box is closed next, matching the two
                // startReusableNode calls in reverse order.
                composer.endNode();
            }
            composer.endNode();
        }
        return Unit.INSTANCE;
    }

}
