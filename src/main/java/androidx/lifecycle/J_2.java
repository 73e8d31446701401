package androidx.lifecycle;

import app.orchard.tv.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * An action of the home activity that the home screen runs. Kind 2 starts the screensaver, as
 * BACK on Home does when the setting asks for it.
 */
public final class J_2 implements Function0 {
    public final MainActivity activity;
    public final int kind;

    public J_2(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.activity.startScreensaver(true);
        return Unit.INSTANCE;
    }
}
