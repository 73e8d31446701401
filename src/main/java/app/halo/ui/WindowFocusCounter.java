package app.halo.ui;

import android.view.ViewTreeObserver;
import app.compose.MutableState2;

/** Increments a counter each time the window gains focus. */
public final class WindowFocusCounter implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final MutableState2 counter;

    public WindowFocusCounter(MutableState2 counter) {
        this.counter = counter;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        // Focus loss is ignored, so the counter counts focus gains, not every change. The unboxing
        // needs a non-null Number.
        if (hasFocus) {
            MutableState2 counter = this.counter;
            counter.setValue(Integer.valueOf(((Number) counter.getValue()).intValue() + 1));
        }
    }
}
