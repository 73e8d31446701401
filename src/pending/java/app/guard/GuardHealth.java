package app.guard;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Health snapshot of the guard service.
 */
public final class GuardHealth {

    public final boolean running;
    /**
     * enabled, configured and restrictedSettingsBlocked are nullable, and null is a value apart
     * from FALSE in equals and hashCode.
     */
    public final Boolean enabled;
    public final boolean canRestore;
    public final boolean revivalAllowed;
    public final Boolean configured;
    public final boolean secureSettingsGranted;
    public final Boolean restrictedSettingsBlocked;
    /**
     * Must be non-null, since hashCode calls its hashCode directly. It is compared with
     * List.equals, so element order matters.
     */
    public final List otherGuardPackages;

    public GuardHealth(
            boolean running,
            Boolean enabled,
            boolean canRestore,
            boolean revivalAllowed,
            Boolean configured,
            boolean secureSettingsGranted,
            Boolean restrictedSettingsBlocked,
            List otherGuardPackages) {
        this.running = running;
        this.enabled = enabled;
        this.canRestore = canRestore;
        this.revivalAllowed = revivalAllowed;
        this.configured = configured;
        this.secureSettingsGranted = secureSettingsGranted;
        this.restrictedSettingsBlocked = restrictedSettingsBlocked;
        this.otherGuardPackages = otherGuardPackages;
    }

    /**
     * Compares field by field; two snapshots are equal only if every flag and the package list
     * match.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GuardHealth)) {
            return false;
        }
        GuardHealth other = (GuardHealth) o;
        if (running != other.running) {
            return false;
        }
        if (!Intrinsics.areEqual(enabled, other.enabled)) {
            return false;
        }
        if (canRestore != other.canRestore) {
            return false;
        }
        if (revivalAllowed != other.revivalAllowed) {
            return false;
        }
        if (!Intrinsics.areEqual(configured, other.configured)) {
            return false;
        }
        if (secureSettingsGranted != other.secureSettingsGranted) {
            return false;
        }
        if (!Intrinsics.areEqual(restrictedSettingsBlocked, other.restrictedSettingsBlocked)) {
            return false;
        }
        if (!Intrinsics.areEqual(otherGuardPackages, other.otherGuardPackages)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running sum by 31. Booleans add 1231 or 1237 and a null Boolean
        // adds 0. Example: running=true starts the sum at 1231 × 31 = 38 161.
        int result = (running ? 1231 : 1237) * 31;
        result = (((result + (enabled == null ? 0 : enabled.hashCode())) * 31 + (canRestore ? 1231 : 1237)) * 31
                + (revivalAllowed ? 1231 : 1237)) * 31;
        result = ((result + (configured == null ? 0 : configured.hashCode())) * 31
                + (secureSettingsGranted ? 1231 : 1237)) * 31;
        result = (result + (restrictedSettingsBlocked != null ? restrictedSettingsBlocked.hashCode() : 0)) * 31;
        // The list hash is added last, without a trailing multiply by 31.
        return otherGuardPackages.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "GuardHealth(running=" + running + ", enabled=" + enabled + ", canRestore=" + canRestore
                + ", revivalAllowed=" + revivalAllowed + ", configured=" + configured
                + ", secureSettingsGranted=" + secureSettingsGranted + ", restrictedSettingsBlocked="
                + restrictedSettingsBlocked + ", otherGuardPackages=" + otherGuardPackages + ")";
    }
}
