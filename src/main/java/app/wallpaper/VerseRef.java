/*
 * Immutable verse reference with a title, a first line and the line after it, compared, hashed and
 * printed over all three fields.
 */
package app.wallpaper;

import kotlin.jvm.internal.Intrinsics;

public final class VerseRef {
    public final String title;
    public final String firstLine;
    public final String nextLine;

    /**
     * All three strings must be non-null; a null throws before any field is assigned.
     */
    public VerseRef(String title, String first, String next) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(first, "first");
        Intrinsics.checkNotNullParameter(next, "next");
        this.title = title;
        this.firstLine = first;
        this.nextLine = next;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof VerseRef)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.title, ((VerseRef)other).title)) {
            return false;
        }
        // Title, first line and next line must all match; the checks stop at the first field that
        // differs.
        return Intrinsics.areEqual(this.firstLine, ((VerseRef)other).firstLine) ? Intrinsics.areEqual(this.nextLine, ((VerseRef)other).nextLine) : false;
    }

    @Override
    public final int hashCode() {
        return this.nextLine.hashCode() + A.l_2.u(this.title.hashCode() * 31, 31, this.firstLine);
    }

    @Override
    public final String toString() {
        // Produces text such as Verse(title=T, first=F, next=N); the labels differ from the field
        // names.
        StringBuilder builder = j1.a_2.p("Verse(title=", this.title, ", first=", this.firstLine, ", next=");
        builder.append(this.nextLine);
        builder.append(")");
        return builder.toString();
    }
}
