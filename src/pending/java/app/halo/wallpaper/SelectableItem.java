/*
 * Draws one selectable entry inside a pressable: a layout node with a focus-dependent background,
 * an optional image from thumbnail and a title from item that carries a check mark when selectedId
 * matches the item. The flag handling in j follows PressableIconButton: bits 0x30 are filled from
 * the focus state, and the body runs unless (flags & 0x91) == 144.
 */
package app.halo.wallpaper;

import C.c1_2;

import app.frost.GlassToggleState;
import app.theme.ButtonColors;
import app.theme.ColorHolder;

public final class SelectableItem implements p3.g_2 {

    public final a3.g_2 item;
    public final c1_2 thumbnail;

    public final C.g0_2 selectedId;

    public SelectableItem(a3.g_2 pair2, C.g0_2 mutableState, C.g0_2 mutableState2) {
        this.item = pair2;

        this.thumbnail = mutableState;

        this.selectedId = mutableState2;

    }

    @Override
    public final Object j(Object obj, Object obj2, Object obj3, Object obj4) {
        s.k_2 pressableScope = (s.k_2) obj;
        GlassToggleState focusState = (GlassToggleState) obj2;
        C.u_2 composer = (C.u_2) obj3;
        int intValue = ((Number) obj4).intValue();
        q3.j_2.e(pressableScope, "$this$Pressable");
        q3.j_2.e(focusState, "focus");
        if ((intValue & 0x30) == 0) {
            intValue |= ((intValue & 0x40) == 0 ? composer.f(focusState) : composer.h(focusState)) ? 32 : 16;
        }
        if (composer.S(intValue & 1, (intValue & 0x91) != 144)) {
            y.d_2 shape = y.e_2.b(10);
            O.m_2 companion = O.m_2.a;

            O.p itemModifier = androidx.compose.foundation.layout.a_2.l(
                    androidx.compose.foundation.a_2.a(
                            androidx.compose.ui.graphics.a_2.b(companion, shape, 518143),
                            focusState.isFocused() ? ButtonColors.focusedBackground : ButtonColors.background,
                            V.L_2.a), 8);
            s.n_2 columnPolicy = s.m_2.a(s.e_2.b, O.c_2.t, composer, 0x0);
            long hash = composer.T;
            int E3 = (int) (hash ^ hash >>> 32);
            C.w0_2 l2 = composer.l();
            O.p b0 = O.a_2.b(composer, itemModifier);

            n0.g_2.g.getClass();
            n0.e_2 f = n0.f_2.b;
            composer.e0();
            if (composer.S) {
                composer.k(f);
            } else {
                composer.o0();
            }

            C.b_2.B(composer, columnPolicy, n0.f_2.f);

            C.b_2.B(composer, l2, n0.f_2.e);
            n0.d_2 composeDelegate = n0.f_2.g;
            if (composer.S || !q3.j_2.a(composer.P(), E3)) {
                A.l_2.J(E3, composer, E3, composeDelegate);
            }
            C.b_2.B(composer, b0, n0.f_2.d);
            V.g_2 bitmap2 = (V.g_2) thumbnail.getValue();
            // While thumbnail holds null no image is drawn, but b0 is still called so the p(false)
            // after the branch always has a partner.
            if (bitmap2 == null) {
                composer.b0(-930303270);
            } else {
                composer.b0(-930303269);

                S.f_2.c(bitmap2, null,
                        androidx.compose.foundation.layout.a_2.g(
                                androidx.compose.foundation.layout.a_2.d(companion, 1.0f),
                                62),
                        l0.h_2.b, composer, 0x61b0, 0xe8);

            }
            composer.p(false);
            // The prefix is "✓ " only when q3.j_2.a(selectedId, item.i) holds, e.g. item.j "Beach"
            // reads "✓ Beach" when selected and "Beach" otherwise; a null item.j becomes the text
            // "null" through string concatenation.
            String str = q3.j_2.a((String) selectedId.getValue(), item.i) ? "✓ " : "";
            String concat = str + item.j;
            x0.M_2 m2 = x0.M_2.a(ColorHolder.itemTitle,
                    focusState.isFocused() ? ButtonColors.focusedContent : ButtonColors.content,
                    0L, null, null, 0L, null, 0x0,
                    0L, 16777214);
            u.c_2.c(concat,
                    null,
                    m2,
                    null,
                    0x2, false, 1,
                    0x0,
                    composer, 1597440, 0x3aa);

            composer.p(true);
        } else {
            composer.V();
        }
        return a3.n_2.a;
    }

}
