/*
 * Display listener that, when display 0 changes, fetches it from the DisplayManager and hands it
 * to DisplayTimer.updateDisplay; additions and removals are ignored.
 */
package app.display;

import android.hardware.display.DisplayManager;
import android.view.Display;

public final class DisplayChangeListener implements DisplayManager.DisplayListener {
    public final DisplayTimer timer;
    public final DisplayManager displayManager;

    public DisplayChangeListener(DisplayTimer timer, DisplayManager displayManager) {
        this.timer = timer;
        this.displayManager = displayManager;
    }

    @Override
    public final void onDisplayChanged(int displayId) {
        // Id 0 is Display.DEFAULT_DISPLAY, the only display whose changes are forwarded.
        if (displayId == 0) {
            Display display = this.displayManager.getDisplay(0);
            DisplayTimer.updateDisplay(this.timer, display);
        }
    }

    @Override
    public final void onDisplayAdded(int displayId) {
    }

    @Override
    public final void onDisplayRemoved(int displayId) {
    }
}
