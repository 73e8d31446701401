/*
 * Draws the inside of a pressable button: a layout node with an icon and a label whose colors and
 * a width value switch on state.isFocused(). j receives the pressable scope, the GlassToggleState,
 * the composer and an int of flags. The flags decide whether anything is drawn, and selected
 * decides whether the icon sits before or after the label.
 */
package app.halo.wallpaper;

import app.frost.Colors;
import app.frost.GlassToggleState;
import app.theme.ColorHolder;
import app.theme.Icon;
import app.theme.IconButtonKt;

public final class PressableIconButton implements p3.g_2 {
    public final Icon icon;
    public final String label;
    public final boolean selected;

    public PressableIconButton(boolean z4, Icon icon, String str) {
        this.selected = z4;
        this.icon = icon;
        this.label = str;
    }

    @Override
    public final Object j(Object obj, Object obj2, Object obj3, Object obj4) {
        s.k_2 scope = (s.k_2) obj;
        GlassToggleState state = (GlassToggleState) obj2;
        C.u_2 composerImpl = (C.u_2) obj3;
        // When bits 0x30 of the flags are clear, they gain 32 if the state check returns true and
        // 16 otherwise; bit 0x40 picks h over f for that check.
        int intValue = A.l_2.w((Integer) obj4, scope, "$this$Pressable", state, "state");
        if ((intValue & 0x30) == 0) {
            intValue |= ((intValue & 0x40) == 0 ? composerImpl.f(state) : composerImpl.h(state)) ? 32 : 16;
        }
        // The body runs unless (flags & 0x91) == 144: e.g. 0x90 gives 144 and a false second
        // argument to S, while 0xA0 gives 0x80 and a true one.
        if (composerImpl.S(intValue & 1, (intValue & 0x91) != 144)) {
            y.d_2 shape = y.e_2.a();
            long c = V.L_2.c(Colors.lightBackground);
            // Focus chooses one of two fill colors here and, below, one of two outline colors and
            // a value of 2 instead of 1.
            long c5 = V.L_2.c(state.isFocused() ? -15183235 : 675242115);
            O.p buttonModifier = androidx.compose.foundation.layout.a_2.n(
                    androidx.compose.foundation.layout.a_2.g(
                            R2.e_2.h(androidx.compose.foundation.a_2.a(O.m_2.a, c5, shape),
                                    state.isFocused() ? (float) 2 : 1,
                                    V.L_2.c(state.isFocused() ? -13050113 : 1300735429),
                                    shape), 36),
                    14, 0.0F, 2);
            O.g_2 verticalAlignment = O.c_2.s;
            s.O_2 rowPolicy = s.N_2.a(s.e_2.g(6), verticalAlignment, composerImpl, 54);
            long hash = composerImpl.T;
            int E3 = (int) (hash >>> 32 ^ hash);
            C.w0_2 l2 = composerImpl.l();
            O.p b02 = O.a_2.b(composerImpl, buttonModifier);

            n0.g_2.g.getClass();
            n0.e_2 f = n0.f_2.b;
            composerImpl.e0();
            if (composerImpl.S) {
                composerImpl.k(f);
            } else {
                composerImpl.o0();
            }

            C.b_2.B(composerImpl, rowPolicy, n0.f_2.f);

            C.b_2.B(composerImpl, l2, n0.f_2.e);
            n0.d_2 composeDelegate = n0.f_2.g;
            if (composerImpl.S || !q3.j_2.a(composerImpl.P(), E3)) {
                A.l_2.J(E3, composerImpl, E3, composeDelegate);
            }
            C.b_2.B(composerImpl, b02, n0.f_2.d);
            long j2 = c;
            // When selected, the icon is placed before the label; each side of this if calls b0
            // once, so the p(false) after it always has a partner.
            if (this.selected) {
                composerImpl.b0(938846527);
                IconButtonKt.render(this.icon, j2, 17, null, 0.0f, false, composerImpl, 384, 56);

            } else {
                composerImpl.b0(-1060816802);
            }
            composerImpl.p(false);
            // The label style reuses color c, so the label and the icon share one color.
            x0.M_2 m = x0.M_2.a(ColorHolder.buttonLabel, c, a.a_2.x(13), null, null, 0L, null, 0, 0L, 16777212);
            u.c_2.c(this.label,
                    null,
                    m,
                    null,
                    0, false, 1,
                    0x0,
                    composerImpl, 0x180000, 954);

            // When not selected, the icon comes after the label, so exactly one icon is drawn in
            // either case.
            if (!this.selected) {
                composerImpl.b0(938851359);
                IconButtonKt.render(this.icon, j2, 17, null, 0.0f, false, composerImpl, 384, 56);

            } else {
                composerImpl.b0(-1060816802);
            }
            composerImpl.p(false);
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        return a3.n_2.a;
    }
}
