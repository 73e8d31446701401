/*
 * Wraps a one-argument callback and a stored int, so that a no-argument call forwards that int,
 * boxed as an Integer, to the callback and returns Unit.
 */
package app.halo.wallpaper;

import core.Unit;
import functions.Function0;
import functions.Function1;

public final class IndexClickAction implements Function0 {
    public final int mode;
    public final Function1 callback;
    public final int value;

    public IndexClickAction(Function1 callback, int value, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Every mode, including unknown ones, makes the same forwarding call.
        switch (this.mode) {
            case 0:
                Integer num = this.value;
                this.callback.invoke(num);
                break;
            default:
                Integer boxedValue = this.value;
                this.callback.invoke(boxedValue);
                break;
        }
        return Unit.INSTANCE;
    }
}
