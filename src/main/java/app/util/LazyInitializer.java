package app.util;

import android.view.Window;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Side effect run after each composition of a full-screen settings dialog: the dialog draws its
 * own background, so the window's dim behind it is turned off. A null window (content not hosted
 * in a dialog) is left alone. kind 16 is the only kind built.
 */
public final class LazyInitializer implements Function0 {
    public final int kind;
    public final Window window;

    public LazyInitializer(int kind, Window window) {
        this.kind = kind;
        this.window = window;
    }

    @Override
    public final Object invoke() {
        if (this.window != null) {
            this.window.setDimAmount(0.0f);
        }
        return Unit.INSTANCE;
    }
}
