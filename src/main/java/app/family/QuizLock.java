package app.family;

/**
 * Blocked at a quiz break after today's quiz renewals are used up.
 */
public final class QuizLock implements LockState {
    public static final QuizLock INSTANCE = new QuizLock();

    private QuizLock() {
    }

    @Override
    public String toString() {
        return "QuizLock";
    }
}
