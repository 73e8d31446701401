package app.update;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Release notes.
 *
 * @property version The version.
 * @property changes The changes for this release, in order.
 */
public final class ReleaseNotes {

    public final String version;

    public final List changes;

    /**
     * Constructs the release notes.
     *
     * @param version The version.
     * @param changes The changes for this release, in order.
     */
    public ReleaseNotes(final String version, final List changes) {
        // The list reference is kept as passed, not copied, so later edits to it show through
        // here.
        this.version = version;
        this.changes = changes;
    }

    public String toString() {
        return "ReleaseNotes(version=" + this.version + ", changes=" + this.changes + ")";
    }

    /**
     * Both fields feed the hash and equality, so the same version with a different change list is
     * a different value.
     */
    public int hashCode() {
        int result = this.version.hashCode();
        result = result * 31 + this.changes.hashCode();
        return result;
    }

    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof ReleaseNotes)) return false;
        ReleaseNotes that = (ReleaseNotes) other;
        if (!Intrinsics.areEqual(this.version, that.version)) return false;
        if (!Intrinsics.areEqual(this.changes, that.changes)) return false;
        return true;
    }
}
