/*
 * Lays out two equally weighted image tiles side by side inside a BoxWithConstraints. Half the
 * available width, less the column gap, decides whether wide resources are used. Along with
 * primaryMode, that choice picks one drawable resource per tile. The drawables are loaded by a
 * cached ResourceLoadCoroutine, and each tile shows null until its image arrives. The labels,
 * focus handling and click callbacks for the two tiles are also cached in the composer. The first
 * tile's label depends on primaryMode, and its click also depends on primaryMode.
 */
package app.player;

import C.c1_2;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.ui.DeferredAction;
import app.ui.FocusPropertiesLambda;
import app.wallpaper.StateAccessor;

public final class AdaptiveRow implements p3.f_2 {
    public final boolean primaryMode;
    public final T.t_2 firstState;
    public final T.t_2 firstValueState;
    public final p3.a_2 onFirstClick;
    public final T.t_2 secondState;
    public final C.g0_2 firstWeightState;
    public final C.g0_2 secondWeightState;

    public AdaptiveRow(boolean primaryMode, T.t_2 firstState, T.t_2 firstValueState, p3.a_2 onFirstClick, T.t_2 secondState,
            C.g0_2 firstWeightState, C.g0_2 secondWeightState) {
        this.primaryMode = primaryMode;
        this.firstState = firstState;
        this.firstValueState = firstValueState;
        this.onFirstClick = onFirstClick;
        this.secondState = secondState;
        this.firstWeightState = firstWeightState;
        this.secondWeightState = secondWeightState;
    }

    @Override
    public final Object f(Object o, Object o1, Object o2) {
        androidx.compose.foundation.layout.c_2 scope = (androidx.compose.foundation.layout.c_2) o;
        C.u_2 composer = (C.u_2) o1;
        int changed = (Integer) o2;
        q3.j_2.e(scope, "$this$BoxWithConstraints");
        // The scope's two-bit slot is filled only when the caller left mask 6 empty, with 4 or 2
        // depending on composer.f(scope). The body is then run or skipped by composer.S, and
        // composer.V runs on the skip path.
        if ((changed & 6) == 0) {
            changed |= composer.f(scope) ? 4 : 2;
        }
        int wide = 0;
        if (composer.S(changed & 1, (changed & 0x13) != 18)) {
            float gap = SettingsScreenKt.columnGap;
            // Each of the two columns counts as wide from 960 px on
            if (((I0.c_2) composer.j(o0.d0_2.h)).B((scope.c() - gap) / 2) >= 960) {
                wide = 1;
            }
            boolean primaryMode = this.primaryMode;
            int firstRes;
            // Each tile gets one of four resource ids, picked by primaryMode and wide in the same
            // order for both tiles.
            if (primaryMode && wide != 0) {
                firstRes = 2131034122;
            } else if (primaryMode) {
                firstRes = 2131034121;
            } else if (wide != 0) {
                firstRes = 2131034126;
            } else {
                firstRes = 2131034125;
            }
            int secondRes;
            if (primaryMode && wide != 0) {
                secondRes = 2131034120;
            } else if (primaryMode) {
                secondRes = 2131034119;
            } else if (wide != 0) {
                secondRes = 2131034124;
            } else {
                secondRes = 2131034123;
            }
            Resources resources = ((Context) composer.j(AndroidCompositionLocals_androidKt.b)).getResources();
            Integer firstKey = firstRes;
            Integer secondKey = secondRes;
            // The loader is rebuilt only when the Resources object or either id changes, or when
            // the slot equals C.n_2.a. A mode or width change therefore starts a fresh load.
            boolean invalid = composer.h(resources) | composer.d(firstRes) | composer.d(secondRes);
            Object loader = composer.P();
            C.c0_2 empty = C.n_2.a;
            if (invalid || loader == empty) {
                loader = new ResourceLoadCoroutine(resources, firstRes, secondRes, null);
                composer.l0(loader);
            }
            // The state is keyed on the Resources object and both ids. Its value is an a3.g_2
            // whose i field feeds the first tile and whose j field feeds the second tile.
            c1_2 images = C.b_2.w(resources, firstKey, secondKey, (p3.e_2) loader, composer);
            O.m_2 modifierCompanion = O.m_2.a;
            float fullWeight = 1.0F;
            O.p rowModifier = androidx.compose.foundation.layout.a_2.d(modifierCompanion, 1.0F);
            // The tiles are spaced by the same columnGap that was subtracted in the width test, so
            // the halves measured above match the laid-out cells.
            s.M_2 rowPolicy = s.L_2.a(s.e_2.g(gap), O.c_2.r, composer, 6);
            long keyHash = composer.T;
            int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
            C.w0_2 localMap = composer.l();
            O.p materialized = O.a_2.b(composer, rowModifier);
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
            String firstLabel = s0.e_2.r(primaryMode ? 2131493779 : 2131493180, composer);
            a3.g_2 pair = (a3.g_2) images.getValue();
            // This stays null until the loader fills the pair, so showTitle must handle a missing
            // image.
            V.h_2 firstImage = pair != null ? (V.h_2) pair.i : null;
            if (!(1.0F > 0.0)) {
                t.a_2.a("invalid weight; must be greater than zero");
            }
            LayoutWeightElement firstWeight = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
            T.t_2 firstFocus = this.firstState;
            boolean focusChanged = composer.f(firstFocus);
            Object focusProperties = composer.P();
            // The focus-properties lambda is rebuilt only when firstState changes. The second tile
            // gets no focus modifier.
            if (focusChanged || focusProperties == empty) {
                focusProperties = new FocusPropertiesLambda(firstFocus, 6);
                composer.l0(focusProperties);
            }
            O.p firstModifier = androidx.compose.ui.focus.a_2.a(firstWeight, (p3.c_2) focusProperties);
            boolean modeChanged = composer.g(primaryMode);
            p3.a_2 onFirstClick = this.onFirstClick;
            boolean clickInvalid = modeChanged | composer.f(onFirstClick);
            Object firstAction = composer.P();
            // The click action is rebuilt when primaryMode or onFirstClick changes. A different
            // firstWeightState alone does not replace it.
            if (clickInvalid || firstAction == empty) {
                firstAction = new DeferredAction(4, onFirstClick, firstWeightState, primaryMode);
                composer.l0(firstAction);
            }
            p3.a_2 firstClick = (p3.a_2) firstAction;
            SettingsScreenKt.showTitle(firstLabel, firstImage, firstModifier, firstValueState, firstClick, composer, 3072);
            String secondLabel = s0.e_2.r(primaryMode ? 2131493778 : 2131493777, composer);
            a3.g_2 pair2 = (a3.g_2) images.getValue();
            V.h_2 secondImage = pair2 != null ? (V.h_2) pair2.j : null;
            if (!(1.0F > 0.0)) {
                t.a_2.a("invalid weight; must be greater than zero");
            }
            LayoutWeightElement secondWeight = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : fullWeight, true);
            Object secondAction = composer.P();
            // This action has no invalidation key. It is built once, when the slot equals C.n_2.a,
            // and keeps the secondWeightState from that first build.
            if (secondAction == empty) {
                secondAction = new StateAccessor(this.secondWeightState, 11);
                composer.l0(secondAction);
            }
            p3.a_2 secondClick = (p3.a_2) secondAction;
            // The second tile passes its weight element directly as the modifier and uses
            // different flags from the first call.
            SettingsScreenKt.showTitle(secondLabel, secondImage, secondWeight, secondState, secondClick, composer, 27648);
            composer.p(true);
        } else {
            composer.V();
        }
        return a3.n_2.a;
    }
}
