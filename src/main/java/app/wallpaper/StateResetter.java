/*
 * Zero-argument action for one key of a PIN pad. It captures a digit together with the PIN, error,
 * attempt, length and lock state holders, the current AuthStep and two callbacks. When invoked it
 * forwards all of them to PinScreenKt.onDigitEntered. It holds no logic of its own, so what a
 * digit press does is decided entirely in onDigitEntered.
 */
package app.wallpaper;

public final class StateResetter implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 onSubmit;
    public final char digit;
    public final androidx.compose.runtime.MutableState pinState;
    public final androidx.compose.runtime.MutableState errorState;
    public final AuthStep authStep;
    public final androidx.compose.runtime.MutableState attemptState;
    public final androidx.compose.runtime.MutableState lengthState;
    public final kotlin.jvm.functions.Function0 onCancel;
    public final androidx.compose.runtime.MutableState lockState;

    public StateResetter(char c, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState22, androidx.compose.runtime.MutableState mutableState23, androidx.compose.runtime.MutableState mutableState24, androidx.compose.runtime.MutableState mutableState25, AuthStep step, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function0 action2) {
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
    public final Object invoke() {
        kotlin.jvm.functions.Function0 action = this.onCancel;
        androidx.compose.runtime.MutableState mutableState2 = this.lockState;
        // The state holders are passed in constructor order, followed by the step, onSubmit and
        // onCancel. The holders all share one type, so swapping two of them still compiles; keep
        // this order aligned with the parameters of onDigitEntered.
        PinScreenKt.onDigitEntered(this.digit, this.pinState, this.errorState, this.attemptState, this.lengthState, mutableState2, this.authStep, this.onSubmit, action);
        return kotlin.Unit.INSTANCE;
    }
}
