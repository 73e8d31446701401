package app.player;

/**
 * Calls ImagePreview again with the stored state and elevation.
 */
public final class IconBlock implements p3.e_2 {
    public final PhoneLink state;
    public final float elevation;
    public final int changedFlags;

    public IconBlock(PhoneLink state, float elevation, int changedFlags) {
        this.state = state;
        this.elevation = elevation;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object h(Object o1, Object o2) {
        C.u_2 composer = (C.u_2) o1;
        ((Integer) o2).intValue();
        // Forces the lowest bit on before G, so changedFlags 2 becomes 3.
        int flags = C.b_2.G(changedFlags | 1);
        DestinationScreens.ImagePreview(this.state, elevation, composer, flags);
        return a3.n_2.a;
    }
}
