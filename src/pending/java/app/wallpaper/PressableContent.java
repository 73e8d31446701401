/*
 * Draws one of three pressable layouts, chosen by variant, with first and second holding that
 * variant's data. Variant 0 is an icon inside a centred box, variant 1 is a full-width row with an
 * optional check box before a label, and any other variant is a row with a title and subtitle
 * column and a trailing chevron. Every branch reads the press state's enabled flag to pick fill,
 * border and tint values. Each branch builds its nodes with the same open, set-properties,
 * emit-children, close sequence. All paths return the same unit object.
 */
package app.wallpaper;

import F2.NetworkStatus;
import G2.Colors;
import G2.GlassToggleState;
import J2.AppIconKt;
import J2.AppTypography;
import J2.EaseCurve;
import J2.Icon;
import androidx.compose.foundation.layout.LayoutWeightElement;

/**
 * Pressable content for a header action (0), a checkable option row (1) and a navigation row (any other variant).
 */
public final class PressableContent implements p3.g_2 {
    /**
     * Selects the branch in j: 0, 1, or any other value.
     */
    public final int variant;
    /**
     * Cast per variant in j: an Icon for 0, a nullable Boolean for 1, a title String otherwise; a
     * mismatched type throws ClassCastException at that cast.
     */
    public final Object first;
    /**
     * A NetworkStatus for 0 whose level feeds the icon, the label String for 1, the subtitle
     * String otherwise.
     */
    public final Object second;

