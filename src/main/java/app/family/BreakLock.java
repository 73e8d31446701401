package app.family;

/**
 * Blocked by a break until endsAt (epoch ms); Long.MAX_VALUE means the break lasts until a quiz
 * is passed.
 */
public final class BreakLock implements LockState {
    public final long endsAt;

    public BreakLock(long endsAt) {
        this.endsAt = endsAt;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof BreakLock && ((BreakLock) other).endsAt == endsAt);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(endsAt);
    }

    @Override
    public String toString() {
        return "BreakLock(endsAt=" + endsAt + ")";
    }
}
