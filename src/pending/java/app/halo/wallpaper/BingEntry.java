/*
 * Immutable record of five strings for one wallpaper entry, compared by value over all five
 * fields. equals compares each field with Intrinsics.areEqual, which accepts nulls on either side.
 * hashCode starts from date's hash, passes title, credit and category with 31 through A.l_2.u,
 * then adds thumbnail's hash. toString lists the fields in declaration order.
 */
package app.halo.wallpaper;

import kotlin.jvm.internal.Intrinsics;

public final class BingEntry {
    public final String category;
    public final String credit;
    public final String date;
    public final String thumbnail;
    public final String title;

    /**
     * thumbnail must be non-null because hashCode calls thumbnail.hashCode() directly. The other
     * four fields may be null, and equals and hashCode handle that.
     */
    public BingEntry(String date, String title, String credit, String category, String thumbnail) {
        // Only thumbnail is checked.
        Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
        this.date = date;
        this.title = title;
        this.credit = credit;
        this.category = category;
        this.thumbnail = thumbnail;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BingEntry)) {
            return false;
        }
        BingEntry bingEntry = (BingEntry) other;
        return Intrinsics.areEqual(this.date, bingEntry.date) && Intrinsics.areEqual(this.title, bingEntry.title) && Intrinsics.areEqual(this.credit, bingEntry.credit) && Intrinsics.areEqual(this.category, bingEntry.category) && Intrinsics.areEqual(this.thumbnail, bingEntry.thumbnail);
    }

    public int hashCode() {
        // A null date adds 0 to the hash, so an entry without a date still hashes from the other
        // fields.
        return this.thumbnail.hashCode() + A.l_2.u(A.l_2.u(A.l_2.u((this.date == null ? 0 : this.date.hashCode()) * 31, 31, this.title), 31, this.credit), 31, this.category);
    }

    public String toString() {
        return A.l_2.H("BingEntry(date=", this.date, ", title=", this.title, ", credit=").append(this.credit).append(", category=").append(this.category)
                .append(", thumbnail=").append(this.thumbnail).append(")").toString();
    }
}
