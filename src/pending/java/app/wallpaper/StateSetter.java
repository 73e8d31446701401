/*
 * Three-argument suspend-style lambda that sets the captured Boolean state to true when invoked. f
 * ignores the scope and the packed value. It builds a fresh instance bound to the given
 * continuation, runs that instance's body n at once, and returns unit.
 */
package app.wallpaper;

public final class StateSetter extends h3.i_2 implements p3.f_2 {
    public final C.g0_2 state;

    public StateSetter(C.g0_2 mutableState2, f3.c_2 continuation) {
        super(3, continuation);
        this.state = mutableState2;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        A3.B_2 coroutineScope = (A3.B_2) obj;
        long packed = ((U.b_2) obj2).a;
        f3.c_2 continuation = (f3.c_2) obj3;
        StateSetter stateSetter = new StateSetter(this.state, continuation);
        a3.n_2 unit = a3.n_2.a;
        stateSetter.n(unit);
        return unit;
    }

    @Override
    public final Object n(Object obj) {
        S0.e_2.a0(obj);
        float timeInSeconds = HomeSettingsScreens.timeInSeconds;
        // The state is set without checking its current value, so repeated calls leave it true.
        this.state.setValue(Boolean.TRUE);
        return a3.n_2.a;
    }
}
