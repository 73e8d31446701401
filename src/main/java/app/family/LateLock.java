package app.family;

/**
 * Blocked because the time of day lies outside the allowed window.
 */
public final class LateLock implements LockState {
    public static final LateLock INSTANCE = new LateLock();

    private LateLock() {
    }

    @Override
    public String toString() {
        return "LateLock";
    }
}
