package app.wallpaper;

/**
 * Writes the text and value into their states.
 */
public final class ApplyStateTask implements kotlin.jvm.functions.Function0 {
    public final String text;
    public final int value;
    public final androidx.compose.runtime.MutableState textState;
    public final androidx.compose.runtime.MutableState valueState;
    public final androidx.compose.runtime.MutableState flagState;

    public ApplyStateTask(String str, int i, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3) {
        this.text = str;
        this.value = i;
        this.textState = mutableState;
        this.valueState = mutableState2;
        this.flagState = mutableState3;
    }

    @Override
    public final Object invoke() {
        this.textState.setValue(this.text);
        this.valueState.setValue(Integer.valueOf(this.value));
        // The flag is cleared only after both states hold the new values.
        HomeScreenKt.writeFlag(this.flagState, false);
        return kotlin.Unit.INSTANCE;
    }
}
