/*
 * Builds the body of a settings screen when f is called with an animated-visibility scope. The
 * nesting is a full-size outer node, a padded node, and a node holding an icon and title plus,
 * unless isPhoneMode is set, three settings items. Below that sits a weighted node with a source
 * picker in phone mode or a tab picker otherwise, and last a LocalSaverBody under
 * HomeScreens.LocalPickerTheme. Callbacks are read back through c.P, rebuilt only when change
 * checks fire or the C.n_2.a marker appears, and then stored with c.l0.
 */
package app.halo.wallpaper;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.a_2;

import app.frost.Colors;
import app.frost.DialogSurface;
import app.home.AudienceGroup;
import app.home.ScreenState;
import app.launcher.BranchedCallback;
import app.launcher.ListCallback;
import app.screensaver.ResetStateAction;
import app.theme.ColorHolder;
import app.theme.Icon;
import app.wallpaper.LaunchActions;
import island.IslandSettings;

import java.util.List;

public final class SettingsScreenContent implements p3.f_2 {
    public final ScreenState pageSpec;
    public final boolean isPhoneMode;
    public final T.t_2 phoneStyle;
    public final T.t_2 titleStyle;
    public final T.t_2 elderStyle;
    public final T.t_2 calendarStyle;
    public final A3.B_2 scope;
    public final Context context;
    public final C.g0_2 flagState;
    public final C.g0_2 selectionState;
    public final C.g0_2 stateA;
    public final C.g0_2 stateB;
    public final boolean showSourceRow;
    public final T.t_2 sourceStyle;
    public final C.g0_2 selectedIndexState;
    public final List tabs;
    public final T.t_2 defaultStyle;
    public final T.t_2 headerStyle;
    public final T.t_2 gridStyle;
    public final C.g0_2 activeState;
    public final boolean showVideo;
    public final l.E_2 navController;
    public final AudienceGroup audienceGroup;
    public final C.g0_2 mediaSelection;
    public final C.m0_2 secondsCounter;
    public final Boolean pendingSave;
    public final C.g0_2 tabIndexState;
    public final T.t_2 tabStyle;
    public final int expectedTab;
    public final IslandSettings settings;
    public final p3.a_2 onCancel;
    public final p3.c_2 onSelect;
    public final p3.a_2 onReset;
    public final p3.c_2 onTabSelected;
    public final p3.c_2 onDelete;
    public final p3.c_2 onPlay;
    public final C.g0_2 savedState;

    public SettingsScreenContent(ScreenState pageSpec, boolean isPhoneMode, T.t_2 phoneStyle, T.t_2 titleStyle, T.t_2 elderStyle, T.t_2 calendarStyle, A3.B_2 scope, Context context, C.g0_2 flagState, C.g0_2 selectionState, C.g0_2 stateA, C.g0_2 stateB, boolean showSourceRow, T.t_2 sourceStyle, C.g0_2 selectedIndexState, List tabs, T.t_2 defaultStyle, T.t_2 headerStyle, T.t_2 gridStyle, C.g0_2 activeState, boolean showVideo, l.E_2 navController, AudienceGroup audienceGroup, C.g0_2 mediaSelection, C.m0_2 secondsCounter, Boolean pendingSave, C.g0_2 tabIndexState, T.t_2 tabStyle, int expectedTab, IslandSettings settings, p3.a_2 onCancel, p3.c_2 onSelect, p3.a_2 onReset, p3.c_2 onTabSelected, p3.c_2 onDelete, p3.c_2 onPlay, C.g0_2 savedState) {
        this.pageSpec = pageSpec;
        this.isPhoneMode = isPhoneMode;
        this.phoneStyle = phoneStyle;
        this.titleStyle = titleStyle;
        this.elderStyle = elderStyle;
        this.calendarStyle = calendarStyle;
        this.scope = scope;
        this.context = context;
        this.flagState = flagState;
        this.selectionState = selectionState;
        this.stateA = stateA;
        this.stateB = stateB;
        this.showSourceRow = showSourceRow;
        this.sourceStyle = sourceStyle;
        this.selectedIndexState = selectedIndexState;
        this.tabs = tabs;
        this.defaultStyle = defaultStyle;
        this.headerStyle = headerStyle;
        this.gridStyle = gridStyle;
        this.activeState = activeState;
        this.showVideo = showVideo;
        this.navController = navController;
        this.audienceGroup = audienceGroup;
        this.mediaSelection = mediaSelection;
        this.secondsCounter = secondsCounter;
        this.pendingSave = pendingSave;
        this.tabIndexState = tabIndexState;
        this.tabStyle = tabStyle;
        this.expectedTab = expectedTab;
        this.settings = settings;
        this.onCancel = onCancel;
        this.onSelect = onSelect;
        this.onReset = onReset;
        this.onTabSelected = onTabSelected;
        this.onDelete = onDelete;
        this.onPlay = onPlay;
        this.savedState = savedState;
    }

