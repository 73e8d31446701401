/*
 * Emits one selectable row for a Pressable: a title, an optional subtitle and an optional trailing
 * glyph. The background and border depend on the GlassToggleState passed in on each call. The
 * strings, flags and interaction source are fixed at construction, while the scope, state,
 * composer and change bits arrive as the four invoke arguments. When composer.S returns false, the
 * body is skipped and composer.V is called instead.
 */
package island;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.foundation.layout.GlyphKt;
import app.foundation.layout.Icon;
import app.foundation.layout.TextStyles;
import app.frost.GlassToggleState;
import app.frost.Palette;
import app.modifiers.ModifierBorders;
import app.outline.Outlines;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class SelectableRowContent implements Function4 {
    public final String subtitle;
    public final y.d_2 interactionSource;
    public final String title;
    public final boolean showCheck;
    public final boolean selected;

    public SelectableRowContent(final y.d_2 value, final String value2, final String value3, final boolean value4, final boolean value5) {
        this.interactionSource = value;
        this.title = value2;
        this.subtitle = value3;
        this.selected = value4;
        this.showCheck = value5;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3, final Object o4) {
        final s.k_2 pressableScope = (s.k_2)o;
        final GlassToggleState glassToggleState = (GlassToggleState)o2;
        final C.u_2 composer = (C.u_2)o3;
        // unboxChecked receives the scope and state along with their parameter names and returns
        // the change bits taken from the fourth argument.
        int changed = Outlines.unboxChecked((Integer)o4, pressableScope, "$this$Pressable", glassToggleState, "state");
        // Clear 0x30 bits mean the state's change status is not yet recorded. It is asked of the
        // composer through f or h, depending on bit 0x40, and stored as 32 when true or 16
        // otherwise.
        if ((changed & 0x30) == 0) {
            changed |= (((changed & 0x40) == 0) ? composer.f(glassToggleState) : composer.h(glassToggleState)) ? 32 : 16;
        }
        // The second argument is false only when the 0x91 bits equal 0x90. For example, changed
        // 0x90 or 0x92 gives false, while 0x91 or 0xA0 gives true.
        if (composer.S(changed & 0x1, (changed & 0x91) != 0x90)) {
            final long textColor = V.L_2.c(Palette.lightBackground);
            final O.m_2 baseModifier = O.m_2.a;
            final O.p sized = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.a_2.d(baseModifier, 1.0f), 42, 0.0f, 2);
            // Enabled and disabled states get different background colors, and only the enabled
            // state adds a border, passed width 2 in a third color.
            final long background = V.L_2.c(glassToggleState.getEnabledState() ? -15183235 : 675242115);
            final y.d_2 interactionSource = this.interactionSource;
            final O.p styled = androidx.compose.foundation.a_2.a(sized, background, interactionSource)
                    .a(glassToggleState.getEnabledState() ? ModifierBorders.border(baseModifier, 2, V.L_2.c(-13050113), interactionSource) : baseModifier);
            // Used both as horizontal padding and as icon size.
            final float inset = 14;
            final O.p padded = androidx.compose.foundation.layout.a_2.m(styled, inset, 8);
            final O.g_2 centerVertically = O.c_2.s;
            // The 12 spacing argument and vertical centering form the row's measure policy.
            final s.O_2 measurePolicy = s.N_2.a(s.e_2.g(12), centerVertically, composer, 54);
            final long compoundKey = composer.T;
            // Folds the 64-bit compound key into an int by XOR of its halves; for example,
            // 0x0000000100000002 gives 1 ^ 2 = 3.
            final int keyHash = (int)(compoundKey ^ compoundKey >>> 32);
            final C.w0_2 localMap = composer.l();
            final O.p materialized = O.a_2.b(composer, padded);
            n0.g_2.g.getClass();
            final n0.e_2 nodeFactory = n0.f_2.b;
            composer.e0();
            if (composer.S) {
                composer.k(nodeFactory);
            }
            else {
                composer.o0();
            }
            C.b_2.B(composer, measurePolicy, n0.f_2.f);
            C.b_2.B(composer, localMap, n0.f_2.e);
            final n0.d_2 keyHashSetter = n0.f_2.g;
            // The key hash is applied when composer.S is set or the stored value differs from
            // keyHash, so an unchanged key is not reapplied.
            if (composer.S || !Intrinsics.areEqual(composer.P(), keyHash)) {
                Outlines.applyKeyHash(keyHash, composer, keyHash, keyHashSetter);
            }
            C.b_2.B(composer, materialized, n0.f_2.d);
            if ((1.0F > 0.0 ? 1 : 0) == 0) {
                t.a_2.a("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill true lets the title take the width left over by the subtitle and
            // glyph.
            final LayoutWeightElement layoutWeightElement = new LayoutWeightElement(1.0F, true);
            final x0.M_2 titleStyle = x0.M_2.a(TextStyles.rowTitle, textColor, 0L, null, null, 0L, null, 0, 0L, 16777214);
            u.c_2.c(this.title, layoutWeightElement, titleStyle, null, 2, false, 1, 0, composer, 1597440, 936);
            final String subtitle = this.subtitle;
            // Each branch calls b0 with its own key before the shared p(false), so the calls stay
            // matched whether or not a subtitle is present.
            if (subtitle != null) {
                composer.b0(-480899976);
                u.c_2.c(subtitle, androidx.compose.foundation.layout.a_2.u(baseModifier, 0.0F, 210, 1),
                        x0.M_2.a(TextStyles.rowSubtitle, textColor, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 2, false, 1, 0, composer,
                        1597488, 936);
            }
            else {
                composer.b0(-493425681);
            }
            composer.p(false);
            final boolean selected = this.selected;
            // With neither selected nor showCheck there is no glyph. selected takes precedence and
            // shows ChevronRight; otherwise showCheck shows Check.
            if (!selected && !this.showCheck) {
                composer.b0(-493425681);
            }
            else {
                composer.b0(538682231);
                GlyphKt.Glyph(selected ? Icon.ChevronRight : Icon.Check, textColor, inset, null, 0.0F, false, composer, 384, 56);
            }
            composer.p(false);
            composer.p(true);
        }
        else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
