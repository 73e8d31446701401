/*
 * Seeds screen state when run and returns NoValue. It writes the stored name into the source
 * state, then the number, boxed as an Integer, into the number state, and only after both writes
 * clears the trigger flag through ScreenKt.setFlag.
 */
package app.wallpaper;

import app.compose.MutableState2;
import app.core.NoValue;
import app.functions.Action;

public final class InitStateAction implements Action {
    public final String $name;
    public final int $number;
    public final MutableState2 $sourceState;
    public final MutableState2 $numberState;
    public final MutableState2 $trigger;

    public InitStateAction(String name, int number, MutableState2 sourceState, MutableState2 numberState, MutableState2 trigger) {
        this.$name = name;
        this.$number = number;
        this.$sourceState = sourceState;
        this.$numberState = numberState;
        this.$trigger = trigger;
    }

    @Override
    public final Object invoke() {
        this.$sourceState.setValue(this.$name);
        this.$numberState.setValue(Integer.valueOf(this.$number));
        ScreenKt.setFlag(this.$trigger, false);
        return NoValue.INSTANCE;
    }
}
