/*
 * Handles Android key events for scrollable content. Up/down and page keys pass a fraction of
 * scrollStep to scroller.d while there is room in that direction. Moving forward past the end, or
 * pressing right, calls t_2.b on nextTarget. pressedKey keeps the code of the last handled press
 * so that its release is consumed too, and the Boolean result tells whether the event was handled.
 */
package app.announcement;

import C.m0_2;
import T.t_2;
import n.W_2;
import q3.j_2;

import android.view.KeyEvent;

public final class RemoteKeyHandler implements p3.c_2 {
    public final W_2 scroller;
    public final t_2 nextTarget;
    public final m0_2 pressedKey;
    public final m0_2 scrollStep;

    public RemoteKeyHandler(W_2 scroller, t_2 nextTarget, m0_2 pressedKey, m0_2 scrollStep) {
        this.scroller = scroller;
        this.nextTarget = nextTarget;
        this.pressedKey = pressedKey;
        this.scrollStep = scrollStep;
    }

    @Override
    public final Object a(Object obj) {
        KeyEvent event = ((f0.b_2) obj).a;
        W_2 scroller = this.scroller;
        m0_2 scrollValue = scroller.a;
        j_2.e(event, "event");
        // Up/page-up scroll back, down/page-down scroll forward
        int direction = event.getKeyCode();
        switch (direction) {
            // 19 and 20 are KEYCODE_DPAD_UP and DOWN, and 92 and 93 are KEYCODE_PAGE_UP and DOWN;
            // any other key gets direction 0.
            case 19:
                direction = -1;
                break;
            case 20:
                direction = 1;
                break;
            default:
                switch (direction) {
                    case 92:
                        direction = -1;
                        break;
                    case 93:
                        direction = 1;
                        break;
                    default:
                        direction = 0;
                        break;
                }
                break;
        }
        m0_2 pressedKey = this.pressedKey;
        boolean handled = false;
        // Action 1 is ACTION_UP. The release of the recorded key resets pressedKey to 0 and is
        // consumed, while other releases fall through to the checks below.
        if (event.getAction() == 1 && event.getKeyCode() == pressedKey.h()) {
            pressedKey.i(0);
            handled = true;
        } else {
            t_2 nextTarget = this.nextTarget;
            if (event.getAction() == 0 && direction != 0) {
                pressedKey.i(event.getKeyCode());
                // Forward needs the current value below scroller.d.h(), and back needs it above 0.
                // With scrollStep 200, a down press passes 150 to scroller.d and an up press
                // passes -150.
                if (direction > 0 ? scrollValue.h() < scroller.d.h() : scrollValue.h() > 0) {
                    scroller.d(this.scrollStep.h() * direction * 0.75f);
                } else if (direction > 0 && event.getRepeatCount() == 0) {
                    t_2.b(nextTarget);
                }
                handled = true;
            } else if (event.getKeyCode() == 22) {
                if (event.getAction() == 0) {
                    pressedKey.i(event.getKeyCode());
                    t_2.b(nextTarget);
                }
                handled = true;
            }
        }
        return Boolean.valueOf(handled);
    }
}
