package app.player;

import app.wallpaper2.Wallpaper;
import java.util.ArrayList;

public final class TabItemsContent implements p3.g_2 {
    public final ArrayList tabs;
    public final T.t_2 firstFocus;
    public final C.g0_2 selectedTab$delegate;

    public TabItemsContent(ArrayList tabs, T.t_2 firstFocus, C.g0_2 selectedTab$delegate) {
        this.tabs = tabs;
        this.firstFocus = firstFocus;
        this.selectedTab$delegate = selectedTab$delegate;
    }

    @Override
    public final Object j(Object obj, Object obj2, Object obj3, Object obj4) {
        v.h_2 lazyItemScope = (v.h_2) obj;
        int i = ((Number) obj2).intValue();
        C.u_2 composer = (C.u_2) obj3;
        int intValue = ((Number) obj4).intValue();
        // With neither bit 2 nor bit 4 set, the scope's status is filled in: 4 when
        // f(lazyItemScope) is true, else 2. The index gets the same treatment with 32 and 16.
        if ((intValue & 6) == 0) {
            intValue |= composer.f(lazyItemScope) ? 4 : 2;
        }
        if ((intValue & 48) == 0) {
            intValue |= composer.d(i) ? 32 : 16;
        }
        // 147 is 128+16+2+1. The gate gets false only when bits 2, 16 and 128 are all set.
        if (composer.S(intValue & 1, (intValue & 147) != 146)) {
            // i must be a valid index into tabs, and the element must be a Wallpaper. Otherwise
            // get or the cast throws.
            Wallpaper imageSource = (Wallpaper) this.tabs.get(i);
            composer.b0(1599135488);
            // Only the first tab receives firstFocus.
            T.t_2 focus = i == 0 ? this.firstFocus : null;
            Object rememberedValue = composer.P();
            if (rememberedValue == C.n_2.a) {
                rememberedValue = NoOpAction.INSTANCE;
                composer.l0(rememberedValue);
            }
            p3.a_2 onFocus = (p3.a_2) rememberedValue;
            boolean changed = composer.f(imageSource);
            Object rememberedValue2 = composer.P();
            // onShow and the select action are rebuilt when the wallpaper changes, so neither
            // keeps a previous tab's wallpaper.
            if (changed || rememberedValue2 == C.n_2.a) {
                rememberedValue2 = new C.u0_2(3, imageSource);
                composer.l0(rememberedValue2);
            }
            p3.a_2 onShow = (p3.a_2) rememberedValue2;
            boolean changed2 = composer.f(imageSource);
            Object rememberedValue3 = composer.P();
            if (changed2 || rememberedValue3 == C.n_2.a) {
                rememberedValue3 = new CoroutineRequest(imageSource, this.selectedTab$delegate, 1);
                composer.l0(rememberedValue3);
            }
            SettingsScreenKt.PhotoTile(imageSource, focus, onFocus, onShow, (p3.a_2) rememberedValue3, composer, 384);
            composer.p(false);
        } else {
            composer.V();
        }
        return a3.n_2.a;
    }
}
