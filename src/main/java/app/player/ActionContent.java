package app.player;

/**
 * One holder for four settings sections, chosen by kind.
 */
public final class ActionContent implements p3.e_2 {
    public final int kind;
    public final int changed;
    public final boolean flag;
    public final a3.c_2 action;

    // Always selects the option group variant; the last argument is not used
    public ActionContent(int changed, boolean flag, p3.c_2 action, int kind) {
        this.kind = 2;
        this.changed = changed;
        this.flag = flag;
        this.action = action;
    }

    @Override
    public final Object h(Object composerArg, Object changedArg) {
        int kind = this.kind;
        // Kinds 0-2 need action to be a p3.c_2. Any other kind needs a p3.a_2, otherwise the cast
        // throws.
        switch (kind) {
            case 0: {
                p3.c_2 action = (p3.c_2)this.action;
                C.u_2 composer = (C.u_2)composerArg;
                int flags = C.b_2.G(this.changed | 1);
                SettingsScreenKt.LocalSaverSection(this.flag, action, composer, flags);
                return a3.n_2.a;
            }
            case 1: {
                p3.c_2 action = (p3.c_2)this.action;
                C.u_2 composer = (C.u_2)composerArg;
                int flags = C.b_2.G(this.changed | 1);
                SettingsScreenKt.OnlineSaverSection(this.flag, action, composer, flags);
                return a3.n_2.a;
            }
            case 2: {
                p3.c_2 action = (p3.c_2)this.action;
                C.u_2 composer = (C.u_2)composerArg;
                // In this case changed is passed as OptionGroup's first argument, and the flag
                // word is built from a constant 1.
                int flags = C.b_2.G(1);
                SettingsScreenKt.OptionGroup(this.changed, this.flag, action, composer, flags);
                return a3.n_2.a;
            }
            default: {
                p3.a_2 action = (p3.a_2)this.action;
                C.u_2 composer = (C.u_2)composerArg;
                int flags = C.b_2.G(this.changed | 1);
                SettingsScreenKt.AlbumPicker(this.flag, action, composer, flags);
                return a3.n_2.a;
            }
        }
    }

    /**
     * Unlike the other constructor, this one keeps kind as given.
     */
    public ActionContent(boolean flag, a3.c_2 action, int changed, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.action = action;
        this.changed = changed;
    }
}
