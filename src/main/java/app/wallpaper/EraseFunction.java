package app.wallpaper;

/**
 * Function object for PinPanel's erase.
 */
public final class EraseFunction extends q3.h_2 implements p3.a_2 {
    public final C.g0_2 pinState;

    public EraseFunction(C.g0_2 pinState) {
        super(0, q3.i_2.class, "erase", "PinPanel$erase(Landroidx/compose/runtime/MutableState;)V", 0);
        this.pinState = pinState;
    }

    @Override
    public final Object b() {
        C.g0_2 pinState = this.pinState;
        // Each call passes the stored text through y3.i_2.D with 1.
        pinState.setValue(y3.i_2.D((String) pinState.getValue(), 1));
        return a3.n_2.a;
    }
}
