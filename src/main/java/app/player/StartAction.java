package app.player;

/**
 * Both kinds run the same dismissAndApply call with false, so kind does not change behaviour.
 */
public final class StartAction implements p3.a_2 {
    public final int kind;
    public final A3.B_2 scope;
    public final C.g0_2 state;
    public final T.t_2 themeA;
    public final T.t_2 themeB;

    public StartAction(A3.B_2 scope, C.g0_2 state, T.t_2 themeA, T.t_2 themeB, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.state = state;
        this.themeA = themeA;
        this.themeB = themeB;
    }

    @Override
    public final Object b() {
        switch (kind) {
            case 0: {
                T.t_2 themeB = this.themeB;
                SettingsScreenKt.dismissAndApply(this.scope, this.state, this.themeA, themeB, false);
                return a3.n_2.a;
            }
            default: {
                T.t_2 themeB = this.themeB;
                SettingsScreenKt.dismissAndApply(this.scope, this.state, this.themeA, themeB, false);
                return a3.n_2.a;
            }
        }
    }
}
