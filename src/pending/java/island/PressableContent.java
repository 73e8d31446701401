/*
 * Draws the inside of a pressable control in one of four looks picked by kind, using the text, the
 * selected flag and the GlassToggleState that arrives as the second argument of j. Every kind
 * follows the same outline. It folds the state into the changed bits and calls composer.V() when
 * composer.S declines. Otherwise it emits one layout node with its measure policy, locals, key
 * hash and modifier, then fills that node with text. The pressed state picks colours in every
 * kind. Selected changes colours in kinds 0, 2 and default, and adds a check glyph in kinds 1 and
 * 2.
 */
package island;

import androidx.compose.foundation.layout.LayoutWeightElement;
import app.frost.Colors;
import app.frost.GlassToggleState;
import app.frost.GlassUtils;
import app.screensaver.ColorCopyAction;
import theme.ButtonColors;
import theme.ColorHolder;
import theme.EaseCurve;
import theme.Icon;
import theme.IconButtonKt;

public final class PressableContent implements p3.g_2 {
    public final int kind;
    public final boolean selected;
    public final String text;

    /**
     * kind selects the look in j. Values above 2, and negative values, fall to the default branch.
     */
    public PressableContent(int kind, String text, boolean selected) {
        this.kind = kind;
        this.selected = selected;
        this.text = text;
    }

