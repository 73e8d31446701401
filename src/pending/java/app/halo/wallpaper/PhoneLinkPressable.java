/*
 * Supplies the content of a pressable thumbnail for one BingEntry. It receives the pressable
 * scope, a GlassToggleState, the composer and the change bits, and runs an effect tied to the
 * state's enabled flag. It then builds a remembered click action, loads an image through
 * HomeScreens.titleWithState and draws it with HomeScreens.mediaThumbnail. Three state holders
 * from outside are shared: isPressed goes to the effect, while fallbackQrCode and
 * selectedPhoneLink decide which image is shown and whether this entry counts as selected.
 */
package app.halo.wallpaper;

import C.c1_2;

import app.frost.GlassToggleState;
import island.SessionPlayer;

public final class PhoneLinkPressable implements p3.g_2 {
    public final T.t_2 interactionSource;
    public final BingEntry phoneLink;
    public final v.s_2 coroutineScope;
    public final C.g0_2 isPressed;
    public final C.g0_2 fallbackQrCode;
    public final C.g0_2 selectedPhoneLink;

    public PhoneLinkPressable(T.t_2 interactionSource, BingEntry phoneLink, v.s_2 coroutineScope, C.g0_2 isPressed, C.g0_2 fallbackQrCode,
            C.g0_2 selectedPhoneLink) {
        this.interactionSource = interactionSource;
        this.phoneLink = phoneLink;
        this.coroutineScope = coroutineScope;
        this.isPressed = isPressed;
        this.fallbackQrCode = fallbackQrCode;
        this.selectedPhoneLink = selectedPhoneLink;
    }

    @Override
    public final Object j(Object obj, Object obj2, Object obj3, Object obj4) {
        s.k_2 pressableScope = (s.k_2) obj;
        GlassToggleState state = (GlassToggleState) obj2;
        C.u_2 composer = (C.u_2) obj3;
        int intValue = ((Number) obj4).intValue();
        q3.j_2.e(pressableScope, "$this$Pressable");
        q3.j_2.e(state, "state");
        if ((intValue & 0x30) == 0) {
            intValue |= ((intValue & 0x40) == 0 ? composer.f(state) : composer.h(state)) ? 32 : 16;
        }
        if (composer.S(intValue & 1, (intValue & 0x91) != 144)) {
            Boolean pressedKey = state.getEnabledState();
            // changed is true when the caller's bits mark state as changed (0x70 equals 32), or
            // when bit 0x40 is set and h(state) reports a change. Together with
            // f(interactionSource), it decides whether the effect is rebuilt.
            boolean changed = (intValue & 0x70) == 32 || (intValue & 0x40) != 0 && composer.h(state);
            T.t_2 contentStyle = this.interactionSource;
            boolean changedInstance = composer.f(contentStyle) | changed;
            Object rememberedValue = composer.P();
            C.c0_2 empty = C.n_2.a;
            // empty means nothing has been remembered yet, so the first composition always creates
            // the SessionPlayer.
            if (changedInstance || rememberedValue == empty) {
                SessionPlayer effect = new SessionPlayer(state, contentStyle, isPressed, null, 6);
                composer.l0(effect);
                rememberedValue = effect;
            }
            C.b_2.f(composer, pressedKey, (p3.e_2) rememberedValue);
            BingEntry bingEntry = this.phoneLink;
            String str = bingEntry.thumbnail;
            String str2 = bingEntry.date;
            boolean changedInstance2 = composer.f(bingEntry);
            Object rememberedValue2 = composer.P();
            if (changedInstance2 || rememberedValue2 == empty) {
                rememberedValue2 = new C.u0_2(2, bingEntry);
                composer.l0(rememberedValue2);
            }
            p3.a_2 onClick = (p3.a_2) rememberedValue2;
            V.g_2 titleWithState = HomeScreens.titleWithState(str, coroutineScope, str2, onClick, composer, 0);
            c1_2 selected = selectedPhoneLink;
            // Fall back to the stored image only while this entry is the selected one.
            if (titleWithState == null) {
                titleWithState = (V.g_2) fallbackQrCode.getValue();
                BingEntry selectedEntry = (BingEntry) selected.getValue();
                // Entries are matched by date only, so any entry that shares the selected entry's
                // date counts as selected, both here and for the selected flag below.
                if (!q3.j_2.a(selectedEntry != null ? selectedEntry.date : null, str2)) {
                    titleWithState = null;
                }
            }
            boolean z2 = state.getEnabledState();
            BingEntry bingEntry3 = (BingEntry) selected.getValue();
            HomeScreens.mediaThumbnail(titleWithState, z2, q3.j_2.a(bingEntry3 != null ? bingEntry3.date : null, str2), false, composer, 0, 8);
        } else {
            composer.V();
        }
        return a3.n_2.a;
    }
}
