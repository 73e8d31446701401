package app.wallpaper;

/**
 * Forwards one key press, together with the states captured at construction, to onKeyPressed and
 * returns unit.
 */
public final class ResetAction implements kotlin.jvm.functions.Function0 {
    public final char key;
    public final androidx.compose.runtime.MutableState input;
    public final PinController controller;
    public final kotlin.jvm.functions.Function0 onComplete;
    public final androidx.compose.runtime.MutableState error;
    public final androidx.compose.runtime.MutableState shake;
    public final androidx.compose.runtime.MutableState attempts;

    /**
     * The argument order differs from the field order: states 2, 3 and 4 become error, shake and
     * attempts.
     */
    public ResetAction(char c, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3,
            androidx.compose.runtime.MutableState mutableState4, PinController pinController, kotlin.jvm.functions.Function0 function0) {
        this.key = c;
        this.input = mutableState;
        this.controller = pinController;
        this.onComplete = function0;
        this.error = mutableState2;
        this.shake = mutableState3;
        this.attempts = mutableState4;
    }

    @Override
    public final Object invoke() {
        androidx.compose.runtime.MutableState mutableState = this.shake;
        androidx.compose.runtime.MutableState mutableState2 = this.attempts;
        PinScreenKt.onKeyPressed(this.key, this.input, this.error, mutableState, mutableState2, this.controller,
                this.onComplete);
        return kotlin.Unit.INSTANCE;
    }
}
