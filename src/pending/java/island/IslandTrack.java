/*
 * Immutable snapshot of a media session's track: its MediaController, title, revision, playing
 * flag, actions value, and whether a current title exists. The controller and title must be
 * non-null. equals, hashCode and toString cover all six fields, so two snapshots are equal only
 * when every field matches.
 */
package island;

import android.media.session.MediaController;

import kotlin.jvm.internal.Intrinsics;

public final class IslandTrack {
    public final long actions;
    public final MediaController controller;
    public final boolean hasCurrentTitle;
    public final boolean playing;
    public final long revision;
    public final String title;

    public IslandTrack(MediaController mediaController, String str, long j, boolean z, long j2, boolean z2) {
        Intrinsics.checkNotNullParameter(mediaController, "controller");
        Intrinsics.checkNotNullParameter(str, "title");
        this.controller = mediaController;
        this.title = str;
        this.revision = j;
        this.playing = z;
        this.actions = j2;
        this.hasCurrentTitle = z2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IslandTrack)) {
            return false;
        }
        IslandTrack other = (IslandTrack) obj;
        if (!Intrinsics.areEqual(this.controller, other.controller) || !Intrinsics.areEqual(this.title, other.title) || this.revision != other.revision || this.playing != other.playing || this.actions != other.actions || this.hasCurrentTitle != other.hasCurrentTitle) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds each field in with a multiplier of 31; each long XORs its two halves, and each
        // boolean adds 1231 or 1237. Tracks that are equal under equals therefore always get the
        // same hash.
        return ((((A.l_2.u(this.controller.hashCode() * 31, 31, this.title) + ((int) (this.revision ^ (this.revision >>> 32)))) * 31 + (this.playing ? 1231 : 1237)) * 31 + ((int) (this.actions ^ (this.actions >>> 32)))) * 31) + (this.hasCurrentTitle ? 1231 : 1237);
    }

    public final String toString() {
        return "IslandTrack(controller=" + this.controller + ", title=" + this.title + ", revision=" + this.revision + ", playing=" + this.playing + ", actions=" + this.actions + ", hasCurrentTitle=" + this.hasCurrentTitle + ")";
    }
}
