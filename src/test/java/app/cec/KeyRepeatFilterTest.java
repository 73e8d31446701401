package app.cec;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyRepeatFilterTest {
    private static KeyEvent key(int action, long down, long at, int repeat) {
        return new KeyEvent(down, at, action, KeyEvent.KEYCODE_DPAD_DOWN, repeat);
    }

    @Test
    public void pacesHeldDpadKeysAndLetsOtherKeysThrough() {
        KeyRepeatFilter filter = new KeyRepeatFilter();
        assertFalse(filter.filterKeyEvent(key(KeyEvent.ACTION_DOWN, 1000, 1000, 0)));
        // An auto-repeat before the key repeat timeout is held back; one after it passes.
        assertTrue(filter.filterKeyEvent(key(KeyEvent.ACTION_DOWN, 1000, 1010, 1)));
        long late = 1000 + filter.repeatTimeout + filter.repeatDelay;
        assertFalse(filter.filterKeyEvent(key(KeyEvent.ACTION_DOWN, 1000, late, 2)));
        assertTrue(filter.filterKeyEvent(key(KeyEvent.ACTION_DOWN, 1000, late + 1, 3)));
        assertFalse(filter.filterKeyEvent(key(KeyEvent.ACTION_UP, 1000, late + 2, 0)));
        // A new press 20 ms after the last step is swallowed with its lift.
        assertTrue(filter.filterKeyEvent(key(KeyEvent.ACTION_DOWN, late + 20, late + 20, 0)));
        assertTrue(filter.filterKeyEvent(key(KeyEvent.ACTION_UP, late + 20, late + 30, 0)));
        assertFalse(filter.filterKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)));
    }
}
