package app.browse;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Retry button of a catalogue screen: adds one to the reload counter, which the screen's loader
 * is keyed on, so the load runs again. kind 12 is the only kind built.
 */
public final class StateAction implements Function0 {
    public final MutableState counter;
    public final int kind;

    public StateAction(MutableState counter, int kind) {
        this.counter = counter;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.counter.setValue(((Number) this.counter.getValue()).intValue() + 1);
        return Unit.INSTANCE;
    }
}
