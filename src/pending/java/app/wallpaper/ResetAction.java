/*
 * Binds one key character to a set of states, a PinController and a completion callback. b passes
 * them all to PinScreenKt.onKeyPressed and returns unit.
 */
package app.wallpaper;

public final class ResetAction implements p3.a_2 {
    public final char key;
    public final C.g0_2 input;
    public final PinController controller;
    public final p3.a_2 onComplete;
    public final C.g0_2 error;
    public final C.g0_2 shake;
    public final C.g0_2 attempts;

    /**
     * Argument order differs from field order. mutableState through mutableState4 become input,
     * error, shake and attempts, and pinController precedes function0.
     */
    public ResetAction(char c, C.g0_2 mutableState, C.g0_2 mutableState2, C.g0_2 mutableState3,
            C.g0_2 mutableState4, PinController pinController, p3.a_2 function0) {
        this.key = c;
        this.input = mutableState;
        this.controller = pinController;
        this.onComplete = function0;
        this.error = mutableState2;
        this.shake = mutableState3;
        this.attempts = mutableState4;
    }

    @Override
    public final Object b() {
        C.g0_2 mutableState = this.shake;
        C.g0_2 mutableState2 = this.attempts;
        PinScreenKt.onKeyPressed(this.key, this.input, this.error, mutableState, mutableState2, this.controller,
                this.onComplete);
        return a3.n_2.a;
    }
}
