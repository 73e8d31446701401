/*
 * Draws the content of one pressable row: a sized, clipped and bordered container holding a
 * leading image or icon, a label that takes the remaining width, an optional subtitle and an
 * optional trailing chevron. All fields are fixed at construction. Only the press state read from
 * the state argument changes between passes, switching content colour, border width and border
 * colour. j opens a row node and inside it a box node for the leading graphic, closing the box
 * before the texts and the row at the very end.
 */
package island;

import C.c1_2;

import androidx.compose.foundation.layout.LayoutWeightElement;

public final class PressableRowContent implements p3.g_2 {
    /**
     * Width and height packed into one long as float bits; j unpacks them.
     */
    public final long size;
    public final y.d_2 shape;
    public final t0_2 surface;
    public final c1_2 bounds;
    /**
     * Size of the box that holds the leading image or icon.
     */
    public final float padding;
    public final String label;
    public final String subtitle;
    public final boolean hasChevron;
    public final V.g_2 painter;
    public final float iconSize;
    public final J2.a_2 icon;

    public PressableRowContent(long size, y.d_2 shape, t0_2 surface, c1_2 bounds, float padding, String label, String subtitle, boolean hasChevron, V.g_2 painter, float iconSize, J2.a_2 icon) {
        this.size = size;
        this.shape = shape;
        this.surface = surface;
        this.bounds = bounds;
        this.padding = padding;
        this.label = label;
        this.subtitle = subtitle;
        this.hasChevron = hasChevron;
        this.painter = painter;
        this.iconSize = iconSize;
        this.icon = icon;
    }

