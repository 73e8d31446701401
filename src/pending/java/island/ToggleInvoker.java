/*
 * Calls a boolean callback when invoked, and the constructor's argument order chooses how:
 * callback first gives variant 0, value first gives variant 1.
 */
package island;

import app.peltedex.AppSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleInvoker implements Function0 {
    public final boolean value;
    public final int variant;
    public final Function1 callback;

    public ToggleInvoker(Function1 c, boolean v) {
        this.variant = 0;
        this.value = v;
        this.callback = c;
    }

    public ToggleInvoker(boolean v, Function1 c) {
        this.variant = 1;
        this.value = v;
        this.callback = c;
    }

    @Override
    public final Object invoke() {
        final int variant = this.variant;
        final Unit instance = Unit.INSTANCE;
        switch (variant) {
            default: {
                final AppSettings settingsInstance = AppSettings.settingsInstance;
                // Variant 1 passes the value only when it differs from AppSettings.getPinSet(), so
                // asking for the current value again makes no call.
                if (AppSettings.getPinSet() != this.value) {
                    this.callback.invoke(this.value);
                }
                break;
            }
            case 0: {
                final Function1 callback = this.callback;
                // Variant 0 always passes the negated value; for example, constructed with true,
                // it calls back with false.
                callback.invoke(true ^ this.value);
                break;
            }
        }
        return instance;
    }
}
