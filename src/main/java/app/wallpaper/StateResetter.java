package app.wallpaper;

/**
 * Action for one pin key that passes its digit and all pin states to onDigitEntered.
 */
public final class StateResetter implements p3.a_2 {
    public final p3.a_2 onSubmit;
    public final char digit;
    public final C.g0_2 pinState;
    public final C.g0_2 errorState;
    public final AuthStep authStep;
    public final C.g0_2 attemptState;
    public final C.g0_2 lengthState;
    public final p3.a_2 onCancel;
    public final C.g0_2 lockState;

    /**
     * The digit, authStep and callbacks are fixed here, so a key built for one authStep keeps
     * using it.
     */
    public StateResetter(char c, C.g0_2 mutableState2, C.g0_2 mutableState22, C.g0_2 mutableState23, C.g0_2 mutableState24, C.g0_2 mutableState25, AuthStep step, p3.a_2 action, p3.a_2 action2) {
        this.digit = c;
        this.onSubmit = action;
        this.pinState = mutableState2;
        this.errorState = mutableState22;
        this.authStep = step;
        this.attemptState = mutableState23;
        this.lengthState = mutableState24;
        this.onCancel = action2;
        this.lockState = mutableState25;
    }

    @Override
    public final Object b() {
        p3.a_2 action = this.onCancel;
        C.g0_2 mutableState2 = this.lockState;
        PinScreenKt.onDigitEntered(this.digit, this.pinState, this.errorState, this.attemptState, this.lengthState, mutableState2, this.authStep, this.onSubmit, action);
        return a3.n_2.a;
    }
}
