/*
 * Immutable snapshot of one media session: its controller, title, artist, revision, playing flag,
 * action mask and two capability flags. supports gates every command on controllable first, then
 * hands the action mask and playing flag to the MediaAction to decide. Every field takes part in
 * equals and hashCode, so two snapshots that differ only in revision count as different values.
 */
package app.ui;

import android.media.session.MediaController;

import kotlin.jvm.internal.Intrinsics;

public final class IslandTrack {
    public final String artist;
    public final long actions;
    public final MediaController controller;
    public final boolean controllable;
    public final boolean hasCurrentTitle;
    public final boolean playing;
    public final long revision;
    public final String title;

    public IslandTrack(MediaController controller, String title, long j, boolean z, long j2, boolean z2, String str, boolean z3) {
        // Only controller is null-checked; title and artist may be null and are compared with
        // null-aware equality.
        Intrinsics.checkNotNullParameter(controller, "controller");
        this.controller = controller;
        this.title = title;
        this.revision = j;
        this.playing = z;
        this.actions = j2;
        this.hasCurrentTitle = z2;
        this.artist = str;
        this.controllable = z3;
    }

    public final boolean supports(MediaAction command) {
        Intrinsics.checkNotNullParameter(command, "command");
        // Returns false for every command when controllable is false, without reading the action
        // mask.
        return this.controllable && command.isSupportedBy(this.actions, this.playing);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IslandTrack)) {
            return false;
        }
        IslandTrack islandTrack = (IslandTrack) other;
        return Intrinsics.areEqual(this.controller, islandTrack.controller) && Intrinsics.areEqual(this.title, islandTrack.title) && this.revision == islandTrack.revision && this.playing == islandTrack.playing && this.actions == islandTrack.actions && this.hasCurrentTitle == islandTrack.hasCurrentTitle && Intrinsics.areEqual(this.artist, islandTrack.artist) && this.controllable == islandTrack.controllable;
    }

    public int hashCode() {
        // Controller hash times 31 is mixed with title by A.l_2.u before the remaining fields fold
        // in.
        int iMix = A.l_2.u(this.controller.hashCode() * 31, 31, this.title);
        long j = this.revision;
        // revision is folded by hand as j ^ (j >>> 32), the same value Long.hashCode gives; for
        // example 1L << 32 becomes (1L << 32) + 1, which truncates to 1.
        int iHashCode = (((((((iMix + ((int) (j ^ (j >>> 32)))) * 31) + Boolean.hashCode(this.playing)) * 31) + Long.hashCode(this.actions)) * 31) + Boolean.hashCode(this.hasCurrentTitle)) * 31;
        String str = this.artist;
        // A null artist adds 0 before the final multiply and the controllable flag.
        return ((iHashCode + (str == null ? 0 : str.hashCode())) * 31) + Boolean.hashCode(this.controllable);
    }

    public String toString() {
        return "IslandTrack(controller=" + this.controller + ", title=" + this.title + ", revision=" + this.revision + ", playing=" + this.playing + ", actions=" + this.actions + ", hasCurrentTitle=" + this.hasCurrentTitle + ", artist=" + this.artist + ", controllable=" + this.controllable + ")";
    }
}
