/*
 * Draws the phone-link UI in three forms: a card with a QR box and instruction texts, a details
 * column showing the link URL, and a destination picker that lists DestinationOption entries in
 * pairs beside a QR header. All three delegate the QR area to qrCodeBox. qrCodeBox shows the QR
 * image when a PhoneLinkInfo is present and an icon when it is null, so a null link is the one
 * state every screen renders differently. Each function opens with composer.c0 and ends by handing
 * the scope from composer.t() a callback that holds its own arguments. Every layout node is opened
 * with e0, then k or o0, filled by the C.b_2.B setters, and closed by p(true) in reverse order of
 * opening.
 */
package app.halo.wallpaper;

import androidx.compose.foundation.layout.LayoutWeightElement;

import callbacks.LambdaDispatcher;
import design.ColorHolder;
import design.Icon;
import design.IconButtonKt;
import destinations.DestinationOption;
import app.wallpaper2.MediaType;
import app.frost.Colors;
import app.frost.DelegatingComposable;

import java.util.ArrayList;
import java.util.List;

public abstract class PhoneLinkScreens {
    /**
     * Secondary text color shared by the card subtitles, the details label, the hint, the option
     * descriptions and the footer, so changing it restyles all of them at once.
     */
    public static final long captionColor = V.L_2.d(4290431967L);
    // Destination options laid out two per row.
    public static final ArrayList destinationGroups = b3.r_2.n0(DestinationOption.allItems, 2);

