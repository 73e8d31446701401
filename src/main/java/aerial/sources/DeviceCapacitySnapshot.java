/*
 * Immutable pair of a memory figure and an optional storage figure, compared, hashed and printed
 * field by field so snapshots with equal values count as equal.
 */
package aerial.sources;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceCapacitySnapshot {

    public final long memory;
    /**
     * Null when no storage figure is present; equals treats two nulls as equal and hashCode maps
     * null to 0.
     */
    public final Long storage;

    public DeviceCapacitySnapshot(long memory, Long storage) {
        this.memory = memory;
        this.storage = storage;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DeviceCapacitySnapshot)) return false;
        DeviceCapacitySnapshot that = (DeviceCapacitySnapshot) other;
        if (this.memory != that.memory) return false;
        if (!Intrinsics.areEqual(this.storage, that.storage)) return false;
        return true;
    }

    public final int hashCode() {
        long j = this.memory;
        Long l = this.storage;
        // Folds the 64-bit memory into an int by XORing its high and low halves, the same way
        // Long.hashCode does.
        return ((int) (j ^ (j >>> 32))) * 31 + (l == null ? 0 : l.hashCode());
    }

    public final String toString() {
        return "DeviceCapacitySnapshot(memory=" + this.memory + ", storage=" + this.storage + ")";
    }
}
