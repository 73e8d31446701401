/*
 * Draws the content of a glass-style button as a four-argument composable lambda, reading the
 * enabled state from its second argument and the composer from its third. Id 0 lays out the icon,
 * an 8-unit spacer and a footnote-style label in one container. Any other id lays out an optional
 * icon and a labelSmall label in a row over a background colour. Both branches pick the enabled or
 * disabled colour from SliderColorsDefaults, then emit their layout node through the same sequence
 * of composer calls before adding children.
 */
package app.halo.ui;

import C.c1_2;
import C.w0_2;
import app.aerial.uhd.BitmapCache;
import app.aerial.uhd.GlassEnabledState;
import app.font.GlyphIconsKt;
import app.font.IconType;
import app.font.Palette;
import app.font.SliderColorsDefaults;
import app.font.TextStyles;
import app.update2.DeviceHelper;
import app.widgets.Closer;

public final class ButtonContentLambda implements p3.g_2 {
    public final int id;
    public final IconType icon;
    public final String label;

    public ButtonContentLambda(IconType iconType, String str, int i) {
        this.id = i;
        this.icon = iconType;
        this.label = str;
    }

    @Override
    public final Object j(Object p0, Object p1, Object p2, Object p3) {
        switch (this.id) {
            case 0: {
                GlassEnabledState state = (GlassEnabledState) p1;
                C.u_2 composer = (C.u_2) p2;
                // Icon and label share this colour, so a disabled button dims both together.
                long color = state.getEnabled() ? SliderColorsDefaults.enabledColor : SliderColorsDefaults.disabledColor;
                O.m_2 companion = O.m_2.a;
                O.p modifier = androidx.compose.foundation.layout.a_2.m(SettingsScreenKt.applyHighlight(androidx.compose.foundation.layout.a_2.q(companion,
                        66), state.getEnabled(), false, composer, 6, 2), 3, 0.0F, 2);
                O.f_2 alignment = O.c_2.u;
                s.n_2 measurePolicy = s.m_2.a(s.e_2.d, alignment, composer, 54);
                // Folds the 64-bit composer value into an int by XOR of its high and low halves;
                // for example, 0x0000000100000002 becomes 3.
                long keyHashLong = composer.T;
                int keyHash = (int) (keyHashLong ^ keyHashLong >>> 32);
                w0_2 localMap = composer.l();
                O.p materialized = O.a_2.b(composer, modifier);
                n0.e_2 factory = n0.f_2.b;
                composer.e0();
                // The S flag selects between k(factory) and o0() before the node receives its
                // measure policy, locals and modifier. The key hash is written only when S is set
                // or the stored value differs from keyHash.
                if (composer.S) {
                    composer.k(factory);
                } else {
                    composer.o0();
                }
                C.b_2.D(composer, measurePolicy, n0.f_2.f);
                C.b_2.D(composer, localMap, n0.f_2.e);
                n0.d_2 setKeyHash = n0.f_2.g;
                if (composer.S || !q3.j_2.a(composer.P(), keyHash)) {
                    j1.a_2.r(keyHash, composer, keyHash, setKeyHash);
                }
                C.b_2.D(composer, materialized, n0.f_2.d);
                GlyphIconsKt.GlyphIcon(this.icon, color, 20, null, 0.0F, true, composer, 196992, 24);
                Closer.spacer(composer, androidx.compose.foundation.layout.a_2.f(companion, 8));
                x0.M_2 style = x0.M_2.a(TextStyles.footnote, color, 0L, null, null, 0L, null, 3, 0L, 16744446);
                DeviceHelper.drawMessage(this.label, null, style, null, 2, false, 1, 0, composer, 1597440, 170);
                composer.p(true);
                break;
            }
            default: {
                GlassEnabledState state2 = (GlassEnabledState) p1;
                C.u_2 composer2 = (C.u_2) p2;
                // iconColorState is built from the enabled or disabled icon colour under the label
                // "kids-button". The provider wrapping it is stored and rebuilt only when f
                // reports a change for that state or the stored slot holds C.n_2.a.
                c1_2 iconColorState = k.W_2.a(state2.getEnabled() ? SliderColorsDefaults.enabledIconColor : SliderColorsDefaults.disabledIconColor, l.d_2.l(140, 2, Palette.accent), "kids-button", composer2, 432);
                long color2 = state2.getEnabled() ? SliderColorsDefaults.enabledColor : SliderColorsDefaults.disabledColor;
                boolean stateChanged = composer2.f(iconColorState);
                Object remembered = composer2.P();
                if (stateChanged || remembered == C.n_2.a) {
                    remembered = new PackageObserver(iconColorState, 1);
                    composer2.l0(remembered);
                }
                p3.a_2 colorProvider = (p3.a_2) remembered;
                O.p modifier2 = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.a_2.f(BitmapCache.smoothBackground(O.m_2.a,
                        colorProvider, 14), 48), 22, 0.0F, 2);
                O.g_2 verticalAlignment = O.c_2.s;
                s.M_2 rowPolicy = s.L_2.a(s.e_2.g(10), verticalAlignment, composer2, 54);
                long keyHashLong2 = composer2.T;
                int keyHash2 = (int) (keyHashLong2 ^ keyHashLong2 >>> 32);
                w0_2 localMap2 = composer2.l();
                O.p materialized2 = O.a_2.b(composer2, modifier2);
                n0.e_2 factory2 = n0.f_2.b;
                composer2.e0();
                if (composer2.S) {
                    composer2.k(factory2);
                } else {
                    composer2.o0();
                }
                C.b_2.D(composer2, rowPolicy, n0.f_2.f);
                C.b_2.D(composer2, localMap2, n0.f_2.e);
                n0.d_2 setKeyHash2 = n0.f_2.g;
                if (composer2.S || !q3.j_2.a(composer2.P(), keyHash2)) {
                    j1.a_2.r(keyHash2, composer2, keyHash2, setKeyHash2);
                }
                C.b_2.D(composer2, materialized2, n0.f_2.d);
                IconType iconType = this.icon;
                // A null icon gives a label-only row. Both branches pass their own key to b0 and
                // then reach the same p(false) below.
                if (iconType != null) {
                    composer2.b0(-1424645590);
                    GlyphIconsKt.GlyphIcon(iconType, color2, 18, null, 0.0F, false, composer2, 384, 56);
                } else {
                    composer2.b0(-1239549869);
                }
                composer2.p(false);
                x0.M_2 style2 = x0.M_2.a(TextStyles.labelSmall, color2, 0L, null, null, 0L, null, 0, 0L, 16777214);
                DeviceHelper.drawMessage(this.label, null, style2, null, 0, false, 1, 0, composer2, 1572864, 186);
                composer2.p(true);
                break;
            }
        }
        return a3.n_2.a;
    }
}
