package app.player;

import app.wallpaper2.Tab;

/**
 * Calls DestinationContent again with the stored state, tab and modifier.
 */
public final class LabelBlock implements p3.e_2 {
    public final PhoneLink state;
    public final Tab tab;
    public final O.p modifier;
    public final int changedFlags;
    public final int flags;
    public final int defaults;

    public LabelBlock(PhoneLink state, Tab tab, O.p modifier, int changedFlags, int flags, int defaults) {
        this.state = state;
        this.tab = tab;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.flags = flags;
        this.defaults = defaults;
    }

    @Override
    public final Object h(Object o1, Object o2) {
        C.u_2 composer = (C.u_2) o1;
        ((Integer) o2).getClass();
        // Here flags, not changedFlags, gets its lowest bit forced on before G; changedFlags and
        // defaults pass through unchanged.
        int updatedFlags = C.b_2.G(flags | 1);
        DestinationScreens.DestinationContent(this.state, tab, modifier, changedFlags, composer, updatedFlags, defaults);
        return a3.n_2.a;
    }
}
