package app.navigation;

/**
 * The state of a ScreenController when no screen transition is under way.
 */
public final class IdleState {
    public static final IdleState INSTANCE = new IdleState();

    private IdleState() {
    }
}