    @Override
    public final Object j(Object scopeObject, Object stateObject, Object composerObject, Object changedObject) {
        s.k_2 rowScope = (s.k_2) scopeObject;
        G2.u_2 state = (G2.u_2) stateObject;
        C.u_2 composer = (C.u_2) composerObject;
        // If flag bits 0x30 are clear, state is checked now, with composer.f when bit 0x40 is
        // clear and composer.h otherwise, adding 32 when the check returns true and 16 otherwise.
        int changed = A.l_2.w((Integer) changedObject, rowScope, "$this$Pressable", state, "state");
        if ((changed & 0x30) == 0) {
            changed |= ((changed & 0x40) == 0 ? composer.f(state) : composer.h(state)) ? 32 : 16;
        }
        // Example: flags of 0x90 give 0x90 & 0x91 = 144, so false is passed to composer.S; when it
        // returns false the body is skipped and only composer.V runs.
        if (composer.S(changed & 1, (changed & 0x91) != 144)) {
            // The same colour tints the icon, the label, the subtitle and the chevron, so all of
            // them change together on press.
            long contentColor = state.a() ? V.L_2.d(4279837489L) : V.t_2.c;
            // The size is packed as two floats: width in the high bits, height in the low bits.
            long packedSize = this.size;
            // Example: 0x4348000042C80000 unpacks to a width of 200.0 from 0x43480000 and a height
            // of 100.0 from 0x42C80000.
            float width = Float.intBitsToFloat((int) (packedSize >> 32));
            O.m_2 modifierCompanion = O.m_2.a;
            O.p sizedModifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.a_2.t(modifierCompanion,
                    width), Float.intBitsToFloat((int) (packedSize & 0xffffffffL)));
            y.d_2 rowShape = shape;
            O.p clippedModifier = androidx.compose.ui.graphics.a_2.b(sizedModifier, rowShape, 518143);
            boolean pressed = state.a();
            q3.j_2.e(clippedModifier, "<this>");
            t0_2 rowSurface = this.surface;
            q3.j_2.e(rowSurface, "surface");
            c1_2 rowBounds = this.bounds;
            q3.j_2.e(rowBounds, "bounds");
            // The border is 2 wide when pressed and 1 otherwise, with a colour that also changes
            // on press, and it follows the same shape as the clip.
            O.p borderedModifier = R2.e_2.h(androidx.compose.ui.draw.a_2.b(clippedModifier, new y_2(0, rowSurface, rowBounds, pressed)), state.a() ? (float) 2 : 1,
                    state.a() ? V.L_2.d(4286171391L) : V.L_2.c(1358954495), rowShape);
            float smallSpacing = 5;
            // smallSpacing is 5 here and is reused as the argument to y.e_2.b for the image's clip
            // shape.
            O.p paddedModifier = androidx.compose.foundation.layout.a_2.m(borderedModifier, 10.0F, smallSpacing);
            O.g_2 verticalCenter = O.c_2.s;
            s.O_2 rowPolicy = s.N_2.a(s.e_2.g(7.0F), verticalCenter, composer, 54);
            long rowKey = composer.T;
            int rowHash = (int) (rowKey ^ rowKey >>> 32);
            C.w0_2 rowLocals = composer.l();
            O.p rowMaterialized = O.a_2.b(composer, paddedModifier);
            n0.g_2.g.getClass();
            n0.e_2 nodeFactory = n0.f_2.b;
            composer.e0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            n0.d_2 setMeasurePolicy = n0.f_2.f;
            C.b_2.B(composer, rowPolicy, setMeasurePolicy);
            n0.d_2 setLocals = n0.f_2.e;
            C.b_2.B(composer, rowLocals, setLocals);
            n0.d_2 setHash = n0.f_2.g;
            if (composer.S || !q3.j_2.a(composer.P(), rowHash)) {
                A.l_2.J(rowHash, composer, rowHash, setHash);
            }
            n0.d_2 setModifier = n0.f_2.d;
            C.b_2.B(composer, rowMaterialized, setModifier);
            O.p boxModifier = androidx.compose.foundation.layout.a_2.r(modifierCompanion, padding);
            l0.J_2 boxPolicy = s.i_2.d(O.c_2.m, false);
            long boxKey = composer.T;
            int boxHash = (int) (boxKey ^ boxKey >>> 32);
            C.w0_2 boxLocals = composer.l();
            O.p boxMaterialized = O.a_2.b(composer, boxModifier);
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
            C.b_2.B(composer, boxMaterialized, setModifier);
            V.g_2 rowPainter = this.painter;
            float rowIconSize = this.iconSize;
            // A painter takes precedence over the icon, and the image is sized to iconSize; each
            // branch opens its own group with b0 and closes it with p(false), and these calls must
            // stay paired.
            if (rowPainter != null) {
                composer.b0(673469198);
                S.f_2.c(rowPainter, null,
                        androidx.compose.ui.graphics.a_2.b(androidx.compose.foundation.layout.a_2.r(modifierCompanion, rowIconSize), y.e_2.b(smallSpacing),
                        518143), l0.h_2.a, composer, 24624, 232);
                composer.p(false);
            } else {
                composer.b0(673473419);
                // The icon is drawn at most 17 units large.
                I0.f_2 maxIconSize = new I0.f_2(17);
                I0.f_2 requestedSize = new I0.f_2(rowIconSize);
                // Example: an iconSize of 24 gives 17, while an iconSize of 12 stays 12.
                I0.f_2 drawnSize = maxIconSize.compareTo(requestedSize) > 0 ? requestedSize : maxIconSize;
                J2.f_2.a(icon, contentColor, drawnSize.i, null, 0.0F, false, composer, 0, 56);
                composer.p(false);
            }
            composer.p(true);
            if ((1.0F > 0.0 ? 1 : 0) == 0) {
                t.a_2.a("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill set lets the label take all of the row's width that the box and
            // the chevron do not use.
            LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
            x0.M_2 labelStyle = x0.M_2.a(J2.j_2.h, contentColor, 0L, null, null, 0L, null, 0, 0L, 16777214);
            u.c_2.c(label, element, labelStyle, null, 2, false, 0, 0, composer, 24576, 1000);
            String subtitleText = this.subtitle;
            // A null subtitle still opens a group, under a different key, so the p(false) below
            // always has a group to close.
            if (subtitleText == null) {
                composer.b0(206533421);
            } else {
                composer.b0(206533422);
                u.c_2.c(subtitleText, null, x0.M_2.a(J2.j_2.j, contentColor, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 0, false, 0,
                        0, composer, 0, 1018);
            }
            composer.p(false);
            // The chevron is drawn at a size of 13 in the shared content colour; without it an
            // empty group under a separate key keeps the later p(false) balanced.
            if (this.hasChevron) {
                composer.b0(-408976791);
                J2.f_2.a(J2.a_2.ChevronRight, contentColor, 13.0F, null, 0.0F, false, composer, 390, 56);
            } else {
                composer.b0(194118666);
            }
            composer.p(false);
            // Closes the row node; the box was already closed right after the leading graphic.
            composer.p(true);
        } else {
            composer.V();
        }
        return a3.n_2.a;
    }
}