    @Override
    public final Object j(Object o, Object o1, Object o2, Object o3) {
        int kind = this.kind;
        a3.n_2 unit = a3.n_2.a;
        O.p modifier = O.m_2.a;
        boolean selected = this.selected;
        switch (kind) {
            case 0:
                {
                    s.k_2 boxScope = (s.k_2) o;
                    GlassToggleState state = (GlassToggleState) o1;
                    C.u_2 composer = (C.u_2) o2;
                    // A.l_2.w receives the incoming Integer together with the scope and the state
                    // under their parameter names. Its result seeds changed for the bit checks
                    // below, and kinds 1, 2 and default repeat this step.
                    int changed = A.l_2.w((Integer) o3, boxScope, "$this$Pressable", state, "state");
                    // Mark whether the pressed state changed since the last composition
                    if ((changed & 0x30) == 0) {
                        // The state is checked only when bits 0x30 are both clear, using f when
                        // bit 0x40 is clear and h otherwise. A true result adds 32 (0x20) and a
                        // false one adds 16 (0x10), so at least one of the two bits is set after
                        // this line.
                        changed |= ((changed & 0x40) == 0 ? composer.f(state) : composer.h(state)) ? 32 : 16;
                    }
                    // The second argument is false only when bits 0x80 and 0x10 are set and bit
                    // 0x01 is clear, since 0x91 is 145 and 144 is 0x90. For example, changed 0x92
                    // masks to 0x90 = 144 and gives false, while 0x93 masks to 0x91 and gives
                    // true.
                    if (composer.S(changed & 1, (changed & 0x91) != 144)) {
                        O.p background = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.a_2.d(modifier,
                                1.0F), 38), state.isPressed() ? ButtonColors.pressedBackground : ButtonColors.background, y.e_2.b(10));
                        l0.J_2 measurePolicy = s.i_2.d(O.c_2.m, false);
                        long compoundKey = composer.T;
                        // The 64-bit composer.T is folded to an int by XORing its high and low
                        // halves. For example, T = 0x0000000500000003 gives 5 ^ 3 = 6.
                        int keyHash = (int) (compoundKey ^ compoundKey >>> 32);
                        C.w0_2 locals = composer.l();
                        O.p materialized = O.a_2.b(composer, background);
                        n0.g_2.g.getClass();
                        n0.e_2 nodeFactory = n0.f_2.b;
                        // Emit the box layout node
                        composer.e0();
                        // The S flag chooses between k(nodeFactory) and o0(). The three B calls
                        // and the key-hash step then follow in the same order in every kind.
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.o0();
                        }
                        C.b_2.B(composer, measurePolicy, n0.f_2.f);
                        C.b_2.B(composer, locals, n0.f_2.e);
                        n0.d_2 setKeyHash = n0.f_2.g;
                        // The key hash goes through A.l_2.J when S is set or when composer.P()
                        // differs from keyHash, so an unchanged hash is not written again.
                        if (composer.S || !q3.j_2.a(composer.P(), keyHash)) {
                            A.l_2.J(keyHash, composer, keyHash, setKeyHash);
                        }
                        C.b_2.B(composer, materialized, n0.f_2.d);
                        // An unselected control always gets mutedContent text, pressed or not. A
                        // selected one gets pressedContent while pressed and content otherwise.
                        long textColor = !selected ? ButtonColors.mutedContent : state.isPressed() ? ButtonColors.pressedContent : ButtonColors.content;
                        x0.M_2 style = x0.M_2.a(ColorHolder.button, textColor, 0L, null, null, 0L, null, 0, 0L, 16777214);
                        u.c_2.c(text, null, style, null, 2, false, 1, 0, composer, 1597440, 938);
                        // This p(true) follows the e0() above, and kinds 1, 2 and default close
                        // the same way.
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 1:
                {
                    s.k_2 boxScope = (s.k_2) o;
                    GlassToggleState state = (GlassToggleState) o1;
                    C.u_2 composer = (C.u_2) o2;
                    int changed = A.l_2.w((Integer) o3, boxScope, "$this$Pressable", state, "state");
                    if ((changed & 0x30) == 0) {
                        changed |= ((changed & 0x40) == 0 ? composer.f(state) : composer.h(state)) ? 32 : 16;
                    }
                    if (composer.S(changed & 1, (changed & 0x91) != 144)) {
                        // The background comes from k.X_2.a, which is given
                        // ButtonColors.pressedBackground when pressed and V.t_2.f otherwise, under
                        // the label choice-bg. contentColor switches directly on isPressed.
                        C.c1_2 animatedBackground = k.X_2.a(state.isPressed() ? ButtonColors.pressedBackground : V.t_2.f,
                                l.d_2.l(140, 2, EaseCurve.standard), "choice-bg", composer);
                        long contentColor = state.isPressed() ? ButtonColors.pressedContent : ButtonColors.content;
                        O.p fillWidth = androidx.compose.foundation.layout.a_2.d(modifier, 1.0F);
                        // A new ColorCopyAction around the background is built and stored with l0
                        // only when composer.f(animatedBackground) returns true or P() returns
                        // C.n_2.a. Otherwise the object already held is passed to
                        // GlassUtils.drawBackground again.
                        boolean backgroundChanged = composer.f(animatedBackground);
                        Object colorProvider = composer.P();
                        if (backgroundChanged || colorProvider == C.n_2.a) {
                            colorProvider = new ColorCopyAction(animatedBackground, 0);
                            composer.l0(colorProvider);
                        }
                        O.p rowModifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.a_2.g(GlassUtils.drawBackground(fillWidth,
                                (p3.a_2) colorProvider, 12), 44), 14, 0.0F, 2);
                        O.g_2 verticalAlignment = O.c_2.s;
                        s.O_2 measurePolicy = s.N_2.a(s.e_2.a, verticalAlignment, composer, 48);
                        long compoundKey = composer.T;
                        int keyHash = (int) (compoundKey ^ compoundKey >>> 32);
                        C.w0_2 locals = composer.l();
                        O.p materialized = O.a_2.b(composer, rowModifier);
                        n0.g_2.g.getClass();
                        n0.e_2 nodeFactory = n0.f_2.b;
                        // Emit the row layout node
                        composer.e0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.o0();
                        }
                        C.b_2.B(composer, measurePolicy, n0.f_2.f);
                        C.b_2.B(composer, locals, n0.f_2.e);
                        n0.d_2 setKeyHash = n0.f_2.g;
                        if (composer.S || !q3.j_2.a(composer.P(), keyHash)) {
                            A.l_2.J(keyHash, composer, keyHash, setKeyHash);
                        }
                        C.b_2.B(composer, materialized, n0.f_2.d);
                        x0.M_2 style = x0.M_2.a(ColorHolder.body, contentColor, 0L, null, null, 0L, null, 0, 0L, 16777214);
                        if ((1.0F > 0.0 ? 1 : 0) == 0) {
                            t.a_2.a("invalid weight; must be greater than zero");
                        }
                        // A LayoutWeightElement with weight 1 and fill true gives the text the row
                        // width left after the glyph, which keeps the check at the row's end.
                        LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
                        u.c_2.c(text, element, style, null, 0, false, 0, 0, composer, 0, 1016);
                        // Both branches call b0, each with a different constant, so exactly one b0
                        // comes before the p(false) below whether or not the glyph is drawn.
                        if (selected) {
                            composer.b0(977354450);
                            // The glyph size is 16 here and 12 in kind 2.
                            IconButtonKt.Glyph(Icon.Check, contentColor, 16, null, 0.0F, false, composer, 390, 56);
                        } else {
                            composer.b0(156384465);
                        }
                        composer.p(false);
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 2:
                {
                    s.k_2 boxScope = (s.k_2) o;
                    GlassToggleState state = (GlassToggleState) o1;
                    C.u_2 composer = (C.u_2) o2;
                    int changed = A.l_2.w((Integer) o3, boxScope, "$this$Pressable", state, "state");
                    if ((changed & 0x30) == 0) {
                        changed |= ((changed & 0x40) == 0 ? composer.f(state) : composer.h(state)) ? 32 : 16;
                    }
                    if (composer.S(changed & 1, (changed & 0x91) != 144)) {
                        int backgroundArgb;
                        // Pressed takes precedence over selected. A pressed chip uses one fixed
                        // colour, and only an unpressed chip chooses between the selected and
                        // unselected constants.
                        if (state.isPressed()) {
                            int paletteForeground = Colors.foreground;
                            backgroundArgb = -15183235;
                        } else {
                            int paletteForeground = Colors.foreground;
                            backgroundArgb = selected ? 1885238933 : 675242115;
                        }
                        long background = V.L_2.c(backgroundArgb);
                        long foreground = V.L_2.c(Colors.foreground);
                        y.d_2 shape = y.e_2.a();
                        // While pressed, the result of R2.e_2.h(modifier, 2, colour, shape) is
                        // chained after the background with the same shape. When not pressed, the
                        // bare modifier is chained instead.
                        O.p chipModifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.a(modifier,
                                background, shape).a(state.isPressed() ? R2.e_2.h(modifier, 2, V.L_2.c(-13050113), shape) : modifier), 33), 8, 0.0F, 2);
                        O.g_2 verticalAlignment = O.c_2.s;
                        // Unlike kind 1, this row passes s.e_2.g(5) as its arrangement, between
                        // the check and the text.
                        s.O_2 measurePolicy = s.N_2.a(s.e_2.g(5), verticalAlignment, composer, 54);
                        long compoundKey = composer.T;
                        int keyHash = (int) (compoundKey ^ compoundKey >>> 32);
                        C.w0_2 locals = composer.l();
                        O.p materialized = O.a_2.b(composer, chipModifier);
                        n0.g_2.g.getClass();
                        n0.e_2 nodeFactory = n0.f_2.b;
                        composer.e0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.o0();
                        }
                        C.b_2.B(composer, measurePolicy, n0.f_2.f);
                        C.b_2.B(composer, locals, n0.f_2.e);
                        n0.d_2 setKeyHash = n0.f_2.g;
                        if (composer.S || !q3.j_2.a(composer.P(), keyHash)) {
                            A.l_2.J(keyHash, composer, keyHash, setKeyHash);
                        }
                        C.b_2.B(composer, materialized, n0.f_2.d);
                        // In kind 2 the check glyph is emitted before the text, whereas kind 1
                        // emits it after.
                        if (selected) {
                            composer.b0(1112360346);
                            IconButtonKt.Glyph(Icon.Check, foreground, 12, null, 0.0F, false, composer, 390, 56);
                        } else {
                            composer.b0(100440745);
                        }
                        composer.p(false);
                        x0.M_2 style = x0.M_2.a(ColorHolder.button, foreground, 0L, null, null, 0L, null, 0, 0L, 16777214);
                        u.c_2.c(text, null, style, null, 0, false, 1, 0, composer, 1572864, 954);
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            default:
                {
                    s.k_2 boxScope = (s.k_2) o;
                    GlassToggleState state = (GlassToggleState) o1;
                    C.u_2 composer = (C.u_2) o2;
                    int changed = A.l_2.w((Integer) o3, boxScope, "$this$Pressable", state, "state");
                    if ((changed & 0x30) == 0) {
                        changed |= ((changed & 0x40) == 0 ? composer.f(state) : composer.h(state)) ? 32 : 16;
                    }
                    if (composer.S(changed & 1, (changed & 0x91) != 144)) {
                        // The default kind passes the full-width modifier and shape y.e_2.b(10) to
                        // androidx.compose.ui.graphics.a_2.b first, and chains the background
                        // after that.
                        O.p clipped = androidx.compose.ui.graphics.a_2.b(androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.a_2.d(modifier,
                                1.0F), 38), y.e_2.b(10), 518143);
                        int backgroundArgb;
                        // This uses the same precedence as kind 2: pressed wins, then selected,
                        // and a box that is neither gets 0.
                        if (state.isPressed()) {
                            int paletteForeground = Colors.foreground;
                            backgroundArgb = -15183235;
                        } else if (selected) {
                            int paletteForeground = Colors.foreground;
                            backgroundArgb = -1725545111;
                        } else {
                            backgroundArgb = 0;
                        }
                        O.p boxModifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.a_2.a(clipped,
                                V.L_2.c(backgroundArgb), V.L_2.a), 12, 0.0F, 2);
                        l0.J_2 measurePolicy = s.i_2.d(O.c_2.l, false);
                        long compoundKey = composer.T;
                        int keyHash = (int) (compoundKey ^ compoundKey >>> 32);
                        C.w0_2 locals = composer.l();
                        O.p materialized = O.a_2.b(composer, boxModifier);
                        n0.g_2.g.getClass();
                        n0.e_2 nodeFactory = n0.f_2.b;
                        composer.e0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.o0();
                        }
                        C.b_2.B(composer, measurePolicy, n0.f_2.f);
                        C.b_2.B(composer, locals, n0.f_2.e);
                        n0.d_2 setKeyHash = n0.f_2.g;
                        if (composer.S || !q3.j_2.a(composer.P(), keyHash)) {
                            A.l_2.J(keyHash, composer, keyHash, setKeyHash);
                        }
                        C.b_2.B(composer, materialized, n0.f_2.d);
                        // In the default kind the text colour is Colors.foreground in every state;
                        // only the background reacts to pressed and selected.
                        x0.M_2 style = x0.M_2.a(ColorHolder.body, V.L_2.c(Colors.foreground), 0L, null, null, 0L, null, 0, 0L, 16777214);
                        u.c_2.c(text, null, style, null, 0, false, 1, 0, composer, 1572864, 954);
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
        }
    }

    /**
     * This constructor fixes kind 1, the look whose text takes a layout weight and whose check
     * follows the text.
     */
    public PressableContent(String text, boolean selected) {
        kind = 1;
        this.text = text;
        this.selected = selected;
    }
}
