/*
 * Holds a number, a selected id and a selection as an immutable value, with equality, hashing and
 * text output all covering those three fields.
 */
package app.wallpaper2;

import kotlin.jvm.internal.Intrinsics;

public final class Ticket {
    public final long number;
    public final String selectedId;
    public final long selection;

    /**
     * The two long arguments come first and selectedId comes last, which is a different order from
     * the field declarations.
     */
    public Ticket(long j, long j2, String str) {
        this.number = j;
        this.selectedId = str;
        this.selection = j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Ticket)) {
            return false;
        }
        Ticket ticket = (Ticket) obj;
        // selectedId is compared null-safely, so two tickets whose ids are both null can still be
        // equal.
        if (this.number != ticket.number || !Intrinsics.areEqual(this.selectedId, ticket.selectedId)) {
            return false;
        }
        if (this.selection == ticket.selection) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.number;
        // Each long is folded to an int by xoring its upper and lower halves; for example number 1
        // folds to 1 and times 31 gives 31, which is passed with selectedId to the helper before
        // selection's folded value is added.
        int combined = A.l_2.u(((int) (j ^ (j >>> 32))) * 31, 31, this.selectedId);
        long j2 = this.selection;
        return combined + ((int) ((j2 >>> 32) ^ j2));
    }

    @Override
    public final String toString() {
        return "Ticket(number=" + this.number + ", selectedId=" + this.selectedId + ", selection=" + this.selection + ")";
    }
}
