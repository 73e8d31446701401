/*
 * Stores the arguments of one ScreensaverContent call and replays them from h. The first h
 * argument is cast to C.u_2, and the second is only cast-checked as an Integer. ScreensaverContent
 * receives C.b_2.E(221185) in place of that second argument.
 */
package app.wallpaper;

import app.cec.NetworkStatus;

import java.util.List;

public final class PlayerPanelContent2 implements p3.e_2 {
    public final List items;
    public final NetworkStatus networkStatus;
    public final boolean isLoading;
    public final p3.c_2 onClick;
    public final p3.c_2 onFocus;
    public final p3.c_2 onSelect;
    public final p3.c_2 onChange;
    public final O.p modifier;
    public final boolean enabled;
    public final p3.a_2 onBack;
    public final p3.a_2 onRetry;

    /**
     * Each argument passes through unchanged in the order ScreensaverContent takes it. Swapping
     * two same-typed p3.c_2 or p3.a_2 arguments still compiles but hands each function to the
     * other's parameter. The trailing int is not stored.
     */
    public PlayerPanelContent2(List list, NetworkStatus networkStatus, boolean z, p3.c_2 function1,
            p3.c_2 function12, p3.c_2 function13, p3.c_2 function14, O.p modifier, boolean z2, p3.a_2 function0,
            p3.a_2 function02, int i) {
        this.items = list;
        this.networkStatus = networkStatus;
        this.isLoading = z;
        this.onClick = function1;
        this.onFocus = function12;
        this.onSelect = function13;
        this.onChange = function14;
        this.modifier = modifier;
        this.enabled = z2;
        this.onBack = function0;
        this.onRetry = function02;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        C.u_2 composer = (C.u_2) obj;
        ((Integer) obj2).getClass();
        ScreensaverContentKt.ScreensaverContent(this.items, this.networkStatus, this.isLoading, this.onClick,
                this.onFocus, this.onSelect, this.onChange, this.modifier, this.enabled, this.onBack, this.onRetry,
                composer, C.b_2.E(221185));
        return a3.n_2.a;
    }
}
