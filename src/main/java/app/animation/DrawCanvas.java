package app.animation;

import app.platform.KeyHandler;

import android.view.KeyEvent;

import app.cec.KeyRepeatFilter;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * The skip keys of a screensaver on screen (kind 10): D-pad left and right step back and forth
 * through its films or pictures, and the steps reach the screensaver through stateFlow.
 */
public final class DrawCanvas implements KeyHandler {
    public final int kind;
    /** The skip steps: -1 for each D-pad left and 1 for each D-pad right let through. Steps nobody collects are dropped. */
    public final MutableSharedFlow<Integer> stateFlow = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
    /** Paces held keys as the rest of the app does. */
    public final KeyRepeatFilter repeats = new KeyRepeatFilter();

    public DrawCanvas(int kind) {
        this.kind = kind;
    }

    /** The skip steps, as the collectors of the screensaver read them. */
    public final SharedFlow<Integer> getFlow() {
        return this.stateFlow;
    }

    /**
     * Takes D-pad left and right (true), and emits a step for each press or paced repeat; every
     * other key is left to the caller (false).
     */
    public final boolean accept(KeyEvent event) {
        int code = event.getKeyCode();
        if (code != KeyEvent.KEYCODE_DPAD_LEFT && code != KeyEvent.KEYCODE_DPAD_RIGHT) {
            return false;
        }
        if (!this.repeats.filterKeyEvent(event) && event.getAction() == KeyEvent.ACTION_DOWN) {
            this.stateFlow.tryEmit(code == KeyEvent.KEYCODE_DPAD_RIGHT ? 1 : -1);
        }
        return true;
    }

    /** The same as accept, under the name the activity calls. */
    @Override
    public final boolean handle(KeyEvent event) {
        return accept(event);
    }
}
