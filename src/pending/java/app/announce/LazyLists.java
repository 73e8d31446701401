package app.announce;

import A3.B_2;
import androidx.compose.runtime.ScopeUpdateScope;
import C.J_2;
import C.Y0_2;
import C.c0_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;
import I2.h5;
import M2.Y_2;
import V.A_2;
import k.Z_2;
import n.Q_2;
import o.U_2;
import o0.d0_2;
import s.I_2;
import w.T_2;
import w.x_2;
import w.y_2;

public abstract class LazyLists {

    public static final void BannerContent(int onClick, int onDismiss, androidx.compose.runtime.Composer swipeHoriz, O.f_2 contentPadding, final androidx.compose.ui.Modifier modifier, n.h_2 shapes, o.j_2 colors, final kotlin.jvm.functions.Function1 announcement, final s.d_2 dismissLabel, I_2 isFocused, s_2 showSwipeHint, boolean TextView) {
        swipeHoriz.startRestartGroup(53695811);
        // Compose change-tracking bits for the parameters
        int dirty = (onClick & 6) == 0 ? (swipeHoriz.changed(modifier) ? 4 : 2) | onClick : onClick;
        int stateFlags;
        s_2 state;
        if ((onDismiss & 2) == 0) {
            state = showSwipeHint;
            if (swipeHoriz.changed(showSwipeHint)) {
                stateFlags = 32;
            } else {
                stateFlags = 16;
            }
        } else {
            state = showSwipeHint;
            stateFlags = 16;
        }
        int dirty1 = dirty | stateFlags;
        int paddingDefault = onDismiss & 4;
        I_2 padding;
        if (paddingDefault != 0) {
            dirty1 |= 0x180;
            padding = isFocused;
        } else if ((onClick & 0x180) == 0) {
            padding = isFocused;
            dirty1 |= swipeHoriz.changed(isFocused) ? 256 : 128;
        } else {
            padding = isFocused;
        }
        int dirty2 = dirty1 | 0x2cb0c00 | (swipeHoriz.changedInstance(announcement) ? 536870912 : 268435456);
        O.f_2 alignment;
        n.h_2 effect;
        o.j_2 behavior;
        if (swipeHoriz.shouldExecute((0x12492493 & dirty2) != 306783378, dirty2 & 1)) {
            swipeHoriz.startDefaults();
            int dirty3;
            if ((onClick & 1) != 0 && !swipeHoriz.getDefaultsInvalid()) {
                swipeHoriz.skipToGroupEnd();
                dirty3 = ((onDismiss & 2) != 0 ? dirty2 & ~0x70 : dirty2) & 0xf1c7ffff;
                alignment = contentPadding;
                effect = shapes;
                behavior = colors;
            } else {
                if ((onDismiss & 2) != 0) {
                    state = u_2.a(0, swipeHoriz, 3);
                    dirty2 &= ~0x70;
                }
                if (paddingDefault != 0) {
                    float zero = 0;
                    padding = new I_2(zero, zero, zero, zero);
                }
                alignment = androidx.compose.ui.Alignment.Companion.getStart();
                l.s_2 decay = Z_2.a(swipeHoriz);
                boolean decayChanged = swipeHoriz.changed(decay);
                Object remembered = swipeHoriz.rememberedValue();
                if (decayChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    remembered = new o.j_2(decay);
                    swipeHoriz.updateRememberedValue(remembered);
                }
                behavior = (o.j_2) remembered;
                effect = Q_2.a(swipeHoriz);
                dirty3 = dirty2 & 0xf1c7ffff;
                TextView = true;
            }
            swipeHoriz.endDefaults();
            s0.e_2.d(dirty3 & 0xe | 0x6000 | dirty3 & 0x70 | dirty3 & 0x380 | 0x30180c00, 6 | dirty3 >> 18 & 0x1c00, swipeHoriz, alignment, modifier, effect,
                    behavior, announcement, dismissLabel, padding, state, TextView);
        } else {
            swipeHoriz.skipToGroupEnd();
            alignment = contentPadding;
            effect = shapes;
            behavior = colors;
        }
        C0_2 endRestartGroup = swipeHoriz.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.d = new b_2(modifier, state, padding, dismissLabel, alignment, behavior, TextView, effect, announcement, onClick, onDismiss);
        }
    }

    public static final void AnnouncementList(final androidx.compose.ui.Modifier modifier, final v.s_2 state, final v.c_2 intervals, final I_2 dismissState, final o.j_2 colors, final boolean reverse, final n.h_2 shapes, final s.d_2 typography, final s.b_2 spacing, final kotlin.jvm.functions.Function1 dismissLabel, androidx.compose.runtime.Composer swipeHoriz, final int onClick, final int onDismiss) {
        swipeHoriz.startRestartGroup(708740370);
        // Compose change-tracking bits for the parameters
        int dirty;
        if ((onClick & 6) == 0) {
            dirty = (swipeHoriz.changed(modifier) ? 4 : 2) | onClick;
        } else {
            dirty = onClick;
        }
        if ((onClick & 0x30) == 0) {
            dirty |= swipeHoriz.changed(state) ? 32 : 16;
        }
        if ((onClick & 0x180) == 0) {
            dirty |= ((onClick & 0x200) == 0 ? swipeHoriz.changed(intervals) : swipeHoriz.changedInstance(intervals)) ? 256 : 128;
        }
        if ((onClick & 0xc00) == 0) {
            dirty |= swipeHoriz.changed(dismissState) ? 2048 : 1024;
        }
        if ((onClick & 0x6000) == 0) {
            dirty |= swipeHoriz.changed(false) ? 16384 : 8192;
        }
        if ((onClick & 0x30000) == 0) {
            dirty |= swipeHoriz.changed(true) ? 131072 : 65536;
        }
        if ((onClick & 0x180000) == 0) {
            dirty |= swipeHoriz.changed(colors) ? 1048576 : 524288;
        }
        if ((onClick & 0xc00000) == 0) {
            dirty |= swipeHoriz.changed(reverse) ? 8388608 : 4194304;
        }
        if ((onClick & 0x6000000) == 0) {
            dirty |= swipeHoriz.changed(shapes) ? 67108864 : 33554432;
        }
        if ((onClick & 0x30000000) == 0) {
            dirty |= swipeHoriz.changed(typography) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((onDismiss & 6) == 0) {
            dirty1 = onDismiss | (swipeHoriz.changed(spacing) ? 4 : 2);
        } else {
            dirty1 = onDismiss;
        }
        if ((onDismiss & 0x30) == 0) {
            dirty1 |= swipeHoriz.changedInstance(dismissLabel) ? 32 : 16;
        }
        if (swipeHoriz.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x13) != 18, dirty & 1)) {
            swipeHoriz.startDefaults();
            if ((onClick & 1) != 0 && !swipeHoriz.getDefaultsInvalid()) {
                swipeHoriz.skipToGroupEnd();
            }
            swipeHoriz.endDefaults();
            int shifted = dirty >> 3;
            int stateBits = shifted & 0xe;
            int contentBits = stateBits | dirty1 & 0x70;
            g0_2 latestContent = C.b_2.C(dismissLabel, swipeHoriz);
            int providerChanged = (contentBits & 0xe ^ 6) > 4 && swipeHoriz.changed(state) || (contentBits & 6) == 4 ? 1 : 0;
            Object rememberedValue = swipeHoriz.rememberedValue();
            c0_2 empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (providerChanged != 0 || rememberedValue == empty) {
                h5 contentLambda = new h5(latestContent, 14);
                c0_2 mutationPolicy = c0_2.l;
                A0.g_2 snapshotValue = Y0_2.a;
                Class<c1_2> type = c1_2.class;
                J_2 contentState = new J_2(contentLambda, mutationPolicy);
                Y_2 providerLambda = new Y_2(contentState, 8, state);
                J_2 providerState = new J_2(providerLambda, mutationPolicy);
                rememberedValue = new F3.i_2(0, 2, type, providerState, "value", "getValue()Ljava/lang/Object;");
                swipeHoriz.updateRememberedValue(rememberedValue);
            }
            F3.i_2 itemProvider = (F3.i_2) rememberedValue;
            int semanticsBits = stateBits | dirty >> 9 & 0x70;
            int semanticsChanged = ((semanticsBits & 0xe ^ 6) > 4 && swipeHoriz.changed(state) || (semanticsBits & 6) == 4 ? 1 : 0)
                    | ((semanticsBits & 0x70 ^ 0x30) > 32 && swipeHoriz.changed(false) || (semanticsBits & 0x30) == 32 ? 1 : 0);
            Object rememberedValue2 = swipeHoriz.rememberedValue();
            if (semanticsChanged != 0 || rememberedValue2 == empty) {
                rememberedValue2 = new v.u_2(state);
                swipeHoriz.updateRememberedValue(rememberedValue2);
            }
            v.u_2 semanticState = (v.u_2) rememberedValue2;
            Object rememberedValue3 = swipeHoriz.rememberedValue();
            if (rememberedValue3 == empty) {
                rememberedValue3 = C.b_2.m(swipeHoriz);
                swipeHoriz.updateRememberedValue(rememberedValue3);
            }
            B_2 coroutineScope = (B_2) rememberedValue3;
            A_2 providedValue = (A_2) swipeHoriz.consume(d0_2.g);
            y_2 observer = !((Boolean) swipeHoriz.consume(d0_2.v)).booleanValue() ? T_2.a : null;
            int dirty2 = dirty & 0x7fff0 | dirty1 << 18 & 0x380000 | dirty >> 6 & 0x1c00000;
            boolean stateChanged = (dirty2 & 0x70 ^ 0x30) > 32 && swipeHoriz.changed(state) || (dirty2 & 0x30) == 32;
            boolean inputsChanged = ((dirty2 & 0x380 ^ 0x180) > 256 && swipeHoriz.changed(intervals) || (dirty2 & 0x180) == 256) | stateChanged
                    | ((dirty2 & 0x1c00 ^ 0xc00) > 2048 && swipeHoriz.changed(dismissState) || (dirty2 & 0xc00) == 2048)
                    | ((0xe000 & dirty2 ^ 0x6000) > 16384 && swipeHoriz.changed(false) || (dirty2 & 0x6000) == 16384)
                    | ((0x70000 & dirty2 ^ 0x30000) > 131072 && swipeHoriz.changed(true) || (dirty2 & 0x30000) == 131072)
                    | ((dirty2 & 0x380000 ^ 0x180000) > 1048576 && swipeHoriz.changed(spacing) || (dirty2 & 0x180000) == 1048576);
            boolean policyChanged = ((dirty2 & 0x1c00000 ^ 0xc00000) > 8388608 && swipeHoriz.changed(typography) || (dirty2 & 0xc00000) == 8388608) | inputsChanged
                    | swipeHoriz.changed(providedValue);
            Object rememberedValue4 = swipeHoriz.rememberedValue();
            Object rememberedPolicy;
            if (!policyChanged && rememberedValue4 != empty) {
                rememberedPolicy = rememberedValue4;
            } else {
                rememberedPolicy = new l_2(state, dismissState, itemProvider, intervals, typography, spacing, coroutineScope, providedValue, observer);
                swipeHoriz.updateRememberedValue(rememberedPolicy);
            }
            l_2 measurePolicy = (l_2) rememberedPolicy;
            U_2 scrollOrientation = U_2.Vertical;
            androidx.compose.ui.Modifier semantics;
            if (reverse) {
                swipeHoriz.startReplaceGroup(27343139);
                int changed = ((stateBits ^ 6) <= 4 || !swipeHoriz.changed(state)) && (shifted & 6) != 4 ? 0 : 1;
                Object rememberedValue5 = swipeHoriz.rememberedValue();
                if (changed != 0 || rememberedValue5 == empty) {
                    rememberedValue5 = new v.d_2(state);
                    swipeHoriz.updateRememberedValue(rememberedValue5);
                }
                semantics = androidx.compose.foundation.lazy.layout.a_2.a((v.d_2) rememberedValue5, state.n_3, scrollOrientation);
                swipeHoriz.endReplaceGroup();
            } else {
                swipeHoriz.startReplaceGroup(27639344);
                swipeHoriz.endReplaceGroup();
                semantics = androidx.compose.ui.Modifier.Companion;
            }
            x_2.a(itemProvider,
                    androidx.compose.foundation.a_2.g(androidx.compose.foundation.lazy.layout.a_2.b(modifier.a(state.k).a(state.l),
                    itemProvider, semanticState, scrollOrientation, reverse).a(semantics).a(state.m.i_3), state, scrollOrientation, reverse, colors, state.f, false, shapes), state.o_3, measurePolicy, swipeHoriz, 0);
        } else {
            swipeHoriz.skipToGroupEnd();
        }
        C0_2 endRestartGroup = swipeHoriz.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.d = new v.i_2(modifier, state, intervals, dismissState, colors, reverse, shapes, typography, spacing, dismissLabel, onClick, onDismiss);
        }
    }
}
