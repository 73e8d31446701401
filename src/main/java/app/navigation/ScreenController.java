package app.navigation;

import kotlin.jvm.functions.Function0;

/**
 * Holds the current navigation state of a screen (IdleState or a TransitionState) and runs the
 * actions that move it from one state to another.
 */
public final class ScreenController {
    private Object current = IdleState.INSTANCE;

    /** The state the screen is in now. */
    public final Object current() {
        return current;
    }

    /** Puts the screen into the given state. */
    public final void moveTo(Object state) {
        current = state;
    }

    /** Puts the screen into the starting state from, then runs the action that moves it on. */
    public final void transition(Object from, Function0 action) {
        current = from;
        action.invoke();
    }
}
