package app.wallpaper;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InitStateAction implements Function0 {
    public final String $name;
    public final int $number;
    public final MutableState $sourceState;
    public final MutableState $numberState;
    public final MutableState $trigger;

    public InitStateAction(String name, int number, MutableState sourceState, MutableState numberState, MutableState trigger) {
        this.$name = name;
        this.$number = number;
        this.$sourceState = sourceState;
        this.$numberState = numberState;
        this.$trigger = trigger;
    }

    @Override
    public final Object invoke() {
        // The name and number are written before the trigger flag is cleared through
        // ScreenKt.setFlag, so both values are set by the time the flag changes.
        this.$sourceState.setValue(this.$name);
        this.$numberState.setValue(Integer.valueOf(this.$number));
        ScreenKt.setFlag(this.$trigger, false);
        return Unit.INSTANCE;
    }
}
