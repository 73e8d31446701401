/*
 * Adapts the two-argument h call to LocalSaverComposables.sourceButton, passing along a title, an
 * icon, an enabled flag, four callbacks and two ints captured at construction.
 */
package app.halo.wallpaper;

import app.theme.Icon;

public final class LocalSaverSourceContent implements p3.e_2 {

    public final Icon icon;
    public final String title;
    public final boolean enabled;

    public final T.t_2 state;
    public final T.t_2 onPick;
    public final T.t_2 onClear;
    public final p3.a_2 onResult;
    public final T.t_2 onCancel;
    public final int mask;
    public final int requestCode;

    public LocalSaverSourceContent(String str,
            Icon icon, T.t_2 contentStyle,
            boolean z4, T.t_2 contentStyle2,
            T.t_2 contentStyle3, T.t_2 contentStyle4,
            p3.a_2 function0, int i5, int i7) {
        this.title = str;
        this.icon = icon;
        this.state = contentStyle;
        this.enabled = z4;

        this.onPick = contentStyle2;
        this.onClear = contentStyle3;
        this.onCancel = contentStyle4;
        this.onResult = function0;
        this.mask = i5;
        this.requestCode = i7;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        C.u_2 composer = (C.u_2) obj;
        ((Integer) obj2).getClass();
        // Sets the lowest bit of mask before C.b_2.E, e.g. mask 6 becomes 7 and mask 7 stays 7;
        // requestCode is passed along unchanged as the final argument.
        int E = C.b_2.E(mask | 1);
        LocalSaverComposables.sourceButton(this.title, this.icon,
                this.state, this.enabled, this.onPick,
                this.onClear, this.onCancel,
                this.onResult, composer, E, requestCode);
        return a3.n_2.a;
    }
}
