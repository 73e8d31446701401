/*
 * Zero-argument action bound to one int. Invoking it boxes argument with Integer.valueOf, passes
 * it to callback, then returns Unit.
 */
package app.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexedInvoker implements Function0 {
    public final Function1 callback;
    public final int argument;
    /**
     * Chooses the switch branch: 0 takes case 0, and every other value takes the default branch.
     */
    public final int mode;

    public IndexedInvoker(Function1 callback, int argument, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.argument = argument;
    }

    // Both modes pass the stored argument to the callback.
    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                Function1 function1 = this.callback;
                function1.invoke(Integer.valueOf(this.argument));
                return Unit.INSTANCE;
            default:
                Function1 function12 = this.callback;
                function12.invoke(Integer.valueOf(this.argument));
                return Unit.INSTANCE;
        }
    }
}
