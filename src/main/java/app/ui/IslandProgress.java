/*
 * Immutable progress record: a task kind with an optional percent and an optional finish time,
 * compared and hashed by value.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class IslandProgress {
    public final ContentKind task;
    public final Integer percent;
    public final Long finishedAt;

    // Bits of mask leave percent (2) and finishedAt (4) unset.
    public IslandProgress(ContentKind task, Integer percent, Long finishedAt, int mask) {
        Integer percentValue = (mask & 2) != 0 ? null : percent;
        Long finishedValue = (mask & 4) != 0 ? null : finishedAt;
        this.task = task;
        this.percent = percentValue;
        this.finishedAt = finishedValue;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IslandProgress)) {
            return false;
        }
        IslandProgress other = (IslandProgress) o;
        // task is compared by reference; for percent and finishedAt two nulls count as equal.
        if (task != other.task) {
            return false;
        }
        if (!Intrinsics.areEqual(percent, other.percent)) {
            return false;
        }
        if (!Intrinsics.areEqual(finishedAt, other.finishedAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = task.hashCode() * 31;
        Integer percent = this.percent;
        // A null percent or finishedAt adds 0 to the hash.
        int i1 = (i + (percent == null ? 0 : percent.hashCode())) * 31;
        Long finishedAt = this.finishedAt;
        return i1 + (finishedAt != null ? finishedAt.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "IslandProgress(task=" + task + ", percent=" + percent + ", finishedAt=" + finishedAt + ")";
    }
}
