/*
 * Draws the island card into the composer passed to h and returns a3.n_2.a. An outer column holds
 * a row with the artwork box, a weighted text column and a ColoredLabel wired to onClick, then a
 * full-width row with one weighted ColoredLabel per entry, each running its own ActionTask built
 * from the track, context, tag and action. A KeyPressTracker and the key handler built from it are
 * kept in composer slots across passes. After the layout, the controller's session token and an
 * F0_2 built from the view and textStyle are handed to C.b_2.f.
 */
package island;

import C.F0_2;

import android.content.Context;
import android.media.session.MediaSession;
import android.view.View;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import input.KeyPressTracker;
import picker.AlbumPickerScreen;
import text.AppTextKt;
import theme.AppColors;
import app.font.GlyphIconsKt;
import app.font.IconType;
import app.font.TextStyles;

import java.util.List;

/**
 * Content of the media island card: artwork, track texts, a button and one button per media action.
 */
public final class IslandCardContent implements p3.e_2 {
    public final y.d_2 colors;
    public final IslandTrack item;
    public final T.t_2 textStyle;
    public final T.t_2 shape;
    public final p3.a_2 onClick;
    public final V.h_2 icon;
    public final List entries;
    public final Context context;
    public final String tag;

    public IslandCardContent(y.d_2 colors, IslandTrack item, T.t_2 textStyle, T.t_2 shape, p3.a_2 onClick, V.h_2 icon, List entries, Context context, String tag) {
        this.colors = colors;
        this.item = item;
        this.textStyle = textStyle;
        this.shape = shape;
        this.onClick = onClick;
        this.icon = icon;
        this.entries = entries;
        this.context = context;
        this.tag = tag;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        C.u_2 composer = (C.u_2) obj;
        int iIntValue = (Integer) obj2;
        // Layout runs only when composer.S returns true for the lowest bit and for whether the low
        // two bits differ from 2; for example, 2 gives (0, false) and 3 gives (1, true). Otherwise
        // composer.V() runs in the else branch.
        if (composer.S(iIntValue & 1, (iIntValue & 3) != 2)) {
            View view = (View) composer.j(AndroidCompositionLocals_androidKt.f);
            Object objP = composer.P();
            C.c0_2 empty = C.n_2.a;
            // A new tracker is stored with composer.l0 only when the slot object equals C.n_2.a,
            // so later passes reuse the same instance.
            if (objP == empty) {
                objP = new KeyPressTracker();
                composer.l0(objP);
            }
            KeyPressTracker keyPressTracker = (KeyPressTracker) objP;
            boolean zH = composer.h(keyPressTracker);
            Object objP2 = composer.P();
            // The key handler is rebuilt when composer.h reports a change for the tracker or the
            // slot still equals C.n_2.a, so a new tracker gets a new IslandLambda.
            if (zH || objP2 == empty) {
                objP2 = new IslandLambda(0, keyPressTracker);
                composer.l0(objP2);
            }
            p3.c_2 onKeyEvent = (p3.c_2) objP2;
            O.m_2 companion = O.m_2.a;
            O.p modifierA = androidx.compose.foundation.layout.a_2.s(androidx.compose.foundation.a_2.c(androidx.compose.ui.input.key.a_2.b(companion,
                    onKeyEvent)), 326);
            y.d_2 colors = this.colors;
            // The same y.d_2 from colors is passed here and as the last argument of R2.e_2.h
            // below, so both calls use one object.
            O.p modifierA2 = S.f_2.i(modifierA, colors);
            long backgroundColor = V.M_2.d(4279837233L);
            V.L_2 rectangle = V.M_2.a;
            O.p modifierK = androidx.compose.foundation.layout.a_2.k(R2.e_2.h(androidx.compose.foundation.a_2.a(modifierA2, backgroundColor, rectangle), 1,
                    V.M_2.c(1717137805), colors), 14);
            float spacing = 11;
            s.c_2 spacedBy = s.e_2.g(spacing);
            O.f_2 start = O.c_2.t;
            // The column and the top row both use a spacing of 11 between children.
            s.n_2 columnPolicy = s.m_2.a(spacedBy, start, composer, 6);
            // composite key hash of the current group
            long j = composer.T;
            // Folds the 64-bit hash into an int by XOR of its high and low halves; for example,
            // 0x0000000100000002 gives 1 ^ 2 = 3.
            int i2 = (int) (j ^ j >>> 32);
            C.w0_2 localMap = composer.l();
            O.p modifierMaterialize = O.a_2.b(composer, modifierK);
            n0.g_2.g.getClass();
            n0.e_2 nodeFactory = n0.f_2.b;
            // Every node follows the same order: e0, then k with the factory when composer.S is
            // true or o0 otherwise, then measure policy, local map, key hash and modifier. Each
            // node is later closed with p(true).
            composer.e0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            n0.d_2 setMeasurePolicy = n0.f_2.f;
            C.b_2.D(composer, columnPolicy, setMeasurePolicy);
            n0.d_2 setLocalMap = n0.f_2.e;
            C.b_2.D(composer, localMap, setLocalMap);
            n0.d_2 setKeyHash = n0.f_2.g;
            // The key hash is written when composer.S is true or the slot value differs from i2,
            // so an unchanged hash is not written again.
            if (composer.S || !q3.j_2.a(composer.P(), i2)) {
                j1.a_2.r(i2, composer, i2, setKeyHash);
            }
            n0.d_2 setModifier = n0.f_2.d;
            C.b_2.D(composer, modifierMaterialize, setModifier);
            O.g_2 centerVertically = O.c_2.s;
            s.M_2 rowPolicy = s.L_2.a(s.e_2.g(spacing), centerVertically, composer, 54);
            long j2 = composer.T;
            int i3 = (int) (j2 ^ j2 >>> 32);
            C.w0_2 localMap2 = composer.l();
            O.p modifierMaterialize2 = O.a_2.b(composer, companion);
            composer.e0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            C.b_2.D(composer, rowPolicy, setMeasurePolicy);
            C.b_2.D(composer, localMap2, setLocalMap);
            if (composer.S || !q3.j_2.a(composer.P(), i3)) {
                j1.a_2.r(i3, composer, i3, setKeyHash);
            }
            C.b_2.D(composer, modifierMaterialize2, setModifier);
            O.p modifierA3 = androidx.compose.foundation.a_2.a(S.f_2.i(androidx.compose.foundation.layout.a_2.q(companion, 45),
                    y.e_2.b(9)), AppColors.surface, rectangle);
            l0.J_2 boxPolicy = s.i_2.d(O.c_2.m, false);
            long j3 = composer.T;
            int i4 = (int) (j3 ^ j3 >>> 32);
            C.w0_2 localMap3 = composer.l();
            O.p modifierMaterialize3 = O.a_2.b(composer, modifierA3);
            composer.e0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            C.b_2.D(composer, boxPolicy, setMeasurePolicy);
            C.b_2.D(composer, localMap3, setLocalMap);
            if (composer.S || !q3.j_2.a(composer.P(), i4)) {
                j1.a_2.r(i4, composer, i4, setKeyHash);
            }
            C.b_2.D(composer, modifierMaterialize3, setModifier);
            V.h_2 bitmapHolder = this.icon;
            // Shows the bitmap when present, otherwise a Play glyph of size 21 in primaryText.
            // Each branch passes its own key to b0 and ends with p(false), so the calls stay
            // paired on both paths.
            if (bitmapHolder != null) {
                composer.b0(-1189867270);
                S.f_2.c(bitmapHolder, null, androidx.compose.foundation.layout.a_2.c, l0.h_2.a, composer, 25008, 232);
                composer.p(false);
            } else {
                composer.b0(-1189863977);
                long j4 = AppColors.primaryText;
                GlyphIconsKt.GlyphIcon(IconType.Play, j4, 21, null, 0.0F, false, composer, 438, 56);
                composer.p(false);
            }
            // Closes the artwork box; the p(true) after the two texts closes the text column.
            composer.p(true);
            // With a weight of 1.0 the check passes and the Float.MAX_VALUE clamp leaves 1.0, so
            // the text column takes the row width left after the 45 box and the 60 label.
            if (!(1.0F > 0.0)) {
                t.a_2.a("invalid weight; must be greater than zero");
            }
            LayoutWeightElement layoutWeightElement = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
            s.n_2 textColumnPolicy = s.m_2.a(s.e_2.c, start, composer, 0);
            long j5 = composer.T;
            int i5 = (int) (j5 ^ j5 >>> 32);
            C.w0_2 localMap4 = composer.l();
            O.p modifierMaterialize4 = O.a_2.b(composer, layoutWeightElement);
            composer.e0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            C.b_2.D(composer, textColumnPolicy, setMeasurePolicy);
            C.b_2.D(composer, localMap4, setLocalMap);
            if (composer.S || !q3.j_2.a(composer.P(), i5)) {
                j1.a_2.r(i5, composer, i5, setKeyHash);
            }
            C.b_2.D(composer, modifierMaterialize4, setModifier);
            IslandTrack islandTrack = this.item;
            String str = islandTrack.artist;
            // A null artist is replaced by text from A.l_2.B with a resource id. A non-null artist
            // still opens and closes an empty group under a different key, so both paths keep the
            // calls paired.
            if (str == null) {
                str = A.l_2.B(composer, -1893734646, 2131493328, composer, false);
            } else {
                composer.b0(-1893735142);
                composer.p(false);
            }
            AppTextKt.AppText(str, null, x0.M_2.a(TextStyles.title, AppColors.secondaryText, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 2, false,
                    1, 0, composer, 1597440, 170);
            AppTextKt.AppText(islandTrack.title, null, x0.M_2.a(TextStyles.subtitle, AppColors.primaryText, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 2, false,
                    2, 0, composer, 1597440, 170);
            composer.p(true);
            // This label is passed true for its third argument and runs onClick; its fourth
            // argument is the shape field.
            AlbumPickerScreen.ColoredLabel(s0.e_2.r(2131493327, composer), androidx.compose.foundation.layout.a_2.s(companion, 60), true, this.shape, onClick, composer,
                    3504);
            // Closes the top row; the action row below is its sibling inside the outer column.
            composer.p(true);
            O.p modifierD = androidx.compose.foundation.layout.a_2.d(companion, 1.0F);
            s.M_2 actionsPolicy = s.L_2.a(s.e_2.g(7), O.c_2.r, composer, 6);
            long j6 = composer.T;
            int i6 = (int) (j6 ^ j6 >>> 32);
            C.w0_2 localMap5 = composer.l();
            O.p modifierMaterialize5 = O.a_2.b(composer, modifierD);
            composer.e0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            C.b_2.D(composer, actionsPolicy, setMeasurePolicy);
            C.b_2.D(composer, localMap5, setLocalMap);
            if (composer.S || !q3.j_2.a(composer.P(), i6)) {
                j1.a_2.r(i6, composer, i6, setKeyHash);
            }
            C.b_2.D(composer, modifierMaterialize5, setModifier);
            composer.b0(1841479566);
            // Each entry is a pair whose i is cast to MediaAction and whose j becomes the label's
            // fourth argument. Any other element type fails with ClassCastException.
            for (a3.g_2 pair : (List<a3.g_2>) this.entries) {
                MediaAction mediaAction = (MediaAction) pair.i;
                T.t_2 focusRequester = (T.t_2) pair.j;
                String strR = s0.e_2.r(mediaAction.labelRes, composer);
                if (!(1.0F > 0.0)) {
                    t.a_2.a("invalid weight; must be greater than zero");
                }
                LayoutWeightElement layoutWeightElement2 = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F,
                        true);
                // A label's third argument is whether the track supports its action; unsupported
                // actions are still drawn.
                boolean zSupports = islandTrack.supports(mediaAction);
                boolean zH2 = composer.h(islandTrack);
                Context context2 = this.context;
                // The checks are joined with | rather than ||, so all four composer calls run on
                // every pass even after one reports a change. The ActionTask is rebuilt when the
                // track, context, tag or the action's ordinal changes.
                boolean zChanged = zH2 | composer.h(context2);
                String str2 = this.tag;
                boolean zF = zChanged | composer.f(str2) | composer.d(mediaAction.ordinal());
                Object objP3 = composer.P();
                if (zF || objP3 == empty) {
                    ActionTask actionTask = new ActionTask(islandTrack, context2, str2, mediaAction, 1);
                    composer.l0(actionTask);
                    objP3 = actionTask;
                }
                AlbumPickerScreen.ColoredLabel(strR, layoutWeightElement2, zSupports, focusRequester, (p3.a_2) objP3, composer, 0);
            }
            // Closes the loop group, then the action row, then the outer column, in reverse order
            // of opening.
            composer.p(false);
            composer.p(true);
            composer.p(true);
            // The F0_2 is rebuilt only when composer.h reports a new view or composer.f reports a
            // new textStyle, or the slot still equals C.n_2.a.
            MediaSession.Token sessionToken = islandTrack.controller.getSessionToken();
            boolean zH3 = composer.h(view);
            T.t_2 callback2 = this.textStyle;
            boolean zF2 = zH3 | composer.f(callback2);
            Object objP4 = composer.P();
            if (zF2 || objP4 == empty) {
                objP4 = new F0_2(view, callback2, null, 5);
                composer.l0(objP4);
            }
            C.b_2.f(composer, sessionToken, (p3.e_2) objP4);
        } else {
            composer.V();
        }
        return a3.n_2.a;
    }
}
