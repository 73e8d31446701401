/*
 * Immutable value holding a switch outcome, the requested number and a limited-visibility flag,
 * compared field by field.
 */
package app.cec;

/** Result of an input switch attempt. */
public final class SwitchResult {
    public final SwitchOutcome outcome;
    public final int requested;
    public final boolean limitedVisibility;

    public SwitchResult(SwitchOutcome outcome, int requested, boolean limitedVisibility) {
        this.outcome = outcome;
        this.requested = requested;
        this.limitedVisibility = limitedVisibility;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SwitchResult)) {
            return false;
        }
        SwitchResult other = (SwitchResult) obj;
        if (outcome != other.outcome) {
            return false;
        }
        if (requested != other.requested) {
            return false;
        }
        return limitedVisibility == other.limitedVisibility;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 scheme. 1231 and 1237 are the Boolean hash values for true
        // and false, so equal results hash equally. A null outcome throws here.
        return (outcome.hashCode() * 31 + requested) * 31 + (limitedVisibility ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "Result(outcome=" + outcome + ", requested=" + requested + ", limitedVisibility=" + limitedVisibility + ")";
    }
}
