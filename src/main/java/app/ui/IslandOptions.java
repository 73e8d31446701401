/*
 * Immutable island settings: on/off, music display, the set of music packages and a position. copy
 * builds a changed instance, taking each field from the arguments or, when its mask bit is set,
 * from the source; equals and hashCode compare by value so callers can tell whether an update
 * changed anything.
 */
package app.ui;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class IslandOptions {
    public final boolean enabled;
    public final boolean music;
    public final Set musicPackages;
    public final GuardSession position;

    public IslandOptions(boolean enabled, boolean music, Set musicPackages, GuardSession position) {
        Intrinsics.checkNotNullParameter(position, "position");
        this.enabled = enabled;
        this.music = music;
        this.musicPackages = musicPackages;
        this.position = position;
    }

    // Copies the options; each bit of mask keeps the source's value for one parameter.
    public static IslandOptions copy(IslandOptions options, boolean enabled, boolean music, Set musicPackages,
            GuardSession position, int mask) {
        // Bits: 1 enabled, 2 music, 4 musicPackages, 8 position. Example: mask 14 keeps music,
        // packages and position from options and takes only the passed enabled.
        if ((mask & 1) != 0) {
            enabled = options.enabled;
        }
        if ((mask & 2) != 0) {
            music = options.music;
        }
        if ((mask & 4) != 0) {
            musicPackages = options.musicPackages;
        }
        if ((mask & 8) != 0) {
            position = options.position;
        }
        // A null position argument passes only when bit 8 replaces it; otherwise this check
        // throws.
        Intrinsics.checkNotNullParameter(position, "position");
        return new IslandOptions(enabled, music, musicPackages, position);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IslandOptions)) {
            return false;
        }
        IslandOptions other = (IslandOptions) o;
        if (enabled != other.enabled) {
            return false;
        }
        if (music != other.music) {
            return false;
        }
        if (!Intrinsics.areEqual(musicPackages, other.musicPackages)) {
            return false;
        }
        // position is compared by reference, so options match only when they hold the same
        // GuardSession instance.
        return position == other.position;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are what Boolean.hashCode gives for true and false; each field is folded
        // in with the factor 31.
        int i = ((enabled ? 1231 : 1237) * 31 + (music ? 1231 : 1237)) * 31;
        int i1 = (musicPackages.hashCode() + i) * 31;
        return position.hashCode() + i1;
    }

    @Override
    public final String toString() {
        return "IslandOptions(enabled=" + enabled + ", music=" + music + ", musicPackages=" + musicPackages
                + ", position=" + position + ")";
    }
}
