/*
 * Holds two column counts and two flags as an immutable value. copy merges an existing instance
 * with new values under a bit mask. equals, hashCode and toString all cover the same four fields,
 * so two instances with equal fields compare and hash alike.
 */
package app.peltedex;

import A.ComposeHelper;

public final class FamilyDesktop {
    public static final v3.d_2 COLUMN_RANGE = new v3.d_2(4, 6, 1);
    public final int kidsColumns;
    public final int eldersColumns;
    public final boolean followApp;
    public final boolean locked;

    public FamilyDesktop(int kidsColumns, int eldersColumns, boolean followApp, boolean locked) {
        this.kidsColumns = kidsColumns;
        this.eldersColumns = eldersColumns;
        this.followApp = followApp;
        this.locked = locked;
    }

    // Each bit set in mask keeps the matching value of desktop instead of the given one.
    public static FamilyDesktop copy(FamilyDesktop desktop, int kidsColumns, int eldersColumns, boolean followApp,
            boolean locked, int mask) {
        // Example: mask 5 (bits 1 and 4) keeps kidsColumns and followApp from desktop and takes
        // eldersColumns and locked from the arguments.
        int newKidsColumns = (mask & 1) != 0 ? desktop.kidsColumns : kidsColumns;
        int newEldersColumns = (mask & 2) != 0 ? desktop.eldersColumns : eldersColumns;
        boolean newFollowApp = (mask & 4) != 0 ? desktop.followApp : followApp;
        boolean newLocked = (mask & 8) != 0 ? desktop.locked : locked;
        return new FamilyDesktop(newKidsColumns, newEldersColumns, newFollowApp, newLocked);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FamilyDesktop)) {
            return false;
        }
        FamilyDesktop other = (FamilyDesktop) o;
        if (kidsColumns != other.kidsColumns) {
            return false;
        }
        if (eldersColumns != other.eldersColumns) {
            return false;
        }
        if (followApp != other.followApp) {
            return false;
        }
        return locked == other.locked;
    }

    @Override
    public final int hashCode() {
        // Booleans hash as 1231/1237, the same values Boolean.hashCode uses; for (4, 6, false,
        // true) this gives ((130*31+1237)*31)+1231 = 164508.
        return ((kidsColumns * 31 + eldersColumns) * 31 + (followApp ? 1231 : 1237)) * 31 + (locked ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return ComposeHelper.buildPrefix("FamilyDesktop(kidsColumns=", kidsColumns, ", eldersColumns=", eldersColumns,
                ", followApp=").append(followApp).append(", locked=").append(locked).append(")").toString();
    }
}
