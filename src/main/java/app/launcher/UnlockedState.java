package app.launcher;

/**
 * The hidden apps, shown on home once the PIN has unlocked them.
 */
public final class UnlockedState implements ViewModelState {
    public static final UnlockedState INSTANCE = new UnlockedState();

    private UnlockedState() {
    }

    public final String toString() {
        return "HiddenApps";
    }
}
