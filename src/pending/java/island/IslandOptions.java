/*
 * Immutable value holding the island switches, the set of music packages and a position, with
 * value equality, hashing and a text form. copy$default builds a changed copy: each set bit of its
 * mask keeps the matching field of the source instead of the argument, and all fields go back
 * through the constructor.
 */
package island;

import java.util.Set;

public final class IslandOptions {
    public final boolean enabled;
    public final boolean music;
    public final boolean transfers;
    public final boolean updates;
    public final Set musicPackages;
    public final IslandPosition position;

    public IslandOptions(boolean enabled, boolean music, boolean transfers, boolean updates, Set musicPackages, IslandPosition position) {
        q3.j_2.e(position, "position");
        this.enabled = enabled;
        this.music = music;
        this.transfers = transfers;
        this.updates = updates;
        this.musicPackages = musicPackages;
        this.position = position;
    }

    /**
     * Mask bits follow declaration order: 1 enabled, 2 music, 4 transfers, 8 updates, 16
     * musicPackages, 32 position. With mask 62, only enabled comes from z, and every other field
     * is copied from islandOptions.
     */
    public static IslandOptions copy$default(IslandOptions islandOptions, boolean z, boolean z2, boolean z3, boolean z4, Set set, IslandPosition islandPosition, int i4) {
        if ((i4 & 1) != 0) {
            z = islandOptions.enabled;
        }
        boolean z5 = z;
        if ((i4 & 2) != 0) {
            z2 = islandOptions.music;
        }
        boolean z6 = z2;
        if ((i4 & 4) != 0) {
            z3 = islandOptions.transfers;
        }
        boolean z7 = z3;
        if ((i4 & 8) != 0) {
            z4 = islandOptions.updates;
        }
        boolean z8 = z4;
        if ((i4 & 16) != 0) {
            set = islandOptions.musicPackages;
        }
        Set set2 = set;
        if ((i4 & 32) != 0) {
            islandPosition = islandOptions.position;
        }
        islandOptions.getClass();
        q3.j_2.e(islandPosition, "position");
        return new IslandOptions(z5, z6, z7, z8, set2, islandPosition);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IslandOptions)) {
            return false;
        }
        IslandOptions islandOptions = (IslandOptions) obj;
        if (this.enabled != islandOptions.enabled) {
            return false;
        }
        if (this.music != islandOptions.music) {
            return false;
        }
        if (this.transfers != islandOptions.transfers) {
            return false;
        }
        if (this.updates != islandOptions.updates) {
            return false;
        }
        if (!q3.j_2.a(this.musicPackages, islandOptions.musicPackages)) {
            return false;
        }
        // position is compared by reference, not with equals.
        return this.position == islandOptions.position;
    }

    @Override
    public final int hashCode() {
        // Booleans hash to 1231 for true and 1237 for false, as Boolean.hashCode does. Fields fold
        // in declaration order with multiplier 31, so musicPackages and position must be non-null
        // when this runs.
        return this.position.hashCode() + ((this.musicPackages.hashCode() + ((((((((this.enabled ? 1231 : 1237) * 31) + (this.music ? 1231 : 1237)) * 31) + (this.transfers ? 1231 : 1237)) * 31) + (this.updates ? 1231 : 1237)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "IslandOptions(enabled=" + this.enabled + ", music=" + this.music + ", transfers=" + this.transfers + ", updates=" + this.updates + ", musicPackages=" + this.musicPackages + ", position=" + this.position + ")";
    }
}
