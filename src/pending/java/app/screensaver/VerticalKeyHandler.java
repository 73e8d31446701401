/*
 * Key callback for the up and down D-pad keys that plays the move sound and launches an
 * ErrorHandler coroutine on scope with the direction and step. Once the counter has reached the
 * end in the pressed direction, it stops consuming the key.
 */
package app.screensaver;

import C.m0_2;

import android.view.KeyEvent;

import device.SoundEffect;
import app.cec.SoundPlayer;

public final class VerticalKeyHandler implements p3.c_2 {
    public final n.W_2 stateHolder;
    public final A3.B_2 scope;
    public final float step;

    public VerticalKeyHandler(n.W_2 permissionState, A3.B_2 coroutineScope, float f) {
        this.stateHolder = permissionState;
        this.scope = coroutineScope;
        this.step = f;
    }

    @Override
    public final Object a(Object obj) {
        KeyEvent keyEvent = ((f0.b_2) obj).a;
        n.W_2 permissionState = this.stateHolder;
        m0_2 intCounter = permissionState.a;
        q3.j_2.e(keyEvent, "e");
        int keyCode = keyEvent.getKeyCode();
        boolean down;
        // Key code 19 (up) sets down to false and 20 (down) sets it to true; any other key is left
        // unhandled.
        if (keyCode != 19) {
            if (keyCode != 20) {
                return Boolean.FALSE;
            }
            down = true;
        } else {
            down = false;
        }
        // Let the key pass on once the end in that direction is reached.
        if (down ? intCounter.h() >= permissionState.d.h() : intCounter.h() <= 0) {
            return Boolean.FALSE;
        }
        // Only the event for which S0.e_2.D reports 2 starts a move. For example, with the counter
        // at 3 and a limit of 5, both the down and up events of the down key return TRUE, but only
        // one move is launched.
        if (S0.e_2.D(keyEvent) == 2) {
            SoundPlayer.INSTANCE.play(SoundEffect.Move);
            ErrorHandler handler = new ErrorHandler(permissionState, down, step, null);
            A3.E_2.r(scope, null, handler, 3);
        }
        return Boolean.TRUE;
    }
}
