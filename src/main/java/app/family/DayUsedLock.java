package app.family;

/**
 * Blocked because today's viewing limit is used up.
 */
public final class DayUsedLock implements LockState {
    public static final DayUsedLock INSTANCE = new DayUsedLock();

    private DayUsedLock() {
    }

    @Override
    public String toString() {
        return "DayUsedLock";
    }
}
