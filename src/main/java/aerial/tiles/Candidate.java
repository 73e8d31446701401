package aerial.tiles;

import kotlin.jvm.internal.Intrinsics;

/**
 * A launcher activity paired with a rank. Equality uses both fields, so the same entry at two
 * ranks gives two distinct candidates.
 */
public final class Candidate {
    public final LauncherActivity entry;
    public final int rank;

    public Candidate(LauncherActivity entry, int rank) {
        this.entry = entry;
        this.rank = rank;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Candidate)) {
            return false;
        }
        Candidate candidate = (Candidate) other;
        return Intrinsics.areEqual(this.entry, candidate.entry) && this.rank == candidate.rank;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return (this.entry.hashCode() * 31) + this.rank;
    }

    @Override // java.lang.Object
    public String toString() {
        return "Candidate(entry=" + this.entry + ", rank=" + this.rank + ")";
    }
}
