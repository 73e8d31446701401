package app.player;

import app.aerial.uhd.GlassEnabledState;
import app.ui.ArtworkLoaderCoroutine;

public final class PressableContent implements p3.g_2 {
    public final T.t_2 theme;
    public final BingEntry item;
    public final v.s_2 scope;
    public final C.g0_2 stateA;
    public final C.g0_2 stateB;
    public final C.g0_2 selectedState;

    public PressableContent(T.t_2 theme, BingEntry item, v.s_2 scope, C.g0_2 stateA, C.g0_2 stateB, C.g0_2 selectedState) {
        this.theme = theme;
        this.item = item;
        this.scope = scope;
        this.stateA = stateA;
        this.stateB = stateB;
        this.selectedState = selectedState;
    }

    /**
     * Preview tile for one BingEntry, marked selected when selectedState holds an entry with the
     * same date.
     */
    @Override
    public final Object j(Object pressableScopeArg, Object stateArg, Object composerArg, Object changedArg) {
        s.k_2 pressableScope = (s.k_2)pressableScopeArg;
        GlassEnabledState state = (GlassEnabledState)stateArg;
        C.u_2 composer = (C.u_2)composerArg;
        q3.j_2.e(pressableScope, "$this$Pressable");
        q3.j_2.e(state, "state");
        Boolean enabled = state.getEnabled();
        boolean condition = composer.h(state) | composer.f(this.theme);
        Object next = composer.P();
        Object emptyMarker = C.n_2.a;
        // The artwork coroutine is rebuilt only when state or theme changes. Otherwise the stored
        // one is reused.
        if(condition || next == ((C.c0_2)emptyMarker)) {
            next = new ArtworkLoaderCoroutine(state, this.theme, this.stateA, null, 7);
            composer.l0(next);
        }

        C.b_2.f(composer, enabled, (p3.e_2)next);
        BingEntry item = this.item;
        String thumbnail = item.thumbnail;
        String date = item.date;
        
        boolean condition2 = composer.f(item);
        Object loader = composer.P();
        // The loader is rebuilt only when item changes.
        if(condition2 || loader == ((C.c0_2)emptyMarker)) {
            loader = new C.u0_2(2, item);
            composer.l0(loader);
        }

        V.h_2 content = SettingsScreenKt.rememberPreviewState(thumbnail,this.scope,date, (p3.a_2)loader,composer,0);
        C.c1_2 selectedState = this.selectedState;
        if(content == null) {
            // Fall back to the last loaded image only while this entry is the selected one
            content = (V.h_2)this.stateB.getValue();
            BingEntry selected = (BingEntry)selectedState.getValue();
            // With nothing selected the compared date is null, so a null content stays null for
            // any non-null entry date.
            if(!q3.j_2.a(((selected != null) ? selected.date : null), date)) {
                content = null;
            }
        }

        boolean enabledFlag = state.getEnabled();
        BingEntry selectedEntry = (BingEntry)selectedState.getValue();
        // Selection uses the same date test as the fallback above. The pressed argument is always
        // false here.
        SettingsScreenKt.StatusIndicator(content, enabledFlag, q3.j_2.a(((selectedEntry != null) ? selectedEntry.date : null), date), false, composer, 0, 8);
        return a3.n_2.a;
    }
}
