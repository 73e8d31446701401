package app.wallpaper;

/**
 * Recompose body that redraws the pin screen with the values captured at construction.
 */
public final class SectionContent implements p3.e_2 {
    public final boolean enabled;
    public final boolean loading;
    public final p3.a_2 onAction;
    public final p3.a_2 onPrimary;
    public final p3.a_2 onSecondary;
    public final AuthStep authStep;

    public SectionContent(AuthStep step, p3.a_2 action, p3.a_2 action2, boolean enabled, boolean loading, p3.a_2 action3, int i) {
        this.authStep = step;
        this.onPrimary = action;
        this.onSecondary = action2;
        this.enabled = enabled;
        this.loading = loading;
        this.onAction = action3;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        C.u_2 composer = (C.u_2) obj;
        ((Integer) obj2).getClass();
        // Changed flags computed from 1 are passed to drawPinScreen on every recompose.
        int iUpdateChangedFlags = C.b_2.G(1);
        PinScreenKt.drawPinScreen(this.authStep, this.onPrimary, this.onSecondary, this.enabled, this.loading, this.onAction, composer, iUpdateChangedFlags);
        return a3.n_2.a;
    }
}
