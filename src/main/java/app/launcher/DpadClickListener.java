/*
 * Turns presses of confirm-style keys into clicks: key-down stores the key code in the shared
 * IntRef and marks the view pressed, and key-up clears both and may click.
 */
package app.launcher;

import android.view.KeyEvent;
import android.view.View;

public final class DpadClickListener implements View.OnKeyListener {
    public final kotlin.jvm.internal.Ref.IntRef keyState;

    public DpadClickListener(kotlin.jvm.internal.Ref.IntRef intRef) {
        this.keyState = intRef;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // center, enter, gamepad A, select and numpad enter keys
        if (keyCode != 23 && keyCode != 66 && keyCode != 96 && keyCode != 109 && keyCode != 160) {
            return false;
        }
        int action = event.getAction();
        kotlin.jvm.internal.Ref.IntRef intRef = this.keyState;
        if (action == 0 && event.getRepeatCount() == 0) {
            intRef.element = keyCode;
            view.setPressed(true);
        } else {
            if (event.getAction() == 1) {
                // A click needs the same key to have started the press, an event that was not
                // canceled and a view that kept focus; a key-up from another key only resets the
                // state.
                boolean clicked = intRef.element == keyCode && !event.isCanceled() && view.hasFocus();
                intRef.element = 0;
                view.setPressed(false);
                if (clicked) {
                    view.performClick();
                }
            }
        }
        // Every listed key is consumed, including repeated key-downs, which change nothing.
        return true;
    }
}
