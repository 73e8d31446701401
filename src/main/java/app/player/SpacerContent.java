package app.player;

/**
 * The changed constructor argument is ignored. The flag word is always G(7).
 */
public final class SpacerContent implements p3.e_2 {
    public final float size;

    public SpacerContent(float size, int changed) {
        this.size = size;
    }

    @Override
    public final Object h(Object composerArg, Object changedArg) {
        C.u_2 composer = (C.u_2)composerArg;
        int changed = C.b_2.G(7);
        SettingsScreenKt.HomeAvatar(this.size, composer, changed);
        return a3.n_2.a;
    }
}
