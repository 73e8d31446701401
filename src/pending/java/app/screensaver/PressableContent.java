/*
 * Supplies the content lambda j for a pressable control. From a scope, a GlassToggleState and the
 * composer, it picks a container color by state.getEnabledState(), remembers an object built from
 * that color, sets up one container and places an icon and a label in it. Variant 0 is the
 * quick-control-bg form, with a LayerModifier and an icon that is always shown. Any other variant
 * is the kids-button form, whose ColorTapAction feeds FrostModifiers.pressable and whose icon may
 * be null.
 */
package app.screensaver;

import C.c1_2;
import C.w0_2;

import app.aerial.media.ComposeHelper;
import app.frost.FrostModifiers;
import app.frost.GlassToggleState;
import app.theme.Easings;
import app.theme.Icon;
import app.theme.IconGlyph;
import app.theme.Palette;
import app.theme.TextStyles;
import app.widgets.SettingsPadding;
import island.LayerModifier;

public final class PressableContent implements p3.g_2 {
    public final int variant;
    public final Icon icon;
    public final String label;

    public PressableContent(Icon icon, String label, int variant) {
        this.variant = variant;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public final Object j(Object scopeArg, Object stateArg, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                s.k_2 scope = (s.k_2) scopeArg;
                GlassToggleState state = (GlassToggleState) stateArg;
                C.u_2 composer = (C.u_2) composerArg;
                // The incoming Integer, scope and state, with their parameter names, go to
                // updateChangedFlags; the bits it returns drive every test below.
                int changed = ComposeHelper.updateChangedFlags((Integer) changedArg, scope, "$this$Pressable", state, "state");
                // If neither 0x10 nor 0x20 is set, one of them is added. Bit 0x40 chooses
                // composer.h over composer.f to test state; true adds 32 and false adds 16, so
                // from 0 a true result leaves 32.
                if ((changed & 0x30) == 0) {
                    changed |= ((changed & 0x40) == 0 ? composer.f(state) : composer.h(state)) ? 32 : 16;
                }
                // The second argument is false only when bits 0x80 and 0x10 are set and bit 1 is
                // clear, because 0x91 is 145 and 144 is 128 plus 16. So changed 144 gives false,
                // while 145 or 32 give true; a false result skips the body for composer.V().
                if (composer.S(changed & 1, (changed & 0x91) != 144)) {
                    // Palette.activeContainer is used while enabled and Palette.idleContainer
                    // otherwise; k.X_2.a receives it with the l.d_2.l spec and a label string, and
                    // its c1_2 result is what the remembered object captures.
                    c1_2 background = k.X_2.a(state.getEnabledState() ? Palette.activeContainer : Palette.idleContainer,
                            l.d_2.l(140, 2, Easings.standard), "quick-control-bg", composer);
                    long contentColor = state.getEnabledState() ? Palette.activeContent : Palette.idleContent;
                    O.m_2 companion = O.m_2.a;
                    O.p modifier = androidx.compose.ui.graphics.a_2.b(androidx.compose.foundation.layout.a_2.r(companion, 66),
                            y.e_2.b(14), 518143);
                    boolean backgroundChanged = composer.f(background);
                    Object rememberedValue = composer.P();
                    // A new LayerModifier goes to composer.l0 only when composer.f reports
                    // background or composer.P() returns C.n_2.a; otherwise the object P returned
                    // is reused.
                    if (backgroundChanged || rememberedValue == C.n_2.a) {
                        rememberedValue = new LayerModifier(background, 2);
                        composer.l0(rememberedValue);
                    }
                    O.p paddedModifier = androidx.compose.foundation.layout.a_2.n(
                            androidx.compose.ui.draw.a_2.a(modifier, (p3.c_2) rememberedValue), 3, 0.0F, 2);
                    O.f_2 alignment = O.c_2.u;
                    s.n_2 measurePolicy = s.m_2.a(s.e_2.c, alignment, composer, 54);
                    long keyHash = composer.T;
                    // XOR of the high and low halves of composer.T, cast to int: T 0x100000002
                    // gives 1 XOR 0x100000002, whose low 32 bits are 3.
                    int key = (int) (keyHash >>> 32 ^ keyHash);
                    w0_2 localMap = composer.l();
                    O.p materialized = O.a_2.b(composer, paddedModifier);
                    n0.e_2 factory = n0.f_2.b;
                    composer.e0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.o0();
                    }
                    // After composer.e0 and either composer.k(factory) or composer.o0(), chosen by
                    // the composer.S field, the policy, local map, key hash and materialized
                    // modifier go in that order. Each goes with its own n0.f_2 field, and the hash
                    // goes through only when that field is set or q3.j_2.a(composer.P(), key) is
                    // false.
                    C.b_2.B(composer, measurePolicy, n0.f_2.f);
                    C.b_2.B(composer, localMap, n0.f_2.e);
                    n0.d_2 setKeyHash = n0.f_2.g;
                    if (composer.S || !q3.j_2.a(composer.P(), key)) {
                        ComposeHelper.updateCompositeKeyHash(key, composer, key, setKeyHash);
                    }
                    C.b_2.B(composer, materialized, n0.f_2.d);
                    IconGlyph.show(this.icon, contentColor, 20, null, 0.0F, true, composer, 196992, 24);
                    SettingsPadding.spacer(composer, androidx.compose.foundation.layout.a_2.g(companion, 8));
                    x0.M_2 textStyle = x0.M_2.a(TextStyles.body, contentColor, 0L, null, null, 0L, null, 3, 0L, 16744446);
                    u.c_2.c(this.label, null, textStyle, null, 2, false, 1, 0, composer, 1597440, 938);
                    composer.p(true);
                } else {
                    composer.V();
                }
                return a3.n_2.a;
            }
            default: {
                s.k_2 scope = (s.k_2) scopeArg;
                GlassToggleState state = (GlassToggleState) stateArg;
                C.u_2 composer = (C.u_2) composerArg;
                int changed = ComposeHelper.updateChangedFlags((Integer) changedArg, scope, "$this$Pressable", state, "state");
                if ((changed & 0x30) == 0) {
                    changed |= ((changed & 0x40) == 0 ? composer.f(state) : composer.h(state)) ? 32 : 16;
                }
                if (composer.S(changed & 1, (changed & 0x91) != 144)) {
                    c1_2 background = k.X_2.a(state.getEnabledState() ? Palette.activeContainer : Palette.idleContainerAlt,
                            l.d_2.l(140, 2, Easings.standard), "kids-button", composer);
                    long contentColor = state.getEnabledState() ? Palette.activeContent : Palette.idleContent;
                    boolean backgroundChanged = composer.f(background);
                    Object rememberedValue = composer.P();
                    // Here the remembered object is a ColorTapAction built from background and
                    // rebuilt under the same rule as the LayerModifier; it becomes the p3.a_2
                    // handed to FrostModifiers.pressable with 14.
                    if (backgroundChanged || rememberedValue == C.n_2.a) {
                        rememberedValue = new ColorTapAction(background, 2);
                        composer.l0(rememberedValue);
                    }
                    p3.a_2 onPress = (p3.a_2) rememberedValue;
                    O.p modifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.a_2.g(
                            FrostModifiers.pressable(O.m_2.a, onPress, 14), 48), 22, 0.0F, 2);
                    O.g_2 alignment = O.c_2.s;
                    s.O_2 measurePolicy = s.N_2.a(s.e_2.g(10), alignment, composer, 54);
                    long keyHash = composer.T;
                    int key = (int) (keyHash >>> 32 ^ keyHash);
                    w0_2 localMap = composer.l();
                    O.p materialized = O.a_2.b(composer, modifier);
                    n0.e_2 factory = n0.f_2.b;
                    composer.e0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.o0();
                    }
                    C.b_2.B(composer, measurePolicy, n0.f_2.f);
                    C.b_2.B(composer, localMap, n0.f_2.e);
                    n0.d_2 setKeyHash = n0.f_2.g;
                    if (composer.S || !q3.j_2.a(composer.P(), key)) {
                        ComposeHelper.updateCompositeKeyHash(key, composer, key, setKeyHash);
                    }
                    C.b_2.B(composer, materialized, n0.f_2.d);
                    Icon icon = this.icon;
                    // A null icon is allowed only in this form. Each arm passes its own key to
                    // composer.b0 and both reach the one composer.p(false) below, so the label
                    // follows either way.
                    if (icon != null) {
                        composer.b0(-1424645590);
                        IconGlyph.show(icon, contentColor, 18, null, 0.0F, false, composer, 384, 56);
                    } else {
                        composer.b0(-1238190829);
                    }
                    composer.p(false);
                    x0.M_2 textStyle = x0.M_2.a(TextStyles.title, contentColor, 0L, null, null, 0L, null, 0, 0L, 16777214);
                    u.c_2.c(this.label, null, textStyle, null, 0, false, 1, 0, composer, 1572864, 954);
                    composer.p(true);
                } else {
                    composer.V();
                }
                return a3.n_2.a;
            }
        }
    }
}
