package app.guard;

import kotlin.jvm.internal.Intrinsics;

/**
 * A component seen in front: package, class, event time and whether it has since moved to the
 * background.
 */
public final class ForegroundRecord {

    public final String packageName;
    public final String className;
    public final long timestamp;
    public final boolean closed;

    public ForegroundRecord(String packageName, String className, long timestamp, boolean closed) {
        this.packageName = packageName;
        this.className = className;
        this.timestamp = timestamp;
        this.closed = closed;
    }

    /** Copy of [record] with the given closed flag. */
    public static ForegroundRecord withClosed(ForegroundRecord record, boolean closed) {
        // Builds a new record; the original is left unchanged.
        return new ForegroundRecord(record.packageName, record.className, record.timestamp, closed);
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
                if (packageName.equals(other.packageName) && Intrinsics.areEqual(className, other.className)
                        && timestamp == other.timestamp && closed == other.closed) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = (packageName.hashCode() * 31 + className.hashCode()) * 31;
        // The long timestamp folds into an int by xoring its high and low halves, the same way
        // Long.hashCode does.
        return (result + (int) (timestamp ^ timestamp >>> 32)) * 31 + (closed ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // Prints with the prefix "Front(", not the class name.
        return "Front(pkg=" + packageName + ", cls=" + className + ", at=" + timestamp + ", closed=" + closed
                + ")";
    }
}
