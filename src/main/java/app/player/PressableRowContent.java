package app.player;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.aerial.uhd.ButtonState;
import app.aerial.uhd.Tints;
import app.font.GlyphIconsKt;
import app.font.IconType;
import app.font.Palette;
import app.font.TextStyles;
import app.update2.DeviceHelper;

/**
 * Setting row content. Selected rows are taller and show the logo with the title and a fixed
 * subtitle in a weighted column. Other rows show the icon and a weighted label. The chevron always
 * trails.
 */
public final class PressableRowContent implements p3.g_2 {
    public final IconType icon;

    public final boolean enabled;

    public final boolean selected;
    /**
     * Despite the name, this is only passed to drawMessage in the unselected branch, in the slot
     * where the other calls pass 1.
     */
    public final int weight;
    public final int titleRes;

    public PressableRowContent(final boolean selected, final boolean enabled,
                               final IconType icon, final int titleRes, final int weight) {
        this.selected = selected;
        this.enabled = enabled;
        this.icon = icon;
        this.titleRes = titleRes;
        this.weight = weight;
    }

    @Override
    public Object j(final Object pressableScope,
                    final Object stateObj,
                    final Object n,
                    final Object n2) {
        final s.k_2 $this$Pressable = (s.k_2) pressableScope;
        final ButtonState state = (ButtonState) stateObj;
        final C.u_2 composer = (C.u_2) n;
        final Integer flags = (Integer) n2;

        // 1) outer modifier: full width, row height, rounded clip and a state-dependent background.
        final float cornerRadius = 12;
        final y.d_2 shape = y.e_2.b(cornerRadius);
        final O.p base =
                androidx.compose.foundation.layout.a_2.d(
                        O.m_2.a, 1.0f);

        final O.p height =
                S.f_2.i(androidx.compose.foundation.layout.a_2.f(
                        base, this.selected ? SettingsUi.largeRowHeight : SettingsUi.rowHeight), shape);

        final int color;
        // Highlight takes precedence over enabled, and enabled over selected. The selected color
        // appears only on a row that is neither highlighted nor enabled.
        if (state.isHighlighted()) {
            final int stable = Tints.stable;
            color = -1;
        } else if (this.enabled) {
            final int stable = Tints.stable;
            color = -264354740;
        } else if (this.selected) {
            color = -15263458;
        } else {
            final int stable = Tints.stable;
            color = -350018004;
        }
        final O.p bg = androidx.compose.foundation.a_2.a(
                height,
                V.M_2.c(color),
                V.M_2.a);

        // 2) Box wrapper around the row.
        final l0.J_2 row = s.i_2.d(
                O.c_2.i, false);

        {
            final long key = composer.T;
            // Same 64-bit to int fold as the nested blocks below, each with its own key.
            final int hash = (int) (key ^ (key >>> 32));
            final C.w0_2 text = composer.l();
            final O.p containerModifier =
                    O.a_2.b(composer, bg);

            n0.g_2.g.getClass();
            final n0.e_2 factory = n0.f_2.b;

            composer.e0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.o0();
            }
            C.b_2.D(composer, row, n0.f_2.f);
            C.b_2.D(composer, text, n0.f_2.e);
            if (composer.S || !q3.j_2.a(composer.P(), hash)) {
                j1.a_2.r(hash, composer, hash, n0.f_2.g);
            }
            C.b_2.D(composer, containerModifier, n0.f_2.d);

            // 3) inner Row with start padding (13 when selected, else 16) and end padding 12.
            final float leftEdge = this.selected ? 13 : 16;
            final float topEdge = 0;
            final float rightGrow = 12;
            final float bottomEdge = 0;
            final int centerEdgeFlag = 10;

            O.p inner =
                    androidx.compose.foundation.layout.a_2.o(
                            androidx.compose.foundation.layout.a_2.c,
                            leftEdge, topEdge, rightGrow, bottomEdge, centerEdgeFlag);

            final O.g_2 hStart =
                    O.c_2.s;
            final float spacing = 12;
            // Each nested layout repeats the same setup sequence and reuses the factory read in
            // the outer block.
            final s.M_2 innerRow = s.L_2.a(
                    s.e_2.g(spacing),
                    hStart, composer, 0x36);

            {
                final long innerKey = composer.T;
                final int innerHash = (int) (innerKey ^ (innerKey >>> 32));
                final C.w0_2 innerText = composer.l();
                final O.p innerContainer = O.a_2.b(composer, inner);

                composer.e0();
                if (composer.S) {
                    composer.k(factory);
                } else {
                    composer.o0();
                }
                C.b_2.D(composer, innerRow, n0.f_2.f);
                C.b_2.D(composer, innerText, n0.f_2.e);
                if (composer.S || !q3.j_2.a(composer.P(), innerHash)) {
                    j1.a_2.r(innerHash, composer, innerHash, n0.f_2.g);
                }
                C.b_2.D(composer, innerContainer, n0.f_2.d);

                // 4) colors
                final long title;
                final long iconTint;
                // iconTint also colors the subtitle and chevron. When highlighted it is
                // Palette.highlight at 0.72 alpha.
                if (state.isHighlighted()) {
                    title = Palette.highlight;
                    iconTint = V.u_2.b(Palette.highlight, 0.72f);
                } else {
                    title = V.u_2.c;
                    iconTint = Palette.muted;
                }

                // 5) icon + label
                final int label = this.titleRes;
                // Both branches open b0 under distinct keys and each closes with its own p(false).
                if (this.selected) {
                    // selected: logo, then a column with the title and a fixed subtitle.
                    composer.b0(-962343437);
                    SettingsUi.Logo(38, composer, 6);
                    if (!(1.0f > 0.0)) {
                        t.a_2.a("invalid weight; must be greater than zero");
                    }
                    final float w = 1.0f;

                    final boolean fill = true;
                    final LayoutWeightElement weightModifier = new LayoutWeightElement(w, fill);
                    final float columnSpacing = 3;
                    final s.n_2 weightRow = s.m_2.a(
                            s.e_2.g(columnSpacing),
                            O.c_2.t,
                            composer, 6);

                    {
                        final long columnKey = composer.T;
                        final int columnHash = (int) (columnKey ^ (columnKey >>> 32));
                        final C.w0_2 innerText2 = composer.l();
                        final O.p innerContainer2 = O.a_2.b(composer, weightModifier);

                        composer.e0();
                        if (composer.S) {
                            composer.k(factory);
                        } else {
                            composer.o0();
                        }
                        C.b_2.D(composer, weightRow, n0.f_2.f);
                        C.b_2.D(composer, innerText2, n0.f_2.e);
                        if (composer.S || !q3.j_2.a(composer.P(), columnHash)) {
                            j1.a_2.r(columnHash, composer, columnHash, n0.f_2.g);
                        }
                        C.b_2.D(composer, innerContainer2, n0.f_2.d);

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

                        // p(true) closes the column and p(false) closes the selected-branch group.
                        // Their order must follow the nesting.
                        composer.p(true);
                        composer.p(false);
                    }
                } else {
                    // not selected: icon followed by the weighted label.
                    final int finalIcon = this.weight;
                    composer.b0(-961815786);
                    GlyphIconsKt.GlyphIcon(
                            this.icon,
                            title, 20,
                            null, 0.0f, true,
                            composer, 196992, 24);

                    final String labelText =
                            s0.e_2.r(label, composer);
                    if (!(1.0f > 0.0)) {
                        t.a_2.a("invalid weight; must be greater than zero");
                    }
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
                    // Closes the group opened by b0 in this branch.
                    composer.p(false);
                }

                // 6) trailing chevron, size 13.
                GlyphIconsKt.GlyphIcon(
                        IconType.ChevronRight,
                        iconTint, 13,
                        null, 0.0f, false,
                        composer, 390, 56);

                // Closes the inner row. The p(true) after it closes the outer box, so the count
                // must match the e0() calls.
                composer.p(true);
            }
            composer.p(true);
        }
        return a3.n_2.a;
    }

}
