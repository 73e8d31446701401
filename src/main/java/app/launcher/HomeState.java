package app.launcher;

/**
 * The home screen with nothing open over the tiles.
 */
public final class HomeState implements ViewModelState {
    public static final HomeState INSTANCE = new HomeState();

    private HomeState() {
    }

    public final String toString() {
        return "Home";
    }
}
