/*
 * Holds the arguments of SettingsScreenKt.OptionsRow so that h can call it with them. h casts its
 * first argument to C.u_2, ignores its second and returns a3.n_2.a.
 */
package app.player;

public final class ContentRecomposer implements p3.e_2 {
    public final int style;
    public final boolean isEnabled;
    public final T.t_2 startFocus;
    public final T.t_2 endFocus;
    public final float elevation;
    public final p3.c_2 onValueChange;
    public final int changed;

    public ContentRecomposer(int style, boolean isEnabled, T.t_2 startFocus, T.t_2 endFocus, float elevation, p3.c_2 onValueChange, int changed) {
        this.style = style;
        this.isEnabled = isEnabled;
        this.startFocus = startFocus;
        this.endFocus = endFocus;
        this.elevation = elevation;
        this.onValueChange = onValueChange;
        this.changed = changed;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        C.u_2 composer = (C.u_2) obj;
        // The `changed | 1` sets the lowest bit before C.b_2.G sees the value: 6 becomes 7, while
        // 7 stays 7.
        SettingsScreenKt.OptionsRow(this.style, this.isEnabled, this.startFocus, this.endFocus, this.elevation, this.onValueChange, composer, C.b_2.G(this.changed | 1));
        return a3.n_2.a;
    }
}
