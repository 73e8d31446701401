package app.aerial.guard;

import kotlin.jvm.internal.Intrinsics;

/**
 * A component seen in front: package, class, event time and whether it has since moved to the
 * background.
 */
public final class ForegroundRecord {

    public final String pkg;
    public final String cls;
    public final long at;
    public final boolean closed;

    public ForegroundRecord(String pkg, String cls, long at, boolean closed) {
        this.pkg = pkg;
        this.cls = cls;
        this.at = at;
        this.closed = closed;
    }

    /** Copy of [record] with the given closed flag. */
    public static ForegroundRecord withClosed(ForegroundRecord record, boolean closed) {
        // Builds a new record; the original is left unchanged.
        return new ForegroundRecord(record.pkg, record.cls, record.at, closed);
    }

    /**
     * All four fields are compared, so an open record and a closed copy of the same window are
     * unequal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ForegroundRecord) {
                ForegroundRecord other = (ForegroundRecord) o;
                if (pkg.equals(other.pkg) && Intrinsics.areEqual(cls, other.cls)
                        && at == other.at && closed == other.closed) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = (pkg.hashCode() * 31 + (cls == null ? 0 : cls.hashCode())) * 31;
        // The long timestamp folds into an int by xoring its high and low halves, the same way
        // Long.hashCode does.
        return (result + (int) (at ^ at >>> 32)) * 31 + (closed ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // Prints with the prefix "Front(", not the class name.
        return "Front(pkg=" + pkg + ", cls=" + cls + ", at=" + at + ", closed=" + closed
                + ")";
    }
}
