/*
 * Supplies a four-argument composable body whose behavior depends on kind. Kind 0 forwards its
 * second argument and a recomputed flag value to a stored K.d_2. Other kinds lay out a preview
 * card inside a column and a box, overlay either a numbered badge or a filled layer depending on
 * index, and place the item's title below, colored by the press state. Each node repeats one
 * sequence: fold the composer key into a hash, open the node, set measure policy, locals, hash and
 * modifier, then close it with p.
 */
package app.frost;

import C.w0_2;

import app.preview.PreviewItem;
import app.theme.AppColors;
import app.theme.AppTypography;
import app.ui.Spacers;
import app.wallpaper.PreviewCard;

public final class PressableContent implements p3.g_2 {
    public final int kind;
    public final Object receiver;
    public final int index;

    public PressableContent(Object receiver, int index, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.index = index;
    }

    @Override
    public final Object j(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0: {
                K.d_2 content = (K.d_2) this.receiver;
                C.u_2 composer = (C.u_2) obj3;
                int intValue = (Integer) obj4;
                // Keeps the 8 bit of index and the incoming value shifted right three places and
                // masked with 0xe: index 8 with value 54 gives 8 | 6 = 14.
                content.f(obj2, composer, (this.index & 8) | ((intValue >> 3) & 0xe));
                return a3.n_2.a;
            }
            default: {
                PreviewItem item = (PreviewItem) this.receiver;
                s.k_2 pressable = (s.k_2) obj;
                GlassToggleState state = (GlassToggleState) obj2;
                C.u_2 composer = (C.u_2) obj3;
                int changed = A.l_2.w((Integer) obj4, pressable, "$this$Pressable", state, "state");
                // When neither 0x30 bit is set, the state check through composer.f or composer.h,
                // picked by the 0x40 bit, decides whether 32 or 16 is added.
                if ((changed & 0x30) == 0) {
                    changed |= ((changed & 0x40) == 0 ? composer.f(state) : composer.h(state)) ? 32 : 16;
                }
                // Layout is emitted only when composer.S accepts bit 0 and the comparison of the
                // 0x91 bits with 144; changed 0x90 makes that comparison false. Otherwise
                // composer.V runs instead.
                if (composer.S(changed & 1, (changed & 0x91) != 144)) {
                    O.f_2 centered = O.c_2.u;
                    s.n_2 columnPolicy = s.m_2.a(s.e_2.b, centered, composer, 48);
                    long columnKey = composer.T;
                    // The 64-bit key is folded to an int by XOR of its high and low halves: key
                    // 0x0000000100000002 gives 3.
                    int columnHash = (int) (columnKey ^ columnKey >>> 32);
                    w0_2 columnLocals = composer.l();
                    O.m_2 base = O.m_2.a;
                    O.p columnModifier = O.a_2.b(composer, base);
                    n0.g_2.g.getClass();
                    n0.e_2 nodeFactory = n0.f_2.b;
                    composer.e0();
                    // The composer's S flag picks between creating the node through the factory
                    // with k and calling o0; the same flag forces the hash to be written below.
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.o0();
                    }
                    n0.d_2 setMeasurePolicy = n0.f_2.f;
                    C.b_2.B(composer, columnPolicy, setMeasurePolicy);
                    n0.d_2 setLocals = n0.f_2.e;
                    C.b_2.B(composer, columnLocals, setLocals);
                    n0.d_2 setHash = n0.f_2.g;
                    // The hash is rewritten only when S is set or the stored P() value differs
                    // from it.
                    if (composer.S || !q3.j_2.a(composer.P(), columnHash)) {
                        A.l_2.J(columnHash, composer, columnHash, setHash);
                    }
                    n0.d_2 setModifier = n0.f_2.d;
                    C.b_2.B(composer, columnModifier, setModifier);

                    l0.J_2 boxPolicy = s.i_2.d(O.c_2.i, false);
                    long boxKey = composer.T;
                    int boxHash = (int) (boxKey ^ boxKey >>> 32);
                    w0_2 boxLocals = composer.l();
                    O.p boxModifier = O.a_2.b(composer, base);
                    composer.e0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.o0();
                    }
                    C.b_2.B(composer, boxPolicy, setMeasurePolicy);
                    C.b_2.B(composer, boxLocals, setLocals);
                    if (composer.S || !q3.j_2.a(composer.P(), boxHash)) {
                        A.l_2.J(boxHash, composer, boxHash, setHash);
                    }
                    C.b_2.B(composer, boxModifier, setModifier);
                    PreviewCard.render(item, state.isPressed(),
                            androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.a_2.d(base,
                            1.0f), 1.7777778f), composer, 384);
                    V.K_2 rectangle = V.L_2.a;
                    int position = this.index;
                    androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
                    // A non-negative index shows a badge with its one-based number, so index 0
                    // displays 1; a negative index instead draws a filled layer from V.t_2.b with
                    // 0.35f over the card.
                    if (position >= 0) {
                        composer.b0(2038442549);
                        O.p badgeModifier = androidx.compose.foundation.a_2.a(androidx.compose.ui.graphics.a_2.b(androidx.compose.foundation.layout.a_2.r(androidx.compose.foundation.layout.a_2.l(boxScope.a(O.c_2.k),
                                4), 20), y.e_2.a, 518143), AppColors.badgeBackground, rectangle);
                        l0.J_2 badgePolicy = s.i_2.d(O.c_2.m, false);
                        long badgeKey = composer.T;
                        int badgeHash = (int) (badgeKey ^ badgeKey >>> 32);
                        w0_2 badgeLocals = composer.l();
                        O.p badgeMaterialized = O.a_2.b(composer, badgeModifier);
                        composer.e0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.o0();
                        }
                        C.b_2.B(composer, badgePolicy, setMeasurePolicy);
                        C.b_2.B(composer, badgeLocals, setLocals);
                        if (composer.S || !q3.j_2.a(composer.P(), badgeHash)) {
                            A.l_2.J(badgeHash, composer, badgeHash, setHash);
                        }
                        C.b_2.B(composer, badgeMaterialized, setModifier);
                        u.c_2.c(String.valueOf(position + 1), null,
                                x0.M_2.a(AppTypography.label, V.t_2.c, 0L, null, null, 0L, null, 3, 0L, 16744446), null, 0,
                                false, 0, 0, composer, 0, 1018);
                        // The badge branch calls p(true) for the node it opened with e0 and then
                        // p(false), which the other branch also calls after its own b0.
                        composer.p(true);
                        composer.p(false);
                    } else {
                        composer.b0(2039058767);
                        s.i_2.a(androidx.compose.foundation.a_2.a(androidx.compose.ui.graphics.a_2.b(boxScope.b(),
                                y.e_2.b(10), 518143), V.t_2.b(V.t_2.b, 0.35f), rectangle), composer, 0);
                        composer.p(false);
                    }
                    // Closes the box node; the spacer and title below go into the column.
                    composer.p(true);
                    Spacers.spacer(composer, androidx.compose.foundation.layout.a_2.g(base, 5));
                    String title = item.title;
                    // The title is muted only when the card is not pressed and has no badge: index
                    // -1 unpressed is muted, while index 2 or a pressed card uses primaryText.
                    x0.M_2 titleStyle = x0.M_2.a(AppTypography.label, !state.isPressed() && position < 0 ? AppColors.mutedText : AppColors.primaryText, 0L, null, null, 0L, null,
                            0, 0L, 16777214);
                    u.c_2.c(title, androidx.compose.foundation.layout.a_2.d(base, 1.0f), titleStyle, null, 2, false, 1, 0, composer,
                            1597488, 936);
                    // Closes the column node opened first.
                    composer.p(true);
                } else {
                    composer.V();
                }
                return a3.n_2.a;
            }
        }
    }
}
