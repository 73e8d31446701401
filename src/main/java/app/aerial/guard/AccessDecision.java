package app.aerial.guard;

public final class AccessDecision {
    public final int binding;
    public final boolean canLaunch;

    public AccessDecision(int binding, boolean canLaunch) {
        this.binding = binding;
        this.canLaunch = canLaunch;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccessDecision)) {
            return false;
        }
        AccessDecision access = (AccessDecision) other;
        if (this.binding != access.binding) {
            return false;
        }
        return this.canLaunch == access.canLaunch;
    }

    @Override
    public final int hashCode() {
        // This uses Boolean.hashCode's 1231/1237 and matches equals over both fields. For example,
        // binding 2 with canLaunch true gives 62 + 1231 = 1293.
        return (this.binding * 31) + (this.canLaunch ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "Access(binding=" + this.binding + ", canLaunch=" + this.canLaunch + ")";
    }
}
