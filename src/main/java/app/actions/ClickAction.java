package app.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click action of one list entry: hands the entry's key to the select callback. kind 3 is the only
 * form built.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ClickAction implements Function0 {
    public final Object callback;
    public final int kind;
    public final Object argument;

    public ClickAction(Object callback, int kind, Object argument) {
        this.callback = callback;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        ((Function1) this.callback).invoke(this.argument);
        return Unit.INSTANCE;
    }
}
