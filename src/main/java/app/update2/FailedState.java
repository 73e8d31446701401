/*
 * An UpdateState that holds the SkipReason for a failure and compares by value. reason is checked
 * for null when the object is built, so equals can compare enum identity and hashCode needs no
 * null guard.
 */
package app.update2;

public final class FailedState implements UpdateState {
    public final SkipReason reason;

    public FailedState(SkipReason reason) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reason, "reason");
        this.reason = reason;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Enum constants are singletons, so == is enough to compare reasons.
        return other instanceof FailedState && this.reason == ((FailedState)other).reason;
    }

    @Override
    public int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public String toString() {
        return "Failed(reason=" + this.reason + ")";
    }
}
