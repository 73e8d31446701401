/*
 * Key callback for the left and right D-pad keys that turns a key-down into a step of -1 or +1 for
 * onDirection and returns whether the event was consumed.
 */
package app.screensaver;

import android.view.KeyEvent;

public final class HorizontalKeyHandler implements p3.c_2 {
    public final boolean requireFocus;
    public final p3.c_2 onDirection;
    public final C.g0_2 focusedState;

    public HorizontalKeyHandler(boolean z, p3.c_2 function1, C.g0_2 mutableState) {
        this.requireFocus = z;
        this.onDirection = function1;
        this.focusedState = mutableState;
    }

    @Override
    public final Object a(Object obj) {
        KeyEvent keyEvent = ((f0.b_2) obj).a;
        q3.j_2.e(keyEvent, "e");
        // With requireFocus set, every key is ignored until focusedState holds true. Without it,
        // focus is never read.
        if (this.requireFocus && !((Boolean) this.focusedState.getValue()).booleanValue()) {
            return Boolean.FALSE;
        }
        int keyCode = keyEvent.getKeyCode();
        if (keyCode != 21 && keyCode != 22) {
            return Boolean.FALSE;
        }
        // Act on key-down only; left reports -1, right reports +1.
        if (S0.e_2.D(keyEvent) == 2) {
            this.onDirection.a(Integer.valueOf(keyCode == 22 ? 1 : -1));
        }
        // Left and right keys are consumed on both down and up, even though only the down event
        // fires onDirection.
        return Boolean.TRUE;
    }
}
