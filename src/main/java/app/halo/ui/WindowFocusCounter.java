/*
 * Counts window focus gains in a Compose state, so readers of that state see a new value each time
 * the window regains focus; losing focus changes nothing.
 */
package app.halo.ui;

import android.view.ViewTreeObserver;
import androidx.compose.runtime.MutableState;

/** Increments a counter each time the window gains focus. */
public final class WindowFocusCounter implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final MutableState counter;

    public WindowFocusCounter(MutableState counter) {
        this.counter = counter;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            MutableState counter = this.counter;
            counter.setValue(Integer.valueOf(((Number) counter.getValue()).intValue() + 1));
        }
    }
}
