/*
 * Defers a boolean callback until invoked, and the kind decides how the stored flag is passed.
 * Kind 0 sends the flag inverted. Kind 1 sends it only when AppSettings does not allow effects.
 * Other kinds send it only when it differs from the current PIN setting. Each invoke returns Unit.
 */
package app.ui;

import app.family.AppSettings;

public final class BooleanDispatch implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final boolean flag;
    public final kotlin.jvm.functions.Function1 callback;

    /**
     * Builds kind 2, the PIN-comparison branch; the three-argument constructor can select any
     * kind.
     */
    public BooleanDispatch(kotlin.jvm.functions.Function1 callback, boolean flag) {
        this.kind = 2;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int kind = this.kind;
        boolean flag = this.flag;
        kotlin.jvm.functions.Function1 callback = this.callback;
        switch (kind) {
            case 0:
                // Sends the opposite of the flag, so a stored true reaches the callback as false.
                callback.invoke(Boolean.valueOf(!flag));
                return unit;
            case 1:
                AppSettings appSettings = AppSettings.INSTANCE;
                if (!AppSettings.isEffectsAllowed()) {
                    callback.invoke(Boolean.valueOf(flag));
                }
                return unit;
            default:
                AppSettings appSettings2 = AppSettings.INSTANCE;
                // Skips the callback when the setting already matches, e.g. PIN enabled and a flag
                // of true.
                if (AppSettings.isPinEnabled() != flag) {
                    callback.invoke(Boolean.valueOf(flag));
                }
                return unit;
        }
    }

    public BooleanDispatch(kotlin.jvm.functions.Function1 callback, boolean flag, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.flag = flag;
    }
}
