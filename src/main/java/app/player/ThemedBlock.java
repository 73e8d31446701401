package app.player;

/**
 * Calls TitledSection again with the stored state, index and spacing.
 */
public final class ThemedBlock implements p3.e_2 {
    public final PhoneLink state;
    public final int index;
    public final float spacing;
    public final int changedFlags;

    public ThemedBlock(PhoneLink state, int index, float spacing, int changedFlags) {
        this.state = state;
        this.index = index;
        this.spacing = spacing;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object h(Object o1, Object o2) {
        C.u_2 composer = (C.u_2) o1;
        ((Integer) o2).intValue();
        // Forces the lowest bit on before G, so changedFlags 4 becomes 5.
        int flags = C.b_2.G(changedFlags | 1);
        DestinationScreens.TitledSection(state, index, spacing, composer, flags);
        return a3.n_2.a;
    }
}
