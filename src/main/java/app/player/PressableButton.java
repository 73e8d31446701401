package app.player;

import app.aerial.uhd.DialogStyles;
import app.aerial.uhd.GlassEnabledState;
import app.font.GlyphIconsKt;
import app.font.IconType;
import app.font.SliderColorsDefaults;
import app.font.TextStyles;
import app.text.TextKt;

/**
 * Pressable content: the label followed by an icon in one row. Both take contentColor, and the
 * colors and border follow state.getEnabled().
 */
public final class PressableButton implements p3.g_2 {
    public final boolean large;
    public final IconType icon;
    public final String label;

    public PressableButton(boolean large, IconType icon, String label) {
        this.large = large;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public final Object j(Object o, Object o1, Object o2, Object o3) {
        s.k_2 scope = (s.k_2) o;
        GlassEnabledState state = (GlassEnabledState) o1;
        C.u_2 composer = (C.u_2) o2;
        Integer changed = (Integer) o3;
        q3.j_2.e(scope, "$this$Pressable");
        q3.j_2.e(state, "state");
        y.d_2 shape = y.e_2.a();
        // The enabled flag sets four things together: the text and icon color, the background, the
        // border width (2 or 1) and the border color.
        long contentColor = state.getEnabled() ? SliderColorsDefaults.focusedContent : V.u_2.c;
        int backgroundArgb;
        if (state.getEnabled()) {
            int defaultMode = DialogStyles.defaultMode;
            backgroundArgb = -1;
        } else {
            int defaultMode = DialogStyles.defaultMode;
            backgroundArgb = 1147169663;
        }
        long backgroundColor = V.M_2.c(backgroundArgb);
        // For large buttons SettingsScreenKt.cornerRadius is passed here; otherwise 36 is passed.
        O.p modifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.a_2.f(R2.e_2.h(androidx.compose.foundation.a_2.a(O.m_2.a,
                backgroundColor, shape), state.getEnabled() ? (float) 2 : 1, V.M_2.c(state.getEnabled() ? -2762013 : 945778825), shape), this.large ? SettingsScreenKt.cornerRadius : 36), 14,
                0.0F, 2);
        O.g_2 centerVertically = O.c_2.s;
        s.M_2 rowPolicy = s.L_2.a(s.e_2.g(6), centerVertically, composer, 54);
        // Row node holding the label and the icon
        long keyHash = composer.T;
        // The same 64-to-32-bit fold as in the other nodes; for example, 0x0000000100000002 gives
        // 3.
        int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
        C.w0_2 localMap = composer.l();
        O.p materialized = O.a_2.b(composer, modifier);
        n0.g_2.g.getClass();
        n0.e_2 nodeConstructor = n0.f_2.b;
        composer.e0();
        if (composer.S) {
            composer.k(nodeConstructor);
        } else {
            composer.o0();
        }
        C.b_2.D(composer, rowPolicy, n0.f_2.f);
        C.b_2.D(composer, localMap, n0.f_2.e);
        n0.d_2 setKeyHash = n0.f_2.g;
        if (composer.S || !q3.j_2.a(composer.P(), compositeKeyHash)) {
            j1.a_2.r(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
        }
        C.b_2.D(composer, materialized, n0.f_2.d);
        composer.b0(-223404382);
        composer.p(false);
        x0.M_2 textStyle = x0.M_2.a(TextStyles.label, contentColor, a.a_2.H(13), null, null, 0L, null, 0, 0L, 16777212);
        TextKt.Text(label, null, textStyle, null, 0, false, 1, 0, composer, 1572864, 186);
        // The icon comes after the label in the row, with a gap of 6 between them.
        composer.b0(1104816507);
        GlyphIconsKt.GlyphIcon(icon, contentColor, 17, null, 0.0F, false, composer, 384, 56);
        composer.p(false);
        // Closes the row node opened above.
        composer.p(true);
        return a3.n_2.a;
    }
}