    /**
     * Builds a row card with the QR box at size 130 on the left and a weighted text column on the
     * right. The column holds a label, two caption lines and, only when phoneLink is null, an
     * extra body line. i2 ORs the caller bits with 4 when composer.h(phoneLink) is true and 2
     * otherwise. With i = 0 and h false, i2 = 2, so (i2 & 3) == 2 and S gets false as its second
     * argument; when S returns false the body is skipped through composer.V().
     */
    public static final void phoneLinkCard(PhoneLinkInfo phoneLink, C.u_2 composer, int i) {
        composer.c0(1322462827);
        int i2 = (composer.h(phoneLink) ? 4 : 2) | i;
        if (composer.S(i2 & 1, (i2 & 3) != 2)) {
            O.p fillWidth = androidx.compose.foundation.layout.a_2.d(O.m_2.a, 1.0F);
            int stable = Colors.stable;
            O.p cardModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.a(fillWidth, V.L_2.c(1613712240),
                    y.e_2.b(13)), 16);
            O.g_2 rowAlignment = O.c_2.s;
            s.O_2 rowPolicy = s.N_2.a(s.e_2.g(18), rowAlignment, composer, 54);
            // T is folded from 64 to 32 bits by XORing its high and low halves; for example T =
            // 0x0000000100000002 gives 1 ^ 2 = 3.
            long keyHashLong = composer.T;
            int keyHash = (int) (keyHashLong ^ keyHashLong >>> 32);
            C.w0_2 locals = composer.l();
            O.p rowModifier = O.a_2.b(composer, cardModifier);
            n0.g_2.g.getClass();
            n0.e_2 createNode = n0.f_2.b;
            // Insert a new layout node or reuse the existing one.
            composer.e0();
            if (composer.S) {
                composer.k(createNode);
            } else {
                composer.o0();
            }
            n0.d_2 setPolicy = n0.f_2.f;
            // The setters run after the node is opened by k or o0 and before any child is emitted,
            // always in the same order: policy, locals, key hash, modifier.
            C.b_2.B(composer, rowPolicy, setPolicy);
            n0.d_2 setLocals = n0.f_2.e;
            C.b_2.B(composer, locals, setLocals);
            n0.d_2 setKeyHash = n0.f_2.g;
            // On insertion (composer.S) the key hash is always written; otherwise it is written
            // only when q3.j_2.a says it differs from the value P() returns, which avoids
            // rewriting an unchanged value.
            if (composer.S || !q3.j_2.a(composer.P(), keyHash)) {
                A.l_2.J(keyHash, composer, keyHash, setKeyHash);
            }
            n0.d_2 setModifier = n0.f_2.d;
            C.b_2.B(composer, rowModifier, setModifier);
            // Passes only phoneLink's bits (i2 & 0xe) and sets 0x30, so qrCodeBox trusts the
            // constant size 130 and never compares it.
            qrCodeBox(phoneLink, 130, composer, i2 & 0xe | 0x30);
            if (!(1.0F > 0.0)) {
                t.a_2.a("invalid weight; must be greater than zero");
            }
            // Weight 1.0 with fill true gives the text column all the row width the QR box leaves
            // over.
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            s.n_2 columnPolicy = s.m_2.a(s.e_2.g(8), O.c_2.t, composer, 6);
            long keyHashLong2 = composer.T;
            int keyHash2 = (int) (keyHashLong2 ^ keyHashLong2 >>> 32);
            C.w0_2 locals2 = composer.l();
            O.p columnModifier = O.a_2.b(composer, weight);
            composer.e0();
            if (composer.S) {
                composer.k(createNode);
            } else {
                composer.o0();
            }
            C.b_2.B(composer, columnPolicy, setPolicy);
            C.b_2.B(composer, locals2, setLocals);
            if (composer.S || !q3.j_2.a(composer.P(), keyHash2)) {
                A.l_2.J(keyHash2, composer, keyHash2, setKeyHash);
            }
            C.b_2.B(composer, columnModifier, setModifier);
            // The first line uses labelStyle as is. The next two copy headlineStyle through
            // x0.M_2.a with textColor passed in.
            u.c_2.c(S0.e_2.Y(2131493410, composer), null, ColorHolder.labelStyle, null, 0, false, 0, 0, composer, 0, 1018);
            String subtitle = S0.e_2.Y(2131493365, composer);
            x0.M_2 headlineStyle = ColorHolder.headlineStyle;
            long textColor = captionColor;
            u.c_2.c(subtitle, null, x0.M_2.a(headlineStyle, textColor, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 0, false, 0, 0,
                    composer, 0, 1018);
            u.c_2.c(S0.e_2.Y(2131493366, composer), null, x0.M_2.a(headlineStyle, textColor, 0L, null, null, 0L, null, 0, 0L, 16777214),
                    null, 0, false, 0, 0, composer, 0, 1018);
            // The extra line appears only without a link, and uses the same resource that
            // destinationList shows as its hint in that case.
            if (phoneLink == null) {
                // Each branch calls b0 with its own key, and the single p(false) after the if
                // closes whichever one ran, so the calls stay paired when phoneLink switches
                // between null and non-null.
                composer.b0(-2045664730);
                u.c_2.c(S0.e_2.Y(2131493695, composer), null,
                        x0.M_2.a(ColorHolder.bodyStyle, textColor, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 0, false, 0, 0,
                        composer, 0, 1018);
            } else {
                composer.b0(1003171997);
            }
            composer.p(false);
            // These two p(true) calls close the text column and then the row, the reverse of the
            // order in which they were opened.
            composer.p(true);
            composer.p(true);
        } else {
            composer.V();
        }
        // t() can return null, and then nothing is stored; otherwise the scope keeps a
        // LambdaDispatcher holding phoneLink and the original i.
        C.C0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new LambdaDispatcher(phoneLink, i, 6);
        }
    }

