package app.platform;

import android.view.KeyEvent;

/**
 * Takes key events for itself, as the screensaver on screen does (SourcesViewModel.SaverKeys).
 */
public interface KeyHandler {
    /** True when the key was used. */
    boolean handle(KeyEvent event);
}
