package aerial.sources;

import android.view.KeyEvent;

/**
 * Handles a key event before the window it was sent to sees it.
 */
public interface ImageRequest {
    /** True when the key was consumed and the window must not get it. */
    boolean handleKeyEvent(KeyEvent event);
}
