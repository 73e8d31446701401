/*
 * Immutable record of one image entry holding date, title, credit, category and thumbnail strings,
 * with field-by-field equality, hashing and a BingEntry(...) string form.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

public final class BingEntry {
    public final String date;
    public final String title;
    public final String credit;
    public final String category;
    public final String thumbnail;

    public BingEntry(String date, String title, String credit, String category, String thumbnail) {
        // Only thumbnail is null-checked here; the other four fields may be null, and equals
        // accepts that through Intrinsics.areEqual.
        Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
        this.date = date;
        this.title = title;
        this.credit = credit;
        this.category = category;
        this.thumbnail = thumbnail;
    }

    @Override
    public final boolean equals(Object other) {
        // Fields are compared in declaration order and the first mismatch returns false; when all
        // five are equal, including pairs of nulls, the result is true.
        if (this == other) {
            return true;
        }
        if (!(other instanceof BingEntry)) {
            return false;
        }
        BingEntry entry = (BingEntry) other;
        if (!Intrinsics.areEqual(date, entry.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, entry.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(credit, entry.credit)) {
            return false;
        }
        if (!Intrinsics.areEqual(category, entry.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(thumbnail, entry.thumbnail)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The seed is date's hash times 31, or 0 when date is null; title, credit and category are
        // then folded in through nested A.l_2.u calls with 31, and thumbnail's hash is added last.
        int hash = A.l_2.u(A.l_2.u(A.l_2.u((date == null ? 0 : date.hashCode()) * 31, 31, title), 31, credit), 31, category);
        return thumbnail.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return j1.a_2.p("BingEntry(date=", date, ", title=", title, ", credit=").append(credit)
                .append(", category=").append(category).append(", thumbnail=").append(thumbnail).append(")")
                .toString();
    }
}
