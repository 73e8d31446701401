package app.navigation;

/**
 * The state of a ScreenController while a screen transition is under way. finished is false for a
 * transition that has started and not yet reached its target.
 */
public final class TransitionState {
    public final boolean finished;

    public TransitionState(boolean finished) {
        this.finished = finished;
    }
}
