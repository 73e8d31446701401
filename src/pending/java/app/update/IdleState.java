/*
 * A stateless Idle value with one shared instance; every IdleState equals every other and hashes
 * to one constant, matching that equals.
 */
package app.update;

/**
 * The Idle [UpdateState].
 *
 * @see UpdateState
 */
public final class IdleState implements UpdateState {

    /**
     * The Idle [UpdateState] instance.
     */
    public static final IdleState instance = new IdleState();

    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof IdleState)) return false;
        return true;
    }

    public int hashCode() {
        return -750496556;
    }

    public String toString() {
        return "Idle";
    }
}