    /**
     * Emits a column with spacing 4 that shows a label and phoneLinkInfo.url only when the link is
     * non-null; with a null link the column node is still emitted but stays empty. i2 gets 4 or 2
     * for phoneLinkInfo from h, and 32 or 16 for modifier from f. With i = 0 and both checks
     * false, i2 = 2 | 16 = 18, so (i2 & 0x13) == 18 and S receives false.
     */
    public static final void phoneLinkDetails(PhoneLinkInfo phoneLinkInfo, O.p modifier, C.u_2 composer, int i) {
        composer.c0(-1342730537);
        int i2 = (composer.h(phoneLinkInfo) ? 4 : 2) | i | (composer.f(modifier) ? 32 : 16);
        if (composer.S(i2 & 1, (i2 & 0x13) != 18)) {
            s.n_2 columnPolicy = s.m_2.a(s.e_2.g(4), O.c_2.t, composer, 6);
            long keyHashLong = composer.T;
            int keyHash = (int) (keyHashLong ^ keyHashLong >>> 32);
            C.w0_2 locals = composer.l();
            O.p columnModifier = O.a_2.b(composer, modifier);
            n0.g_2.g.getClass();
            n0.e_2 createNode = n0.f_2.b;
            composer.e0();
            if (composer.S) {
                composer.k(createNode);
            } else {
                composer.o0();
            }
            C.b_2.B(composer, columnPolicy, n0.f_2.f);
            C.b_2.B(composer, locals, n0.f_2.e);
            n0.d_2 setKeyHash = n0.f_2.g;
            if (composer.S || !q3.j_2.a(composer.P(), keyHash)) {
                A.l_2.J(keyHash, composer, keyHash, setKeyHash);
            }
            C.b_2.B(composer, columnModifier, n0.f_2.d);
            if (phoneLinkInfo != null) {
                composer.b0(-141831874);
                String label = S0.e_2.Y(2131493370, composer);
                x0.M_2 bodyStyle = ColorHolder.bodyStyle;
                u.c_2.c(label, null, x0.M_2.a(bodyStyle, captionColor, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 0, false, 0, 0,
                        composer, 0, 1018);
                u.c_2.c(phoneLinkInfo.url, null, x0.M_2.a(bodyStyle, V.t_2.c, 0L, null, A0.l_2.k, 0L, null, 0, 0L, 16777182), null, 2,
                        false, 3, 0, composer, 1597440, 938);
            } else {
                composer.b0(-147878827);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.V();
        }
        C.C0_2 scope = composer.t();
        if (scope != null) {
            // C.v_2 receives i, 6 and both arguments, the same pattern as the LambdaDispatcher in
            // phoneLinkCard.
            scope.d = new C.v_2(i, 6, phoneLinkInfo, modifier);
        }
    }

    /**
     * Lays out a full-width row with three parts: a header column (label, a QR box of size 138, a
     * hint), a vertical divider, and a weighted column. The weighted column holds a title, the
     * destinationGroups rows separated by horizontal dividers, and a footer. destination only
     * picks between two title strings and two footer strings, and decides whether the Media option
     * is highlighted. i1 is a defaults mask, in which bit 4 means modifier was omitted and O.m_2.a
     * is used in its place.
     */
    public static final void destinationList(PhoneLinkInfo phoneLinkInfo, MediaType destination, O.p modifier, C.u_2 composer, int i,
            int i1) {
        O.f_2 columnAlignment = O.c_2.t;
        O.g_2 rowAlignment = O.c_2.r;
        // destination must be non-null, because its ordinal() is read just below whenever the 0x30
        // bits are clear.
        q3.j_2.e(destination, "destination");
        composer.c0(-1421019463);
        int i2 = i | (composer.h(phoneLinkInfo) ? 4 : 2);
        // Caller bits in 0x30 win. Only when they are clear is destination's ordinal compared,
        // giving 32 when it changed and 16 when it did not.
        if ((i & 0x30) == 0) {
            i2 |= composer.d(destination.ordinal()) ? 32 : 16;
        }
        int i4 = i1 & 4;
        int i5;
        O.p modifier2;
        // With the default bit set, 0x180 marks modifier as settled and composer.f is never
        // called. The swap to O.m_2.a happens only inside the executing branch, so the skip path
        // keeps the caller's value.
        if (i4 != 0) {
            i5 = i2 | 0x180;
            modifier2 = modifier;
        } else {
            modifier2 = modifier;
            i5 = i2 | (composer.f(modifier) ? 256 : 128);
        }
        // (i5 & 0x93) != 146 is false only when bits 0x80, 0x10 and 0x2 are set and 0x1 is clear;
        // for example, all three parameters unchanged gives 2 | 16 | 128 = 146.
        if (composer.S(i5 & 1, (i5 & 0x93) != 146)) {
            O.m_2 companion = O.m_2.a;
            if (i4 != 0) {
                modifier2 = companion;
            }
            boolean isMedia = destination == MediaType.Media;
            int stable = Colors.stable;
            long accentColor = V.L_2.c(-13050113);
            long dividerColor = V.L_2.c(1300735429);
            O.p rowModifier = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.a_2.d(modifier2, 1.0F));
            s.O_2 rowPolicy = s.N_2.a(s.e_2.g(18), rowAlignment, composer, 6);
            long keyHashLong = composer.T;
            int keyHash = (int) (keyHashLong ^ keyHashLong >>> 32);
            C.w0_2 locals = composer.l();
            O.p materialized = O.a_2.b(composer, rowModifier);
            n0.g_2.g.getClass();
            n0.e_2 createNode = n0.f_2.b;
            composer.e0();
            if (composer.S) {
                composer.k(createNode);
            } else {
                composer.o0();
            }
            n0.d_2 setPolicy = n0.f_2.f;
            C.b_2.B(composer, rowPolicy, setPolicy);
            n0.d_2 setLocals = n0.f_2.e;
            C.b_2.B(composer, locals, setLocals);
            n0.d_2 setKeyHash = n0.f_2.g;
            if (composer.S || !q3.j_2.a(composer.P(), keyHash)) {
                A.l_2.J(keyHash, composer, keyHash, setKeyHash);
            }
            n0.d_2 setModifier = n0.f_2.d;
            C.b_2.B(composer, materialized, setModifier);
            // Header column with the QR code.
            O.p headerModifier = androidx.compose.foundation.layout.a_2.t(companion, 172);
            O.f_2 headerAlignment = O.c_2.u;
            s.n_2 headerPolicy = s.m_2.a(s.e_2.g(11), headerAlignment, composer, 54);
            long keyHashLong2 = composer.T;
            int keyHash2 = (int) (keyHashLong2 ^ keyHashLong2 >>> 32);
            C.w0_2 locals2 = composer.l();
            O.p materialized2 = O.a_2.b(composer, headerModifier);
            composer.e0();
            if (composer.S) {
                composer.k(createNode);
            } else {
                composer.o0();
            }
            C.b_2.B(composer, headerPolicy, setPolicy);
            C.b_2.B(composer, locals2, setLocals);
            if (composer.S || !q3.j_2.a(composer.P(), keyHash2)) {
                A.l_2.J(keyHash2, composer, keyHash2, setKeyHash);
            }
            C.b_2.B(composer, materialized2, setModifier);
            u.c_2.c(S0.e_2.Y(2131493381, composer), null, x0.M_2.a(ColorHolder.labelStyle, 0L, 0L, null, null, 0L, null, 3, 0L, 16744447),
                    null, 0, false, 0, 0, composer, 0, 1018);
            // Reuses phoneLinkInfo's bits from i5 and sets 0x30, so qrCodeBox skips comparing the
            // constant 138.
            qrCodeBox(phoneLinkInfo, 138, composer, i5 & 0xe | 0x30);
            // The hint resource depends on whether a link exists; the null case matches the extra
            // line that phoneLinkCard shows.
            String hint = S0.e_2.Y(phoneLinkInfo == null ? 2131493695 : 2131493121, composer);
            x0.M_2 bodyStyle = ColorHolder.bodyStyle;
            long hintSize = a.a_2.x(12);
            u.c_2.c(hint, null, x0.M_2.a(bodyStyle, captionColor, hintSize, null, null, 0L, null, 3, 0L, 16744444), null, 0, false, 0, 0,
                    composer, 0, 1018);
            // Closes the header column only; the outer row stays open until the last p(true).
            composer.p(true);
            // Vertical divider between header and list.
            float dividerWidth = 1;
            O.p dividerModifier = androidx.compose.foundation.layout.a_2.t(companion, dividerWidth).a(androidx.compose.foundation.layout.a_2.b);
            V.K_2 dividerShape = V.L_2.a;
            s.i_2.a(androidx.compose.foundation.a_2.a(dividerModifier, dividerColor, dividerShape), composer, 0);
            double weightValue = 1.0F;
            if (!(weightValue > 0.0)) {
                t.a_2.a("invalid weight; must be greater than zero");
            }
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            // The list column is weighted, so it takes whatever width the 172-wide header and the
            // divider leave.
            s.n_2 listPolicy = s.m_2.a(s.e_2.g(5), columnAlignment, composer, 6);
            long keyHashLong3 = composer.T;
            int keyHash3 = (int) (keyHashLong3 ^ keyHashLong3 >>> 32);
            C.w0_2 locals3 = composer.l();
            O.p materialized3 = O.a_2.b(composer, weight);
            composer.e0();
            if (composer.S) {
                composer.k(createNode);
            } else {
                composer.o0();
            }
            C.b_2.B(composer, listPolicy, setPolicy);
            C.b_2.B(composer, locals3, setLocals);
            if (composer.S || !q3.j_2.a(composer.P(), keyHash3)) {
                A.l_2.J(keyHash3, composer, keyHash3, setKeyHash);
            }
            C.b_2.B(composer, materialized3, setModifier);
            u.c_2.c(S0.e_2.Y(isMedia ? 2131493385 : 2131493382, composer), null, ColorHolder.titleStyle, null, 0, false, 0, 0, composer, 0,
                    1018);
            // Keyed group around the whole loop, matched by the p(false) after it.
            composer.b0(953805528);
            // Walks destinationGroups by index. groupIndex counts the groups already drawn and
            // decides whether a divider goes first.
            ArrayList groups = destinationGroups;
            int size = groups.size();
            int index = 0;
            int groupIndex = 0;
            while (index < size) {
                Object element = groups.get(index);
                index++;
                int nextGroupIndex = groupIndex + 1;
                // Index overflow guard.
                if (groupIndex < 0) {
                    S0.e_2.b0();
                    throw null;
                }
                Iterable group = (List) element;
                // A divider comes before every group except the first; with three groups, groups 1
                // and 2 get one each, which gives two dividers and none above the first row.
                if (groupIndex > 0) {
                    composer.b0(228558336);
                    s.i_2.a(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.a_2.d(companion,
                            1.0F), dividerWidth), dividerColor, dividerShape), composer, 0);
                } else {
                    composer.b0(-1508249857);
                }
                composer.p(false);
                // Each group row is full width and padded by dividerWidth. Its items split the row
                // by equal weights, so a group holding a single item would give it the whole row.
                O.p groupModifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.a_2.d(companion, 1.0F),
                        0.0F, dividerWidth, 1);
                s.O_2 groupPolicy = s.N_2.a(s.e_2.g(12), rowAlignment, composer, 6);
                long keyHashLong4 = composer.T;
                int keyHash4 = (int) (keyHashLong4 ^ keyHashLong4 >>> 32);
                C.w0_2 locals4 = composer.l();
                O.p materialized4 = O.a_2.b(composer, groupModifier);
                n0.g_2.g.getClass();
                n0.e_2 createGroupNode = n0.f_2.b;
                composer.e0();
                if (composer.S) {
                    composer.k(createGroupNode);
                } else {
                    composer.o0();
                }
                C.b_2.B(composer, groupPolicy, n0.f_2.f);
                C.b_2.B(composer, locals4, n0.f_2.e);
                n0.d_2 setGroupKeyHash = n0.f_2.g;
                if (composer.S || !q3.j_2.a(composer.P(), keyHash4)) {
                    A.l_2.J(keyHash4, composer, keyHash4, setGroupKeyHash);
                }
                C.b_2.B(composer, materialized4, n0.f_2.d);
                composer.b0(-1238304806);
                // Each option becomes a row made of its icon, tinted accentColor, and a weighted
                // text column holding the label and the description.
                for (DestinationOption option : (Iterable<DestinationOption>) group) {
                    if (!(weightValue > 0.0)) {
                        t.a_2.a("invalid weight; must be greater than zero");
                    }
                    LayoutWeightElement itemWeight = new LayoutWeightElement(1.0F, true);
                    s.O_2 itemPolicy = s.N_2.a(s.e_2.g(8), rowAlignment, composer, 6);
                    long keyHashLong5 = composer.T;
                    int keyHash5 = (int) (keyHashLong5 ^ keyHashLong5 >>> 32);
                    C.w0_2 locals5 = composer.l();
                    O.p materialized5 = O.a_2.b(composer, itemWeight);
                    n0.g_2.g.getClass();
                    n0.e_2 createItemNode = n0.f_2.b;
                    composer.e0();
                    if (composer.S) {
                        composer.k(createItemNode);
                    } else {
                        composer.o0();
                    }
                    n0.d_2 setItemPolicy = n0.f_2.f;
                    C.b_2.B(composer, itemPolicy, setItemPolicy);
                    n0.d_2 setItemLocals = n0.f_2.e;
                    C.b_2.B(composer, locals5, setItemLocals);
                    n0.d_2 setItemKeyHash = n0.f_2.g;
                    if (composer.S || !q3.j_2.a(composer.P(), keyHash5)) {
                        A.l_2.J(keyHash5, composer, keyHash5, setItemKeyHash);
                    }
                    n0.d_2 setItemModifier = n0.f_2.d;
                    C.b_2.B(composer, materialized5, setItemModifier);
                    IconButtonKt.drawIcon(option.icon, accentColor, 15, androidx.compose.foundation.layout.a_2.p(companion, 0.0F, 2, 0.0F, 0.0F, 13),
                            0.0F, false, composer, 3456, 48);
                    if (!(weightValue > 0.0)) {
                        t.a_2.a("invalid weight; must be greater than zero");
                    }
                    LayoutWeightElement textWeight = new LayoutWeightElement(1.0F, true);
                    s.n_2 textPolicy = s.m_2.a(s.e_2.g(3), columnAlignment, composer, 6);
                    long keyHashLong6 = composer.T;
                    int keyHash6 = (int) (keyHashLong6 ^ keyHashLong6 >>> 32);
                    C.w0_2 locals6 = composer.l();
                    O.p materialized6 = O.a_2.b(composer, textWeight);
                    composer.e0();
                    if (composer.S) {
                        composer.k(createItemNode);
                    } else {
                        composer.o0();
                    }
                    C.b_2.B(composer, textPolicy, setItemPolicy);
                    C.b_2.B(composer, locals6, setItemLocals);
                    if (composer.S || !q3.j_2.a(composer.P(), keyHash6)) {
                        A.l_2.J(keyHash6, composer, keyHash6, setItemKeyHash);
                    }
                    C.b_2.B(composer, materialized6, setItemModifier);
                    // The media option is highlighted when media is the current destination.
                    long labelColor = isMedia && option == DestinationOption.Media ? accentColor : V.t_2.c;
                    u.c_2.c(S0.e_2.Y(option.labelRes, composer), null,
                            x0.M_2.a(ColorHolder.labelStyle, labelColor, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 0, false, 0, 0,
                            composer, 0, 1018);
                    String description = S0.e_2.Y(option.descRes, composer);
                    x0.M_2 descriptionStyle = ColorHolder.bodyStyle;
                    long descriptionSize = a.a_2.x(12);
                    long descriptionLineHeight = a.a_2.x(16);
                    // Descriptions copy bodyStyle with captionColor, size 12 and line height 16.
                    u.c_2.c(description, null, x0.M_2.a(descriptionStyle, captionColor, descriptionSize, null, null, 0L, null, 0,
                            descriptionLineHeight, 16646140), null, 0, false, 0, 0, composer, 0, 1018);
                    // Closes the text column and then the item row, in that order.
                    composer.p(true);
                    composer.p(true);
                }
                // p(false) ends the keyed group opened before the for loop, and p(true) then
                // closes the group row node.
                composer.p(false);
                composer.p(true);
                groupIndex = nextGroupIndex;
            }
            // Ends the keyed group opened before the while loop.
            composer.p(false);
            // The footer resource is chosen by isMedia, the same way as the title.
            String footer = S0.e_2.Y(isMedia ? 2131493386 : 2131493369, composer);
            O.p footerModifier = androidx.compose.foundation.layout.a_2.p(companion, 0.0F, 2, 0.0F, 0.0F, 13);
            x0.M_2 footerStyle = ColorHolder.bodyStyle;
            long footerSize = a.a_2.x(12);
            u.c_2.c(footer, footerModifier, x0.M_2.a(footerStyle, captionColor, footerSize, null, null, 0L, null, 0, 0L, 16777212), null, 0,
                    false, 0, 0, composer, 48, 1016);
            // Closes the list column and then the outer row.
            composer.p(true);
            composer.p(true);
        } else {
            composer.V();
        }
        C.C0_2 scope = composer.t();
        if (scope != null) {
            // Stores modifier2; in the skipped path this is still the caller's modifier and not
            // O.m_2.a.
            scope.d = new DelegatingComposable(phoneLinkInfo, destination, modifier2, i, i1, 1);
        }
    }

    /**
     * Draws a box of the given size with a V.t_2.c background and a rounded shape of 10. It holds
     * the QR image when phoneLink is present and a Wifi icon when it is null. Unlike the other
     * functions, it honours caller bits: when (i & 6) != 0 phoneLink is not rechecked, and when (i
     * & 0x30) != 0 size is not. Both callers in this file pass 0x30, so from them only phoneLink
     * is compared.
     */
    public static final void qrCodeBox(PhoneLinkInfo phoneLink, float size, C.u_2 composer, int i) {
        composer.c0(2105556343);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composer.h(phoneLink) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 0x30) == 0) {
            i2 |= composer.c(size) ? 32 : 16;
        }
        if (composer.S(i2 & 1, (i2 & 0x13) != 18)) {
            O.p boxModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.a_2.r(O.m_2.a,
                    size), V.t_2.c, y.e_2.b(10)), 14);
            l0.J_2 boxPolicy = s.i_2.d(O.c_2.m, false);
            long keyHashLong = composer.T;
            // The same XOR fold as in the other functions with the operands swapped, which gives
            // an identical result.
            int keyHash = (int) (keyHashLong >>> 32 ^ keyHashLong);
            C.w0_2 locals = composer.l();
            O.p materialized = O.a_2.b(composer, boxModifier);
            n0.g_2.g.getClass();
            n0.e_2 createNode = n0.f_2.b;
            composer.e0();
            if (composer.S) {
                composer.k(createNode);
            } else {
                composer.o0();
            }
            C.b_2.B(composer, boxPolicy, n0.f_2.f);
            C.b_2.B(composer, locals, n0.f_2.e);
            n0.d_2 setKeyHash = n0.f_2.g;
            if (composer.S || !q3.j_2.a(composer.P(), keyHash)) {
                A.l_2.J(keyHash, composer, keyHash, setKeyHash);
            }
            C.b_2.B(composer, materialized, n0.f_2.d);
            if (phoneLink == null) {
                // No link yet: show a Wi-Fi icon instead of the QR code.
                composer.b0(-903035412);
                long iconColor = V.L_2.d(4280041316L);
                IconButtonKt.drawIcon(Icon.Wifi, iconColor, 38, null, 0.0F, false, composer, 438, 56);
                composer.p(false);
            } else {
                composer.b0(-903033392);
                // Draws phoneLink.qrCode with a content description taken from a string resource.
                S.f_2.c(phoneLink.qrCode, S0.e_2.Y(2131493696, composer), androidx.compose.foundation.layout.a_2.c, null, composer, 384, 120);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.V();
        }
        C.C0_2 scope = composer.t();
        if (scope != null) {
            // ComposableWrapper gets the original i rather than i2, so the bits are worked out
            // again on each run.
            scope.d = new ComposableWrapper(phoneLink, size, i);
        }
    }
}
