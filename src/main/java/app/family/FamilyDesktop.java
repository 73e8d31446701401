/*
 * Immutable value holding kids' and elders' column counts plus followApp and locked flags, with
 * value equality, hashing, a readable toString and a mask-driven copy helper.
 */
package app.family;

import kotlin.ranges.IntRange;

public final class FamilyDesktop {
    /**
     * Inclusive range 4 to 6; the constructor and copy helpers store column counts without
     * checking them against it.
     */
    public static final IntRange COLUMN_RANGE = new IntRange(4, 6);
    public final int eldersColumns;
    public final boolean followApp;
    public final boolean locked;
    public final int kidsColumns;

    public FamilyDesktop(int kidsColumns, int eldersColumns, boolean followApp, boolean locked) {
        this.kidsColumns = kidsColumns;
        this.eldersColumns = eldersColumns;
        this.followApp = followApp;
        this.locked = locked;
    }

    /**
     * Each set bit of field keeps the source's value and each clear bit takes the matching
     * argument: 1 kidsColumns, 2 eldersColumns, 4 followApp, 8 locked. For example field 5 keeps
     * kidsColumns and followApp from source and takes the new eldersColumns and locked.
     */
    public static FamilyDesktop copy(FamilyDesktop source, int newKidsColumns, int newEldersColumns, boolean newFollowApp, boolean newLocked, int field) {
        int kidsColumns = (field & 1) != 0 ? source.kidsColumns : newKidsColumns;
        int eldersColumns = (field & 2) != 0 ? source.eldersColumns : newEldersColumns;
        boolean followApp = (field & 4) != 0 ? source.followApp : newFollowApp;
        boolean locked = (field & 8) != 0 ? source.locked : newLocked;
        return new FamilyDesktop(kidsColumns, eldersColumns, followApp, locked);
    }

    /** Same as copy(); the name some callers use. */
    public static FamilyDesktop copyWith(FamilyDesktop source, int newKidsColumns, int newEldersColumns, boolean newFollowApp, boolean newLocked, int field) {
        return copy(source, newKidsColumns, newEldersColumns, newFollowApp, newLocked, field);
    }

    /**
     * Two desktops are equal only when all four fields match; the identity check returns early for
     * self-comparison.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof FamilyDesktop)) {
            return false;
        } else {
            FamilyDesktop familyDesktop = (FamilyDesktop) obj;
            if (this.kidsColumns != familyDesktop.kidsColumns) {
                return false;
            } else if (this.eldersColumns != familyDesktop.eldersColumns) {
                return false;
            } else if (this.followApp != familyDesktop.followApp) {
                return false;
            } else {
                return this.locked == familyDesktop.locked;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Chains the fields with multiplier 31; 1231 and 1237 are the values Boolean.hashCode
        // gives for true and false, so equal objects hash alike.
        return ((((this.kidsColumns * 31 + this.eldersColumns) * 31 + (this.followApp ? 1231 : 1237)) * 31) + (this.locked ? 1231 : 1237));
    }

    @Override
    public final String toString() {
        int i1 = this.kidsColumns;
        int i2 = this.eldersColumns;
        boolean z = this.followApp;
        boolean z2 = this.locked;
        StringBuilder sb = new StringBuilder("FamilyDesktop(kidsColumns=");
        sb.append(i1);
        sb.append(", eldersColumns=");
        sb.append(i2);
        sb.append(", followApp=");
        sb.append(z);
        sb.append(", locked=");
        sb.append(z2);
        sb.append(")");
        return sb.toString();
    }
}
