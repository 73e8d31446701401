/*
 * Turns confirm-style key presses into clicks: a first key-down marks the view pressed and
 * remembers the key, and the matching key-up clicks the view if the event was not canceled and the
 * view still has focus.
 */
package app.preview;

import android.view.KeyEvent;
import android.view.View;

public final class KeyClickListener implements View.OnKeyListener {
    public final kotlin.jvm.internal.Ref.LongRef keyHolder;

    public KeyClickListener(kotlin.jvm.internal.Ref.LongRef keyHolder) {
        this.keyHolder = keyHolder;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Only DPAD_CENTER, ENTER, BUTTON_A, BUTTON_SELECT and NUMPAD_ENTER are handled; other
        // keys pass through unconsumed.
        if (i != 23 && i != 66 && i != 96 && i != 109 && i != 160) {
            return false;
        }
        if (keyEvent.getAction() == 0 && keyEvent.getRepeatCount() == 0) {
            this.keyHolder.element = i;
            view.setPressed(true);
            return true;
        }
        if (keyEvent.getAction() == 1) {
            boolean clicked = this.keyHolder.element == i && !keyEvent.isCanceled() && view.hasFocus();
            this.keyHolder.element = 0;
            view.setPressed(false);
            if (clicked) {
                view.performClick();
            }
        }
        return true;
    }
}
