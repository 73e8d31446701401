/*
 * Composable body that re-runs PinScreenKt.drawPinScreen with a fixed set of arguments captured at
 * construction. invoke does not use the flags it receives. The Integer argument is only
 * dereferenced, which throws if it is null, and the flags passed on come from C.b_2.G(1) instead.
 */
package app.wallpaper;

public final class SectionContent implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final boolean loading;
    public final kotlin.jvm.functions.Function0 onAction;
    public final kotlin.jvm.functions.Function0 onPrimary;
    public final kotlin.jvm.functions.Function0 onSecondary;
    public final AuthStep authStep;

    public SectionContent(AuthStep step, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function0 action2, boolean enabled, boolean loading, kotlin.jvm.functions.Function0 action3, int i) {
        this.authStep = step;
        this.onPrimary = action;
        this.onSecondary = action2;
        this.enabled = enabled;
        this.loading = loading;
        this.onAction = action3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        int iUpdateChangedFlags = C.b_2.G(1);
        // The arguments go to drawPinScreen in constructor order: the step, the two actions, the
        // two booleans, then the third action.
        PinScreenKt.drawPinScreen(this.authStep, this.onPrimary, this.onSecondary, this.enabled, this.loading, this.onAction, composer, iUpdateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
