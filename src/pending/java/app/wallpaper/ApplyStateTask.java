/*
 * Applies a captured text and int to two mutable states in one call of b, boxing the int with
 * Integer.valueOf. It then writes false to a third state through HomeScreenKt.writeFlag, always
 * after the first two have been set.
 */
package app.wallpaper;

public final class ApplyStateTask implements p3.a_2 {
    public final String text;
    public final int value;
    public final C.g0_2 textState;
    public final C.g0_2 valueState;
    public final C.g0_2 flagState;

    public ApplyStateTask(String str, int i, C.g0_2 mutableState, C.g0_2 mutableState2, C.g0_2 mutableState3) {
        this.text = str;
        this.value = i;
        this.textState = mutableState;
        this.valueState = mutableState2;
        this.flagState = mutableState3;
    }

    @Override
    public final Object b() {
        this.textState.setValue(this.text);
        this.valueState.setValue(Integer.valueOf(this.value));
        HomeScreenKt.writeFlag(this.flagState, false);
        return a3.n_2.a;
    }
}
