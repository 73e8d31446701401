/*
 * Immutable value that pairs an amount of available time in milliseconds with the AwardLimit that
 * bounds it, compared by both fields.
 */
package app.family;

public final class Award {
    public final long availableMs;
    public final app.family.AwardLimit limitedBy;

    public Award(long availableMs, app.family.AwardLimit limitedBy) {
        this.availableMs = availableMs;
        this.limitedBy = limitedBy;
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof app.family.Award)) return false;
        app.family.Award that = (app.family.Award) other;
        if (this.availableMs != that.availableMs) return false;
        return this.limitedBy == that.limitedBy;
    }

    @Override
    public final int hashCode() {
        long availableMs = this.availableMs;
        app.family.AwardLimit limitedBy = this.limitedBy;
        // Folds the long into an int the same way Long.hashCode does, then adds it to the limit's
        // hash, using 0 for a null limit, so equal awards hash alike.
        return (int) (availableMs ^ (availableMs >>> 32)) * 31 + (limitedBy == null ? 0 : limitedBy.hashCode());
    }

    @Override
    public final java.lang.String toString() {
        return "Award(availableMs=" + availableMs + ", limitedBy=" + limitedBy + ")";
    }
}
