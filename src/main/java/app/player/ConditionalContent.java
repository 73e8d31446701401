package app.player;

public final class ConditionalContent implements p3.e_2 {
    public final int mode;
    public final p3.c_2 callback;
    public final int argument;

    public ConditionalContent(p3.c_2 callback, int argument, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.argument = argument;
    }

    /**
     * mode 0 renders ChooseWallpaperSection and any other value renders QualityPicker. Both pass
     * argument with bit 1 forced on through C.b_2.G.
     */
    @Override
    public final Object h(Object obj, Object obj2) {
        int i = this.mode;
        C.u_2 composer = (C.u_2) obj;
        switch (i) {
            case 0:
                SettingsScreenKt.ChooseWallpaperSection(this.callback, composer, C.b_2.G(this.argument | 1));
                return a3.n_2.a;
            default:
                SettingsScreenKt.QualityPicker(this.callback, composer, C.b_2.G(this.argument | 1));
                return a3.n_2.a;
        }
    }
}
