package app.update;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Failed state.
 *
 * @property reason The categorized failure reason.
 */
public final class FailedState implements UpdateState {

    public final FailureReason reason;

    /**
     * Constructs the Failed state.
     *
     * @param reason The categorized failure reason.
     */
    public FailedState(final FailureReason reason) {
        // A null reason throws here, so hashCode can rely on it.
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.reason = reason;
    }

    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof FailedState)) return false;
        FailedState that = (FailedState) other;
        return this.reason == that.reason;
    }

    public int hashCode() {
        // Enum hash codes are identity-based and can differ between runs, so this value is not fit
        // to store.
        return this.reason.hashCode();
    }

    public String toString() {
        return "Failed(reason=" + this.reason + ")";
    }
}
