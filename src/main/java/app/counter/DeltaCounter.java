/*
 * Holds one mutable int count; equality, hash and string form all follow count alone, so changing
 * count alters the hash of an instance already stored in a hash-based collection.
 */
package app.counter;

public final class DeltaCounter {
    public int count;

    public final String toString() {
        return "DeltaCounter(count=" + count + ')';
    }

    public final int hashCode() {
        return count;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeltaCounter)) {
            return false;
        }
        DeltaCounter counter = (DeltaCounter) other;
        return count == counter.count;
    }
}
