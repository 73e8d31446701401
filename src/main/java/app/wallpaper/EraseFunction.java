/*
 * Removes the last character of the String held in pinState each time it is invoked, while
 * reporting itself as a function reference named erase.
 */
package app.wallpaper;

public final class EraseFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.runtime.MutableState pinState;

    public EraseFunction(androidx.compose.runtime.MutableState pinState) {
        super(0, kotlin.jvm.internal.Intrinsics.Kotlin.class, "erase", "PinPanel$erase(Landroidx/compose/runtime/MutableState;)V", 0);
        this.pinState = pinState;
    }

    @Override
    public final Object invoke() {
        // For example "1234" becomes "123" and an empty string stays empty; a non-String value in
        // pinState fails with ClassCastException at the cast.
        androidx.compose.runtime.MutableState pinState = this.pinState;
        // Each call passes the stored text through StringsKt.dropLast with 1.
        pinState.setValue(kotlin.text.StringsKt.dropLast((String) pinState.getValue(), 1));
        return kotlin.Unit.INSTANCE;
    }
}