    /**
     * The argument order (first, variant, second) differs from the field order.
     */
    public PressableContent(Object first, int variant, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object j(Object scope, Object state, Object composer, Object changed) {
        int variant = this.variant;
        O.m_2 modifierCompanion = O.m_2.a;
        a3.n_2 unit = a3.n_2.a;
        // The bit OR-ed into flags when a branch's pressState test returns false; 32 is used when
        // it returns true.
        int sameFlag = 16;
        Object obj = this.second;
        Object obj2 = this.first;
        // These casts throw ClassCastException if the caller passes other types.
        s.k_2 boxScope = (s.k_2) scope;
        GlassToggleState pressState = (GlassToggleState) state;
        C.u_2 composer2 = (C.u_2) composer;
        // flags starts from the incoming changed value; branches then add bits only for the
        // receivers they actually read.
        int flags = A.l_2.w((Integer) changed, boxScope, "$this$Pressable", pressState, "state");
        switch (variant) {
            case 0: {
                Icon icon = (Icon) obj2;
                NetworkStatus status = (NetworkStatus) obj;
                // Bits 2 and 4 (mask 6) record the boxScope test; only variant 0 fills them,
                // because only it places its box through boxScope.
                if ((flags & 6) == 0) {
                    flags |= !composer2.f(boxScope) ? 2 : 4;
                }
                // Bits 16 and 32 (mask 48) record the pressState test, and bit 64 chooses whether
                // f or h performs it.
                if ((flags & 48) == 0) {
                    flags |= ((flags & 64) == 0 ? composer2.f(pressState) : composer2.h(pressState)) ? 32 : sameFlag;
                }
                // Mask 147 covers bits 1, 2, 16 and 128, so the guard fails only when 2, 16 and
                // 128 are set and 1 is clear: flags 146 falls through to V(), while 164 (128|32|4)
                // masks to 128 and draws.
                if (composer2.S(flags & 1, (flags & 147) != 146)) {
                    // The chosen target depends on enabled state; the resulting focusColor is read
                    // through getValue() in the background modifier, so that read happens inside
                    // this branch.
                    C.c1_2 focusColor = k.X_2.a(pressState.getEnabledState() ? V.t_2.b(V.t_2.c, 0.92f) : V.t_2.f, l.d_2.l(150, 2, EaseCurve.standard), "header-action-focus", composer2);
                    O.h_2 center = O.c_2.m;
                    // The box is placed with boxScope.a(center), sized by
                    // ClockWidgetKt.actionSize, shaped with y.e_2.a and filled with the current
                    // focusColor value.
                    O.p background = androidx.compose.foundation.a_2.a(androidx.compose.ui.graphics.a_2.b(androidx.compose.foundation.layout.a_2.r(boxScope.a(center), ClockWidgetKt.actionSize), y.e_2.a, 518143), ((V.t_2) focusColor.getValue()).a, V.L_2.a);
                    l0.J_2 measurePolicy = s.i_2.d(center, false);
                    long keyHash = composer2.T;
                    // Folds the 64-bit key into an int by XOR of its two halves; for example,
                    // 0x0000000100000002 gives 1 ^ 2 = 3. Every node below repeats this fold.
                    int compositeKey = (int) (keyHash ^ (keyHash >>> 32));
                    C.w0_2 localMap = composer2.l();
                    O.p modifier = O.a_2.b(composer2, background);
                    n0.g_2.g.getClass();
                    n0.e_2 nodeFactory = n0.f_2.b;
                    // Every node here follows the same order: e0, then k(nodeFactory) when S is
                    // set or o0 otherwise, then policy, local map, composite key and modifier
                    // through the n0.f_2 setters, then children, then p(true). Dropping or moving
                    // a p(true) would break its pairing with this e0.
                    composer2.e0();
                    if (composer2.S) {
                        composer2.k(nodeFactory);
                    } else {
                        composer2.o0();
                    }
                    C.b_2.B(composer2, measurePolicy, n0.f_2.f);
                    C.b_2.B(composer2, localMap, n0.f_2.e);
                    n0.d_2 setCompositeKey = n0.f_2.g;
                    // The key setter runs when S is set, or when q3.j_2.a rejects P() against
                    // compositeKey.
                    if (composer2.S || !q3.j_2.a(composer2.P(), compositeKey)) {
                        A.l_2.J(compositeKey, composer2, compositeKey, setCompositeKey);
                    }
                    C.b_2.B(composer2, modifier, n0.f_2.d);
                    // The tint switches with enabled state, and status.level is passed straight to
                    // the icon.
                    AppIconKt.AppIcon(icon, pressState.getEnabledState() ? V.L_2.d(4279705645L) : V.t_2.b(V.t_2.c, 0.94f), 18, null, status.level, false, composer2, 384, 40);
                    // Closes the box node opened by e0 above.
                    composer2.p(true);
                    return unit;
                }
                composer2.V();
                return unit;
            }
            case 1: {
                Boolean checked = (Boolean) obj2;
                String label = (String) obj;
                // Only pressState bits are added, since this variant never reads boxScope. The
                // guard masks 145 (bits 1, 16, 128), so flags 144 goes to V() while 160 masks to
                // 128 and draws.
                if ((flags & 48) == 0) {
                    flags |= ((flags & 64) == 0 ? composer2.f(pressState) : composer2.h(pressState)) ? 32 : sameFlag;
                }
                if (composer2.S(flags & 1, (flags & 145) != 144)) {
                    long contentColor = V.L_2.c(Colors.lightBackground);
                    y.d_2 shape = y.e_2.b(11);
                    // The row is full width with an 11-radius shape, and its fill and border
                    // colours follow enabled state. The border width is 2 when enabled and 1
                    // otherwise, and 40 and 8 then go through two layout helpers.
                    O.p rowModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.a_2.h(R2.e_2.h(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.a_2.d(modifierCompanion, 1.0f), V.L_2.c(pressState.getEnabledState() ? -15183235 : 675242115), shape), pressState.getEnabledState() ? 2 : 1, V.L_2.c(pressState.getEnabledState() ? -13050113 : 1300735429), shape), 40, 0.0f, 2), 8);
                    s.e_2 arrangement = s.e_2.c;
                    O.h_2 alignment = O.c_2.s;
                    C.u_2 composer3 = composer2;
                    s.O_2 rowPolicy = s.N_2.a(arrangement, alignment, composer3, 54);
                    long keyHash = composer3.T;
                    int compositeKey = (int) (keyHash ^ (keyHash >>> 32));
                    C.w0_2 localMap = composer3.l();
                    O.p modifier = O.a_2.b(composer3, rowModifier);
                    n0.g_2.g.getClass();
                    n0.e_2 nodeFactory = n0.f_2.b;
                    composer3.e0();
                    if (composer3.S) {
                        composer3.k(nodeFactory);
                    } else {
                        composer3.o0();
                    }
                    C.b_2.B(composer3, rowPolicy, n0.f_2.f);
                    C.b_2.B(composer3, localMap, n0.f_2.e);
                    n0.d_2 setCompositeKey = n0.f_2.g;
                    if (composer3.S || !q3.j_2.a(composer3.P(), compositeKey)) {
                        A.l_2.J(compositeKey, composer3, compositeKey, setCompositeKey);
                    }
                    C.b_2.B(composer3, modifier, n0.f_2.d);
                    // A null checked omits both the box and the spacer after it, leaving only the
                    // label. A false value draws an empty bordered box, and a true value adds a
                    // check icon inside it.
                    if (checked != null) {
                        // Each branch opens its own keyed b0 group, closed later by p(false) so
                        // the group count stays balanced.
                        composer3.b0(-1925305849);
                        O.p boxSize = androidx.compose.foundation.layout.a_2.r(modifierCompanion, 14);
                        y.d_2 boxShape = y.e_2.b(3);
                        // A 14-unit box with a 1-wide border in contentColor on a 3-radius shape.
                        O.p boxModifier = R2.e_2.h(boxSize, 1, contentColor, boxShape);
                        l0.J_2 boxPolicy = s.i_2.d(O.c_2.m, false);
                        long boxKeyHash = composer3.T;
                        int boxCompositeKey = (int) (boxKeyHash ^ (boxKeyHash >>> 32));
                        C.w0_2 boxLocalMap = composer3.l();
                        O.p boxMaterialized = O.a_2.b(composer3, boxModifier);
                        composer3.e0();
                        if (composer3.S) {
                            composer3.k(nodeFactory);
                        } else {
                            composer3.o0();
                        }
                        C.b_2.B(composer3, boxPolicy, n0.f_2.f);
                        C.b_2.B(composer3, boxLocalMap, n0.f_2.e);
                        // Reuses the row's nodeFactory and setCompositeKey, since both come from
                        // the same n0.f_2 holder.
                        if (composer3.S || !q3.j_2.a(composer3.P(), boxCompositeKey)) {
                            A.l_2.J(boxCompositeKey, composer3, boxCompositeKey, setCompositeKey);
                        }
                        C.b_2.B(composer3, boxMaterialized, n0.f_2.d);
                        if (checked) {
                            composer3.b0(-472786195);
                            AppIconKt.AppIcon(Icon.Check, contentColor, 12, null, 0.0f, false, composer3, 390, 56);
                        } else {
                            composer3.b0(-1792285353);
                        }
                        // p(false) closes the check or no-check group, then p(true) closes the box
                        // node before the 4-wide item that follows it.
                        composer3.p(false);
                        composer3.p(true);
                        R2.e_2.c(composer3, androidx.compose.foundation.layout.a_2.t(modifierCompanion, 4));
                    } else {
                        composer3.b0(-1945969674);
                    }
                    composer3.p(false);
                    // The label follows the optional box in the same row, drawn in contentColor
                    // with AppTypography.label.
                    u.c_2.c(label, null, x0.M_2.a(AppTypography.label, contentColor, 0L, null, null, 0L, null, 3, 0L, 16744446), null, 2, false, 2, 0, composer3, 1597440, 938);
                    // Closes the row node.
                    composer3.p(true);
                    return unit;
                }
                composer2.V();
                return unit;
            }
            default: {
                String title = (String) obj2;
                String subtitle = (String) obj;
                // Uses the same pressState bit handling and 145 guard as variant 1; boxScope is
                // not read here either.
                if ((flags & 48) == 0) {
                    flags |= ((flags & 64) == 0 ? composer2.f(pressState) : composer2.h(pressState)) ? 32 : 16;
                }
                if (composer2.S(flags & 1, (flags & 145) != 144)) {
                    y.d_2 shape = y.e_2.b(16);
                    O.p rowSize = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.a_2.d(modifierCompanion, 1.0f), 76, 0.0f, 2);
                    // The fill colour depends only on enabled state.
                    int backgroundColor;
                    if (pressState.getEnabledState()) {
                        int paletteColor = Colors.lightBackground;
                        backgroundColor = -15183235;
                    } else {
                        int paletteColor = Colors.lightBackground;
                        backgroundColor = 1613712240;
                    }
                    // Applies the fill, then a border (2 when enabled, 1 otherwise) on the
                    // 16-radius shape, then passes 22 and 14 through a layout helper.
                    O.p rowModifier = androidx.compose.foundation.layout.a_2.m(R2.e_2.h(androidx.compose.foundation.a_2.a(rowSize, V.L_2.c(backgroundColor), shape), pressState.getEnabledState() ? 2 : 1, V.L_2.c(pressState.getEnabledState() ? -13050113 : 1300735429), shape), 22, 14);
                    // Row children are spaced by 16, and the text column inside them by 4.
                    s.e_2 rowArrangement = s.e_2.g(16);
                    O.h_2 rowAlignment = O.c_2.s;
                    C.u_2 composer4 = composer2;
                    s.O_2 rowPolicy = s.N_2.a(rowArrangement, rowAlignment, composer4, 54);
                    long keyHash = composer4.T;
                    int compositeKey = (int) (keyHash ^ (keyHash >>> 32));
                    C.w0_2 localMap = composer4.l();
                    O.p modifier = O.a_2.b(composer4, rowModifier);
                    n0.g_2.g.getClass();
                    n0.e_2 nodeFactory = n0.f_2.b;
                    composer4.e0();
                    if (composer4.S) {
                        composer4.k(nodeFactory);
                    } else {
                        composer4.o0();
                    }
                    C.b_2.B(composer4, rowPolicy, n0.f_2.f);
                    C.b_2.B(composer4, localMap, n0.f_2.e);
                    n0.d_2 setCompositeKey = n0.f_2.g;
                    if (composer4.S || !q3.j_2.a(composer4.P(), compositeKey)) {
                        A.l_2.J(compositeKey, composer4, compositeKey, setCompositeKey);
                    }
                    C.b_2.B(composer4, modifier, n0.f_2.d);
                    if ((1.0F > 0.0 ? 1 : 0) == 0) {
                        t.a_2.a("invalid weight; must be greater than zero");
                    }
                    // A weight of 1.0 with fill set lets the text column take the width the
                    // chevron leaves, so the chevron stays at the row's end.
                    LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                    s.e_2 columnArrangement = s.e_2.g(4);
                    O.h_2 columnAlignment = O.c_2.t;
                    s.n_2 columnPolicy = s.m_2.a(columnArrangement, columnAlignment, composer4, 6);
                    long columnKeyHash = composer4.T;
                    int columnCompositeKey = (int) (columnKeyHash ^ (columnKeyHash >>> 32));
                    C.w0_2 columnLocalMap = composer4.l();
                    O.p columnModifier = O.a_2.b(composer4, weight);
                    composer4.e0();
                    if (composer4.S) {
                        composer4.k(nodeFactory);
                    } else {
                        composer4.o0();
                    }
                    C.b_2.B(composer4, columnPolicy, n0.f_2.f);
                    C.b_2.B(composer4, columnLocalMap, n0.f_2.e);
                    if (composer4.S || !q3.j_2.a(composer4.P(), columnCompositeKey)) {
                        A.l_2.J(columnCompositeKey, composer4, columnCompositeKey, setCompositeKey);
                    }
                    C.b_2.B(composer4, columnModifier, n0.f_2.d);
                    // The title and subtitle stack inside the weighted column. The subtitle uses
                    // AppTypography.label with a fixed ARGB value.
                    u.c_2.c(title, null, x0.M_2.a(AppTypography.title, V.t_2.c, 0L, A0.A_2.p, null, 0L, null, 0, 0L, 16777210), null, 0, false, 1, 0, composer4, 1572864, 954);
                    u.c_2.c(subtitle, null, x0.M_2.a(AppTypography.label, V.L_2.d(4290431967L), 0L, null, null, 0L, null, 0, 0L, 16777214), null, 2, false, 2, 0, composer4, 1597440, 938);
                    // Closes the column, so the chevron becomes the row's last child after it.
                    composer4.p(true);
                    AppIconKt.AppIcon(Icon.ChevronRight, V.t_2.c, 18, null, 0.0f, false, composer4, 438, 56);
                    // Closes the row node.
                    composer4.p(true);
                    return unit;
                }
                // When the guard fails, V() runs and no node was opened, so no p(true) is needed.
                composer2.V();
                return unit;
            }
        }
    }
}
