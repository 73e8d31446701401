package app.guard;

import kotlin.jvm.internal.Intrinsics;

/**
 * Guard health together with the notification listener state and the optional permission flags.
 */
public final class GuardStatus {

    public final GuardHealth health;
    public final boolean listenerConnected;
    public final boolean listenerUnsupported;
    /**
     * The four permission flags are nullable. Null stays distinct from FALSE in equals, hashCode
     * and toString.
     */
    public final Boolean overlay;
    public final Boolean usage;
    public final Boolean battery;
    public final Boolean home;

    public GuardStatus(
            GuardHealth health,
            boolean listenerConnected,
            boolean listenerUnsupported,
            Boolean overlay,
            Boolean usage,
            Boolean battery,
            Boolean home) {
        this.health = health;
        this.listenerConnected = listenerConnected;
        this.listenerUnsupported = listenerUnsupported;
        this.overlay = overlay;
        this.usage = usage;
        this.battery = battery;
        this.home = home;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GuardStatus)) {
            return false;
        }
        GuardStatus other = (GuardStatus) o;
        if (!Intrinsics.areEqual(health, other.health)) {
            return false;
        }
        if (listenerConnected != other.listenerConnected) {
            return false;
        }
        if (listenerUnsupported != other.listenerUnsupported) {
            return false;
        }
        if (!Intrinsics.areEqual(overlay, other.overlay)) {
            return false;
        }
        if (!Intrinsics.areEqual(usage, other.usage)) {
            return false;
        }
        if (!Intrinsics.areEqual(battery, other.battery)) {
            return false;
        }
        if (!Intrinsics.areEqual(home, other.home)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Booleans add 1231 or 1237, as Boolean.hashCode gives, and each step multiplies by 31.
        // Equal statuses therefore hash equally.
        int result = ((health.hashCode() * 31 + (listenerConnected ? 1231 : 1237)) * 31
                + (listenerUnsupported ? 1231 : 1237)) * 31;
        // A null flag adds 0 and FALSE adds 1237, so an unknown flag and a denied flag hash
        // differently.
        result = (result + (overlay == null ? 0 : overlay.hashCode())) * 31;
        result = (result + (usage == null ? 0 : usage.hashCode())) * 31;
        result = (result + (battery == null ? 0 : battery.hashCode())) * 31;
        return result + (home != null ? home.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints with the prefix "Status(", not the class name.
        return "Status(health=" + health + ", listenerConnected=" + listenerConnected
                + ", listenerUnsupported=" + listenerUnsupported + ", overlay=" + overlay
                + ", usage=" + usage + ", battery=" + battery + ", home=" + home + ")";
    }
}