    @Override
    public final Object f(Object visibility, Object compObj, Object index) {
        C.u_2 c;
        k.w_2 animatedVisibilityScope = (k.w_2) visibility;
        c = (C.u_2) compObj;
        ((Integer) index).intValue();
        q3.j_2.e(animatedVisibilityScope, "$this$AnimatedVisibility");
        FillElement fillMaxSize = a_2.c;
        O.p modifier = DialogSurface.decorate(fillMaxSize);
        l0.J_2 measurePolicy = s.i_2.d(O.c_2.i, false);
        // c.T is folded from 64 to 32 bits by xoring its high half into its low half, as
        // Long.hashCode does: for j = 0x100000002 the shift gives 1, the xor gives 0x100000003 and
        // the int cast keeps 3.
        long j = c.T;
        int i = (int) (j ^ (j >>> 32));
        C.w0_2 compositionContext = c.l();
        O.p composed = O.a_2.b(c, modifier);
        n0.g_2.g.getClass();
        n0.e_2 constructor2 = n0.f_2.b;
        // Each node below repeats this sequence: c.e0; then c.k(constructor2) when c.S is true, or
        // c.o0 otherwise; then C.b_2.B for the measure policy, the composition context and the
        // composed modifier through delegates f, e and d. The folded hash goes through A.l_2.J
        // only when c.S is true or q3.j_2.a(c.P(), hash) is false.
        c.e0();
        if (c.S) {
            c.k(constructor2);
        } else {
            c.o0();
        }
        n0.d_2 delegate = n0.f_2.f;
        C.b_2.B(c, measurePolicy, delegate);
        n0.d_2 delegate2 = n0.f_2.e;
        C.b_2.B(c, compositionContext, delegate2);
        n0.d_2 delegate3 = n0.f_2.g;
        if (c.S || !q3.j_2.a(c.P(), i)) {
            A.l_2.J(i, c, i, delegate3);
        }
        n0.d_2 delegate4 = n0.f_2.d;
        C.b_2.B(c, composed, delegate4);
        O.p modifier2 = a_2.o(fillMaxSize, 27, 22, 25, 24);
        s.n_2 measureResult = s.m_2.a(s.e_2.b, O.c_2.t, c, 0);
        long j2 = c.T;
        int i2 = (int) (j2 ^ (j2 >>> 32));
        C.w0_2 compositionContext2 = c.l();
        O.p composed2 = O.a_2.b(c, modifier2);
        c.e0();
        if (c.S) {
            c.k(constructor2);
        } else {
            c.o0();
        }
        C.b_2.B(c, measureResult, delegate);
        C.b_2.B(c, compositionContext2, delegate2);
        if (c.S || !q3.j_2.a(c.P(), i2)) {
            A.l_2.J(i2, c, i2, delegate3);
        }
        C.b_2.B(c, composed2, delegate4);
        // rememberPermissionState is taken between c.Z, keyed with pageSpec, and the c.p(false)
        // after it; the three entries of permissionStates come from S0.e_2.S calls made outside
        // that pair.
        c.Z(919348183, this.pageSpec);
        n.W_2 rememberPermissionState = S0.e_2.S(c);
        c.p(false);
        List permissionStates = b3.n_2.P(new n.W_2[]{S0.e_2.S(c), S0.e_2.S(c), S0.e_2.S(c)});
        O.m_2 modifier3 = O.m_2.a;
        O.p modifier4 = a_2.g(a_2.d(modifier3, 1.0f), 71);
        O.g_2 horizontal = O.c_2.r;
        s.O_2 measurePolicy2 = s.N_2.a(s.e_2.g(12), horizontal, c, 54);
        long j3 = c.T;
        int i3 = (int) (j3 ^ (j3 >>> 32));
        C.w0_2 compositionContext3 = c.l();
        O.p composed3 = O.a_2.b(c, modifier4);
        c.e0();
        if (c.S) {
            c.k(constructor2);
        } else {
            c.o0();
        }
        C.b_2.B(c, measurePolicy2, delegate);
        C.b_2.B(c, compositionContext3, delegate2);
        if (c.S || !q3.j_2.a(c.P(), i3)) {
            A.l_2.J(i3, c, i3, delegate3);
        }
        C.b_2.B(c, composed3, delegate4);
        // The weight is the constant 1.0f, so the positive-weight check passes and the clamp to
        // Float.MAX_VALUE leaves f at 1.0f, giving this node a LayoutWeightElement of weight 1
        // with fill true.
        if (!(1.0f > 0.0d)) {
            t.a_2.a("invalid weight; must be greater than zero");
        }
        float f = 1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f;
        LayoutWeightElement modifier5 = new LayoutWeightElement(f, true);
        O.g_2 horizontal2 = O.c_2.s;
        s.O_2 measurePolicy3 = s.N_2.a(s.e_2.g(13), horizontal2, c, 54);
        long j4 = c.T;
        int i4 = (int) (j4 ^ (j4 >>> 32));
        C.w0_2 compositionContext4 = c.l();
        O.p composed4 = O.a_2.b(c, modifier5);
        c.e0();
        if (c.S) {
            c.k(constructor2);
        } else {
            c.o0();
        }
        C.b_2.B(c, measurePolicy3, delegate);
        C.b_2.B(c, compositionContext4, delegate2);
        if (c.S || !q3.j_2.a(c.P(), i4)) {
            A.l_2.J(i4, c, i4, delegate3);
        }
        C.b_2.B(c, composed4, delegate4);
        S.f_2.b(S.f_2.H(2131034120, c), null, androidx.compose.ui.graphics.a_2.b(a_2.r(modifier3, 37), y.e_2.b(10), 518143), null, null, 0.0f, c, 48, 120);
        // The title comes from one of two string resources chosen by isPhoneMode, styled from
        // ColorHolder.textStyle through x0.M_2.a.
        u.c_2.c(this.isPhoneMode ? S0.e_2.Y(2131493241, c) : S0.e_2.Y(2131493702, c), null, x0.M_2.a(ColorHolder.textStyle, 0L, a.a_2.x(25), A0.A_2.q, null, 0L, null, 0, 0L, 16777209), null, 2, false, 1, 0, c, 1597440, 938);
        c.p(true);
        C.g0_2 initial = this.flagState;
        C.g0_2 selection = this.selectionState;
        C.c0_2 empty = C.n_2.a;
        T.t_2 style = this.phoneStyle;
        T.t_2 elderStyle = this.elderStyle;
        boolean z = this.isPhoneMode;
        // Each of the three settings items makes one c.b0 and one c.p(false) call whether it is
        // shown or not, and every hidden path uses the key -1079059907; in phone mode none of the
        // three is shown.
        if (!z) {
            c.b0(1212755015);
            String label = S0.e_2.Y(2131493490, c);
            // No change check guards this callback: a ResetStateAction of kind 4 is built only
            // when c.P() returns the marker, and once c.l0 stores it, it is reused as is.
            Object callback = c.P();
            if (callback == empty) {
                callback = new ResetStateAction(style, initial, selection, 4);
                c.l0(callback);
            }
            HomeScreens.SettingsItem(label, Icon.Phone, style, true, this.titleStyle, null, elderStyle, (p3.a_2) callback, c, 113467824, 72);
        } else {
            c.b0(-1079059907);
        }
        c.p(false);
        if (!z) {
            c.b0(1212764762);
            String label2 = S0.e_2.Y(2131493404, c);
            Object callback2 = c.P();
            if (callback2 == empty) {
                // Built like the first item's callback, with kind 5 and elderStyle as its first
                // value.
                callback2 = new ResetStateAction(elderStyle, initial, selection, 5);
                c.l0(callback2);
            }
            HomeScreens.SettingsItem(label2, Icon.Elders, elderStyle, true, this.titleStyle, style, this.calendarStyle, (p3.a_2) callback2, c, 115040688, 8);
        } else {
            c.b0(-1079059907);
        }
        c.p(false);
        A3.B_2 scope = this.scope;
        Context context = this.context;
        if (!z) {
            c.b0(1212776597);
            String label3 = S0.e_2.Y(2131493129, c);
            // The non-short-circuit | makes all four checks run even after one reports a change;
            // any reported change, or the marker, leads to a new LaunchActions.
            boolean certain = (c.h(scope) | c.f(permissionStates)) | c.f(rememberPermissionState) | c.h(context);
            C.g0_2 mediaSources = this.stateA;
            C.g0_2 showImmersiveNotice = this.stateB;
            Context context2 = context;
            Object callback3 = c.P();
            if (certain || callback3 == empty) {
                callback3 = new LaunchActions(scope, context2, mediaSources, showImmersiveNotice, permissionStates, rememberPermissionState, this.titleStyle);
                c.l0(callback3);
            }
            HomeScreens.SettingsItem(label3, Icon.Calendar, this.calendarStyle, true, this.titleStyle, this.elderStyle, null, (p3.a_2) callback3, c, 1794480, 136);
            c.p(false);
        } else {
            c.b0(-1079059907);
            c.p(false);
        }
        c.p(true);
        O.p modifier6 = a_2.d(modifier3, 1.0f);
        if (!(1.0f > 0.0d)) {
            t.a_2.a("invalid weight; must be greater than zero");
        }
        LayoutWeightElement layoutWeightElement = new LayoutWeightElement(1.0f, true);
        O.p composed5 = modifier6.a(layoutWeightElement);
        s.O_2 measurePolicy4 = s.N_2.a(s.e_2.a, horizontal, c, 0);
        long j5 = c.T;
        int i5 = (int) (j5 ^ (j5 >>> 32));
        C.w0_2 compositionContext5 = c.l();
        O.p composed6 = O.a_2.b(c, composed5);
        c.e0();
        if (c.S) {
            c.k(constructor2);
        } else {
            c.o0();
        }
        C.b_2.B(c, measurePolicy4, delegate);
        C.b_2.B(c, compositionContext5, delegate2);
        if (c.S || !q3.j_2.a(c.P(), i5)) {
            A.l_2.J(i5, c, i5, delegate3);
        }
        C.b_2.B(c, composed6, delegate4);
        // The right column shows the source picker in phone mode and the tab picker otherwise
        if (z) {
            c.b0(1817935520);
            c.Z(889927738, this.pageSpec);
            // hasActive is true only when activeState holds a non-null value, and the picker's
            // callback is a BranchedCallback of kind 12 that updates through selectedIndexState.
            int selectedIndex = ((Number) this.selectedIndexState.getValue()).intValue();
            boolean hasActive = (AbstractContinuation) this.activeState.getValue() != null;
            boolean changed = c.f(this.selectedIndexState) | c.f(rememberPermissionState) | c.h(scope);
            Object selectCallback = c.P();
            if (changed || selectCallback == empty) {
                selectCallback = new BranchedCallback(rememberPermissionState, scope, this.selectedIndexState, 12);
                c.l0(selectCallback);
            }
            HomeScreens.SourcePicker(selectedIndex, this.showSourceRow, this.titleStyle, this.sourceStyle, hasActive, (p3.c_2) selectCallback, c, 3456);
            // This branch calls c.p(false) twice, once for c.Z and once for c.b0, while the other
            // branch opens only c.b0 and calls it once.
            c.p(false);
            c.p(false);
        } else {
            c.b0(1818501363);
            int selectedTab = HomeScreens.currentTab(this.stateB);
            // The style is the tabs entry that b3.r_2.u0 returns for the index held in stateB, and
            // defaultStyle is used when that is null; the selected tab itself comes from
            // HomeScreens.currentTab(stateB).
            T.t_2 listedStyle = (T.t_2) b3.r_2.u0(((Number) this.stateB.getValue()).intValue(), this.tabs);
            T.t_2 currentStyle = listedStyle == null ? this.defaultStyle : listedStyle;
            boolean changed = c.f(permissionStates) | c.f(rememberPermissionState) | c.h(scope);
            Object tabCallback = c.P();
            if (changed || tabCallback == empty) {
                // The ListCallback of kind 5 captures stateB and is rebuilt when permissionStates,
                // rememberPermissionState or scope report a change.
                tabCallback = new ListCallback(permissionStates, rememberPermissionState, scope, this.stateB, 5);
                c.l0(tabCallback);
            }
            HomeScreens.TabPicker(selectedTab, currentStyle, this.titleStyle, this.phoneStyle, this.headerStyle, this.gridStyle, (p3.c_2) tabCallback, c, 224640);
            c.p(false);
        }
        O.p modifier7 = a_2.t(a_2.n(modifier3, 12, 0.0f, 2), 1);
        FillElement fillElement2 = a_2.b;
        O.p modifier8 = modifier7.a(fillElement2);
        int i6 = Colors.defaultColor;
        s.i_2.a(androidx.compose.foundation.a_2.a(modifier8, V.L_2.c(1300735429), V.L_2.a), c, 0);
        if (!(1.0f > 0.0d)) {
            t.a_2.a("invalid weight; must be greater than zero");
        }
        float f2 = 1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f;
        // As above, f2 stays 1.0f, so modifier10 joins a weight-1 fill-true LayoutWeightElement
        // with fillElement2, and LocalSaverBody gets a weighted share of its parent's remaining
        // space.
        O.p modifier10 = new LayoutWeightElement(f2, true).a(fillElement2);
        // Besides many stored fields, LocalSaverBody receives values computed here: modifier10,
        // rememberPermissionState, isPhoneMode, scope, context and permissionStates; it is wrapped
        // by K.j_2.e and supplied under HomeScreens.LocalPickerTheme.a(titleStyle) through
        // C.b_2.a.
        C.b_2.a(HomeScreens.LocalPickerTheme.a(this.titleStyle), K.j_2.e(830541198, new LocalSaverBody(this.showVideo, modifier10, rememberPermissionState, z, this.showSourceRow, this.navController, this.audienceGroup, this.activeState, this.sourceStyle, this.titleStyle, scope, context, this.mediaSelection, this.secondsCounter, this.selectedIndexState, this.pageSpec, this.pendingSave, this.tabIndexState, this.stateB, this.tabs, this.defaultStyle, permissionStates, this.headerStyle, this.tabStyle, this.gridStyle, this.expectedTab, this.settings, this.onCancel, this.onSelect, this.onReset, this.onTabSelected, this.onDelete, this.onPlay, this.savedState), c), c, 56);
        // There are five c.e0 sequences above, and with the calls after the title and after the
        // settings items, there are five c.p(true) calls. These last three follow the remaining
        // nodes innermost first: the picker node, the padded node, then the outer one.
        c.p(true);
        c.p(true);
        c.p(true);
        return a3.n_2.a;
    }
}
