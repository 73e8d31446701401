/*
 * Handles D-pad up and down key events for a list position kept in navState and returns whether
 * the event was taken. For qualifying events it plays a move sound and launches a
 * SlideAnimationJob with navState, the direction and stepSize.
 */
package app.halo.ui;

import android.view.KeyEvent;
import checks.Checks;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import events.Failures;
import functions.OneArgFunction;
import input.KeyEventWrapper;
import navigation.NavState;
import runtime.SourceItem;
import aerial.sources.SoundEffectPlayer;
import services.SoundEvent;

public final class KeyEventHandler implements OneArgFunction {

    public final NavState navState;
    public final CoroutineScope scope;
    public final float stepSize;

    public KeyEventHandler(NavState navState, CoroutineScope scope, float stepSize) {
        this.navState = navState;
        this.scope = scope;
        this.stepSize = stepSize;
    }

    @Override
    public final Object invoke(Object obj) {
        KeyEventWrapper keyEventWrapper = (KeyEventWrapper) obj;
        SourceItem focused = this.navState.position;
        KeyEvent keyEvent = keyEventWrapper.event;
        Checks.checkNotNullParameter(keyEvent, "e");
        boolean down;
        // Any key other than DPAD_UP or DPAD_DOWN returns FALSE with no side effects.
        switch (keyEvent.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_UP:
                down = false;
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                down = true;
                break;
            default:
                return Boolean.FALSE;
        }
        // Example: with a last index of 4, focus at 4 and DOWN gives FALSE, while focus at 2 goes
        // on; with UP, focus at 0 gives FALSE.
        boolean atBoundary = down ? focused.index() >= this.navState.last.index() : focused.index() <= 0;
        if (atBoundary) {
            return Boolean.FALSE;
        }
        // Events whose action is not 2 still return TRUE, but they play no sound and start no job.
        if (Failures.actionOf(keyEvent) == 2) {
            SoundEffectPlayer.INSTANCE.play(SoundEvent.Move);
            CoroutineLauncher.launch(this.scope, null, new SlideAnimationJob(this.navState, down, this.stepSize, null), 3);
        }
        return Boolean.TRUE;
    }
}
