/*
 * Value type pairing an IslandKind task with an optional percent and an optional finishedAt. Its
 * equality, hashing and text form treat nulls as ordinary values.
 */
package island;

public final class IslandProgress {
    public final IslandKind task;

    public final Integer percent;
    public final Long finishedAt;

    /**
     * Bit 2 of i4 sets percent to null and bit 4 sets finishedAt to null, whatever was passed in.
     * So i4 = 6 with percent 40 still stores a null percent and a null finishedAt.
     */
    public IslandProgress(IslandKind task, Integer percent, Long finishedAt, int i4) {
        percent = (i4 & 2) != 0 ? null : percent;
        finishedAt = (i4 & 4) != 0 ? null : finishedAt;
        this.task = task;
        this.percent = percent;
        this.finishedAt = finishedAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IslandProgress)) {
            return false;
        }
        IslandProgress islandProgress = (IslandProgress) obj;
        if (this.task != islandProgress.task) {
            return false;
        }
        if (!q3.j_2.a(this.percent, islandProgress.percent)) {
            return false;
        }
        return q3.j_2.a(this.finishedAt, islandProgress.finishedAt);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.task.hashCode() * 31;
        Integer num = this.percent;
        // A null percent or finishedAt adds 0 to the hash.
        int hashCode2 = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        Long l3 = this.finishedAt;
        return hashCode2 + (l3 != null ? l3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "IslandProgress(task=" + this.task + ", percent=" + this.percent + ", finishedAt=" + this.finishedAt + ")";
    }
}
