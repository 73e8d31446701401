/*
 * Four-argument composable lambda that draws one settings piece chosen by caseIndex: a pressable
 * photo card (0), animated text (1), a photo-interval option group (2), wallpaper motion and video
 * options (3), or a pressable title label (any other index). Each case casts its four arguments to
 * the scope, value, composer and flags it expects. Every case except 1 skips its body and calls
 * V() when the composer's S check returns false. All cases return the shared a3.n_2.a value.
 */
package app.screensaver;

import A3.k0_2;

import C.w0_2;

import app.wallpaper.ActionHandler;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import app.halo.wallpaper.HomeScreens;

import app.frost.GlassToggleState;

import app.peltedex.AppSettings;

import theme.ButtonColors;
import theme.ColorHolder;
import theme.Icon;
import theme.IconButtonKt;

import ui.Borders;

import app.wallpaper2.WallpaperStore;

import window.WindowHooks;

import java.util.ArrayList;
import java.util.List;

public final class SettingsSectionRenderer implements p3.g_2 {
    public final int caseIndex;

    public SettingsSectionRenderer(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object j(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.caseIndex;
        // The option cases compare composer.P() results with this value. When P() returns it, a
        // new callback is built and stored with l0.
        C.c0_2 emptyComposeValue = C.n_2.a;
        O.m_2 modifierCompanion = O.m_2.a;
        a3.n_2 unit = a3.n_2.a;
        switch (i) {
            case 0:
                {
                    s.k_2 boxScope = (s.k_2) obj;
                    GlassToggleState glassToggleState = (GlassToggleState) obj2;
                    C.u_2 composer = (C.u_2) obj3;
                    int intValue = A.l_2.w((Integer) obj4, boxScope, "$this$Pressable", glassToggleState, "state");
                    // When bits 0x30 of the flags are clear, the code ORs in 32 if the composer
                    // reports glassToggleState as changed and 16 otherwise. Bit 0x40 chooses
                    // whether f or h makes that comparison.
                    if ((intValue & 0x30) == 0) {
                        intValue |= ((intValue & 0x40) == 0 ? composer.f(glassToggleState) : composer.h(glassToggleState)) ? 32 : 16;
                    }
                    // The card is drawn only when composer.S accepts bit 1 and the flags masked
                    // with 0x91 are not exactly 144. Otherwise V() runs and nothing is emitted.
                    if (composer.S(intValue & 1, (intValue & 0x91) != 144)) {
                        float cornerSize = 14;
                        // The same 14-unit rounded shape clips the card here and outlines it later
                        // when enabled. cornerSize is also passed to a_2.n for the row modifier
                        // further down.
                        y.d_2 roundedShape = y.e_2.b(cornerSize);
                        O.p clipped = androidx.compose.ui.graphics.a_2.b(
                            androidx.compose.foundation.layout.a_2.g(
                                androidx.compose.foundation.layout.a_2.d(modifierCompanion, 1.0F),
                                60
                            ),
                            roundedShape, 518143);
                        long backgroundColor = V.L_2.d(4280630107L);
                        V.K_2 rectangleShape = V.L_2.a;
                        O.p background = androidx.compose.foundation.a_2.a(clipped, backgroundColor, rectangleShape);
                        l0.J_2 boxPolicy = s.i_2.d(O.c_2.i, false);
                        long keyHash = composer.T;
                        // Folds the 64-bit key into an int by XORing its high and low halves. For
                        // example, a key of 0x0000000100000002 gives 2 ^ 1 = 3 in the low 32 bits
                        // that the cast keeps.
                        int hashCodeHex = (int) (keyHash ^ keyHash >>> 32);
                        w0_2 localMap = composer.l();
                        O.p modifier2 = O.a_2.b(composer, background);
                        n0.g_2.g.getClass();
                        n0.e_2 nodeFactory = n0.f_2.b;
                        composer.e0();
                        // When composer.S is set, the box node is created from nodeFactory;
                        // otherwise o0() runs. Exactly one of the two runs before the node's
                        // measure policy, locals, hash and modifier are set, in that order.
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.o0();
                        }
                        n0.d_2 setMeasurePolicy = n0.f_2.f;
                        C.b_2.B(composer, boxPolicy, setMeasurePolicy);
                        n0.d_2 setLocalMap = n0.f_2.e;
                        C.b_2.B(composer, localMap, setLocalMap);
                        n0.d_2 setHash = n0.f_2.g;
                        // The hash setter runs only when S is set or the remembered P() value
                        // differs from hashCodeHex, so an unchanged hash is not written again.
                        if (composer.S || !q3.j_2.a(composer.P(), hashCodeHex)) {
                            A.l_2.J(hashCodeHex, composer, hashCodeHex, setHash);
                        }
                        n0.d_2 setModifier = n0.f_2.d;
                        C.b_2.B(composer, modifier2, setModifier);
                        a0.b_2 painterResource = S.f_2.H(2131034119, composer);
                        FillElement modifier3 = androidx.compose.foundation.layout.a_2.c;
                        // The painter fills the whole card through modifier3, so every later layer
                        // is stacked over it.
                        S.f_2.b(painterResource, null, modifier3, null, l0.h_2.a, 0.0F, composer, 25008, 104);
                        // Translucent overlay over the image: alpha 0.1 when the toggle is enabled
                        // and 0.25 when disabled, drawn with rectangleShape since the clip already
                        // rounds the corners.
                        s.i_2.a(androidx.compose.foundation.a_2.a(modifier3, V.t_2.b(V.t_2.b, glassToggleState.getEnabledState() ? 0.1F : 0.25F), rectangleShape), composer,
                                0);
                        O.p paddingFromBaseline = androidx.compose.foundation.layout.a_2.n(modifier3, cornerSize, 0.0F, 2);
                        O.g_2 horizontalAlignment = O.c_2.s;
                        // Row of Photo icon, title text and ChevronRight icon, spaced by 10 units.
                        // The text's weight of 1.0 with fill set lets it take whatever width the
                        // two icons leave.
                        s.O_2 rowPolicy = s.N_2.a(s.e_2.g(10), horizontalAlignment, composer, 54);
                        long keyHash2 = composer.T;
                        int hashCodeHex2 = (int) (keyHash2 ^ keyHash2 >>> 32);
                        w0_2 localMap2 = composer.l();
                        O.p modifier4 = O.a_2.b(composer, paddingFromBaseline);
                        composer.e0();
                        // The second node follows the same create-or-o0 choice and setter order as
                        // the box above, now for the row.
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.o0();
                        }
                        C.b_2.B(composer, rowPolicy, setMeasurePolicy);
                        C.b_2.B(composer, localMap2, setLocalMap);
                        if (composer.S || !q3.j_2.a(composer.P(), hashCodeHex2)) {
                            A.l_2.J(hashCodeHex2, composer, hashCodeHex2, setHash);
                        }
                        C.b_2.B(composer, modifier4, setModifier);
                        long contentColor = V.t_2.c;
                        IconButtonKt.drawIcon(Icon.Photo, contentColor, 20, null, 0.0F, true, composer, 197046, 24);
                        String stringResource = S0.e_2.Y(2131493241, composer);
                        x0.M_2 textStyle = x0.M_2.a(ColorHolder.secondary, contentColor, 0L, null, null, 0L, null, 0, 0L, 16777214);
                        if ((1.0F > 0.0 ? 1 : 0) == 0) {
                            t.a_2.a("invalid weight; must be greater than zero");
                        }
                        u.c_2.c(stringResource, new LayoutWeightElement(1.0F, true), textStyle, null, 0, false, 0, 0, composer, 0, 1016);
                        IconButtonKt.drawIcon(Icon.ChevronRight, contentColor, 18, null, 0.0F, false, composer, 438, 56);
                        // This p(true) closes the row node. The final p(true) after the border
                        // block closes the outer box.
                        composer.p(true);
                        // The border is drawn only while the toggle is enabled. Both branches open
                        // a group with b0, and the p(false) after them closes it, so the groups
                        // stay balanced either way.
                        if (glassToggleState.getEnabledState()) {
                            composer.b0(1794536315);
                            s.i_2.a(Borders.border(modifier3, 2, contentColor, roundedShape), composer, 0);
                        } else {
                            composer.b0(-228910653);
                        }
                        composer.p(false);
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 1:
                {
                    k.l_2 animatedContentScope = (k.l_2) obj;
                    String str = (String) obj2;
                    C.u_2 composer2 = (C.u_2) obj3;
                    int intValue2 = (Integer) obj4;
                    q3.j_2.e(animatedContentScope, "$this$AnimatedContent");
                    q3.j_2.e(str, "text");
                    // The text uses the primary style in V.t_2.c at 92% alpha. This case has no
                    // skip check, so it draws on every call, and bits of intValue2 shifted right
                    // by 3 and masked with 0xe go into the flags with fixed bits.
                    x0.M_2 textStyle2 = x0.M_2.a(ColorHolder.primary, V.t_2.b(V.t_2.c, 0.92F), 0L, null, null, 0L, null, 0, 0L, 16777214);
                    u.c_2.c(str, androidx.compose.foundation.layout.a_2.u(modifierCompanion, 0.0F, 620, 1), textStyle2, null, 2, false, 2, 0,
                            composer2, intValue2 >> 3 & 0xe | 0x186030, 936);
                    return unit;
                }
            case 2:
                {
                    s.o_2 columnScope = (s.o_2) obj;
                    p3.c_2 function1 = (p3.c_2) obj2;
                    C.u_2 composer3 = (C.u_2) obj3;
                    int intValue3 = (Integer) obj4;
                    q3.j_2.e(columnScope, "$this$Group");
                    q3.j_2.e(function1, "note");
                    // Same change check as case 0, but it always uses h on function1 and has no
                    // 0x40 choice.
                    if ((intValue3 & 0x30) == 0) {
                        intValue3 |= composer3.h(function1) ? 32 : 16;
                    }
                    if (composer3.S(intValue3 & 1, (intValue3 & 0x91) != 144)) {
                        composer3.b0(1921933409);
                        // Builds one (minutes, label) pair per entry of photoMinuteOptions,
                        // keeping that list's order, so the option group shows them in the same
                        // sequence.
                        Iterable iterable = AppSettings.photoMinuteOptions;
                        ArrayList arrayList = new ArrayList<>(b3.s_2.i0(iterable, 10));
                        for (Number number : (Iterable<Number>) iterable) {
                            int iIntValue = number.intValue();
                            Integer minutes = iIntValue;
                            String label;
                            // Options are in minutes: a full day, whole hours, or plain minutes.
                            if (iIntValue == 1440) {
                                // 1440 is tested first, so a full day never reaches the hour
                                // branch, which would otherwise format it as 24.
                                label = A.l_2.z(composer3, 1651319150, 2131493586, composer3, false);
                            } else if (iIntValue >= 60) {
                                composer3.b0(1651322384);
                                // Integer division drops leftover minutes: 120 gives 2, and 90
                                // gives 1. Each label branch opens a group with its own b0 key and
                                // closes it with p(false).
                                label = S0.e_2.Z(2131493299, new Object[]{iIntValue / 60}, composer3);
                                composer3.p(false);
                            } else {
                                composer3.b0(1651325387);
                                // Values under 60 are passed as they are; for example, 30 formats
                                // with 30. Zero or negative entries also land here.
                                label = S0.e_2.Z(2131493317, new Object[]{iIntValue}, composer3);
                                composer3.p(false);
                            }
                            arrayList.add(new a3.g_2(minutes, label));
                        }
                        composer3.p(false);
                        AppSettings settings = AppSettings.settingsInstance;
                        Integer numValue = AppSettings.photoMinutes.h();
                        Object objRememberedValue = composer3.P();
                        // ActionHandler(20) is built only when nothing is remembered yet and then
                        // reused on later passes. Unlike the choosers in case 3, there is no check
                        // against settings here.
                        if (objRememberedValue == emptyComposeValue) {
                            objRememberedValue = new ActionHandler(20);
                            composer3.l0(objRememberedValue);
                        }
                        // The current value comes from photoMinutes.h(), and function1 is passed
                        // as the note argument along with the option list and handler.
                        HomeScreens.optionSetting(2131493585, null, function1, arrayList, numValue, (p3.c_2) objRememberedValue, true, null, null, null, null, null, composer3,
                                intValue3 << 3 & 0x380 | 0x1b0030, 8064);
                    } else {
                        composer3.V();
                    }
                    return unit;
                }
            case 3:
                {
                    s.o_2 columnScope = (s.o_2) obj;
                    p3.c_2 function1 = (p3.c_2) obj2;
                    C.u_2 composer3 = (C.u_2) obj3;
                    int intValue3 = (Integer) obj4;
                    q3.j_2.e(columnScope, "$this$Group");
                    q3.j_2.e(function1, "note");
                    if ((intValue3 & 0x30) == 0) {
                        intValue3 |= composer3.h(function1) ? 32 : 16;
                    }
                    if (composer3.S(intValue3 & 1, (intValue3 & 0x91) != 144)) {
                        String stringResource2 = S0.e_2.Y(2131493598, composer3);
                        Boolean falseValue = Boolean.FALSE;
                        Integer falseLabel = 2131493599;
                        // Each option pairs a value with a string resource id. The motion list
                        // puts false first and true second.
                        a3.g_2 falseOption = new a3.g_2(falseValue, falseLabel);
                        Boolean trueValue = Boolean.TRUE;
                        Integer trueLabel = 2131493597;
                        List listListOf = b3.n_2.P(new a3.g_2[]{falseOption, new a3.g_2(trueValue, trueLabel)});
                        AppSettings settings = AppSettings.settingsInstance;
                        Boolean boolValue = AppSettings.getWallpaperAlwaysMoves();
                        boolean zChanged = composer3.h(settings);
                        Object objRememberedValue2 = composer3.P();
                        // The chooser is rebuilt when composer3.h(settings) reports a change or
                        // nothing is remembered, and is stored back with l0. It wraps
                        // AppSettings.chooseWallpaperAlwaysMoves, which takes one boolean, as the
                        // (Z)V descriptor shows.
                        if (zChanged || objRememberedValue2 == emptyComposeValue) {
                            objRememberedValue2 = new k0_2(1, settings, AppSettings.class, "chooseWallpaperAlwaysMoves",
                                    "chooseWallpaperAlwaysMoves(Z)V", 0, 0, 13);
                            composer3.l0(objRememberedValue2);
                        }
                        p3.c_2 onChoose = (p3.c_2) (q3.h_2) objRememberedValue2;
                        // i3 shifts function1's flag bits three places left and is shared by all
                        // three optionSetting calls below; only the first also ORs in 0x180000.
                        int i3 = intValue3 << 3 & 0x380;
                        HomeScreens.optionSetting(2131493596, stringResource2, function1, listListOf, boolValue, onChoose, true, null, null, null, null, null, composer3, i3 | 0x180000,
                                8064);
                        WallpaperStore wallpaperStore = WallpaperStore.INSTANCE;
                        // Live wallpaper settings appear only when the selected id is exactly
                        // "aerial:live". The else branch still opens a group, so the p(false)
                        // below always has one to close.
                        if (q3.j_2.a(WallpaperStore.getSelectedId(), "aerial:live")) {
                            composer3.b0(194419834);
                            HomeScreens.liveWallpaperSettings(function1, composer3, intValue3 >> 3 & 0xe);
                        } else {
                            composer3.b0(1705699203);
                        }
                        composer3.p(false);
                        // The muting and fit options appear only when a video wallpaper is
                        // selected; otherwise only an empty group is opened and closed.
                        if (WallpaperStore.isVideoSelected()) {
                            composer3.b0(1732149395);
                            String stringResource3 = S0.e_2.Y(2131493655, composer3);
                            Integer mutedOnLabel = 2131493653;
                            a3.g_2 mutedOnOption = new a3.g_2(trueValue, mutedOnLabel);
                            Integer mutedOffLabel = 2131493656;
                            // The muted list puts true first, unlike the motion and fit lists,
                            // which start with false.
                            List listListOf2 = b3.n_2.P(new a3.g_2[]{mutedOnOption, new a3.g_2(falseValue, mutedOffLabel)});
                            Boolean boolValue2 = (Boolean) AppSettings.videoWallpaperMuted.getValue();
                            boolValue2.booleanValue();
                            boolean zChanged2 = composer3.h(settings);
                            Object objRememberedValue3 = composer3.P();
                            // Same rebuild rule as the motion chooser: a new wrapper for
                            // chooseVideoWallpaperMuted is made when settings changes or nothing
                            // is remembered.
                            if (zChanged2 || objRememberedValue3 == emptyComposeValue) {
                                objRememberedValue3 = new k0_2(1, settings, AppSettings.class, "chooseVideoWallpaperMuted",
                                        "chooseVideoWallpaperMuted(Z)V", 0, 0, 14);
                                composer3.l0(objRememberedValue3);
                            }
                            HomeScreens.optionSetting(2131493654, stringResource3, function1, listListOf2, boolValue2, (p3.c_2) (q3.h_2) objRememberedValue3, false, null, null, null,
                                    null, null, composer3, i3, 8128);
                            String stringResource4 = S0.e_2.Y(2131493652, composer3);
                            Integer fitOffLabel = 2131493650;
                            a3.g_2 fitOffOption = new a3.g_2(falseValue, fitOffLabel);
                            Integer fitOnLabel = 2131493649;
                            List listListOf3 = b3.n_2.P(new a3.g_2[]{fitOffOption, new a3.g_2(trueValue, fitOnLabel)});
                            Boolean boolValue3 = AppSettings.getVideoWallpaperFit();
                            boolean zChanged3 = composer3.h(settings);
                            Object objRememberedValue4 = composer3.P();
                            // The fit chooser follows the same rule and wraps
                            // chooseVideoWallpaperFit. Both video options pass false as the
                            // seventh argument, where the motion option passes true.
                            if (zChanged3 || objRememberedValue4 == emptyComposeValue) {
                                objRememberedValue4 = new k0_2(1, settings, AppSettings.class, "chooseVideoWallpaperFit",
                                        "chooseVideoWallpaperFit(Z)V", 0, 0, 15);
                                composer3.l0(objRememberedValue4);
                            }
                            HomeScreens.optionSetting(2131493651, stringResource4, function1, listListOf3, boolValue3, (p3.c_2) (q3.h_2) objRememberedValue4, false, null, null, null, null,
                                    null, composer3, i3, 8128);
                        } else {
                            composer3.b0(1705699203);
                        }
                        composer3.p(false);
                    } else {
                        composer3.V();
                    }
                    return unit;
                }
            default:
                {
                    s.k_2 boxScope2 = (s.k_2) obj;
                    GlassToggleState glassToggleState2 = (GlassToggleState) obj2;
                    C.u_2 composer4 = (C.u_2) obj3;
                    int intValue4 = A.l_2.w((Integer) obj4, boxScope2, "$this$Pressable", glassToggleState2, "state");
                    // Same flag logic as case 0, applied to this case's toggle state.
                    if ((intValue4 & 0x30) == 0) {
                        intValue4 |= ((intValue4 & 0x40) == 0 ? composer4.f(glassToggleState2) : composer4.h(glassToggleState2)) ? 32 : 16;
                    }
                    if (composer4.S(intValue4 & 1, (intValue4 & 0x91) != 144)) {
                        WindowHooks windowHooks = WindowHooks.INSTANCE;
                        // The title comes from WindowHooks.currentTitle(). When it is null, the
                        // label falls back to the string from A.l_2.z, and the non-null branch
                        // opens and closes an empty group so both paths stay balanced.
                        String title = WindowHooks.currentTitle();
                        if (title == null) {
                            title = A.l_2.z(composer4, -727437056, 2131493712, composer4, false);
                        } else {
                            composer4.b0(-727437583);
                            composer4.p(false);
                        }
                        // Appends two spaces and a single right-pointing angle quotation mark; for
                        // example, a title of "Home" becomes "Home  ›".
                        String label = A.l_2.B(title, "  \u203a");
                        // The text color follows the toggle: ButtonColors.enabled when enabled and
                        // ButtonColors.disabled otherwise.
                        x0.M_2 textStyle2 = x0.M_2.a(ColorHolder.secondary, glassToggleState2.getEnabledState() ? ButtonColors.enabled : ButtonColors.disabled, 0L, null, null, 0L, null, 0, 0L,
                                16777214);
                        u.c_2.c(label, androidx.compose.foundation.layout.a_2.l(modifierCompanion, 8), textStyle2, null, 0, false, 0, 0, composer4, 48,
                                1016);
                    } else {
                        composer4.V();
                    }
                    return unit;
                }
        }
    }
}
