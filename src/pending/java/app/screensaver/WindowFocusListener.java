/*
 * Counts focus gains: each time the window gains focus the stored counter rises by one, and losing
 * focus leaves it unchanged.
 */
package app.screensaver;

import app.aerial.media.MutableState;

import android.view.ViewTreeObserver;

public final class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final MutableState state;

    public WindowFocusListener(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        if (z) {
            MutableState mutableState = this.state;
            // The new value is the counter read through currentIndex plus one.
            mutableState.setValue(LauncherScreensKt.currentIndex(mutableState) + 1);
        }
    }
}
