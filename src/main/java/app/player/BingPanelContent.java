package app.player;

/**
 * Forwards its stored arguments to BingSettingsKt.intervalOptions. o1 is ignored, and the change
 * value comes from flags with its low bit forced on.
 */
public final class BingPanelContent implements p3.e_2 {
    public final int selectedIndex;
    public final boolean enabled;
    public final p3.a_2 onClick;
    public final T.t_2 icon;
    public final p3.c_2 onSelect;
    public final int flags;
    public final int extraFlags;

    public BingPanelContent(int selectedIndex, boolean enabled, p3.a_2 onClick, T.t_2 icon, p3.c_2 onSelect, int flags,
            int extraFlags) {
        this.selectedIndex = selectedIndex;
        this.enabled = enabled;
        this.onClick = onClick;
        this.icon = icon;
        this.onSelect = onSelect;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object h(Object o, Object o1) {
        C.u_2 composer = (C.u_2) o;
        int changed = C.b_2.G(flags | 1);
        BingSettingsKt.intervalOptions(this.selectedIndex, enabled, onClick, icon, onSelect, composer, changed,
                this.extraFlags);
        return a3.n_2.a;
    }
}
