/*
 * Immutable-field value class for one announcement. equals, hashCode and toString each cover the
 * same thirteen fields, so two instances built from identical values compare equal, hash alike and
 * print alike. key() joins only id and revision, so a new revision of the same id gets a different
 * key.
 */
package app.announcements;

import A.l_2;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * One announcement parsed from the remote announcement manifest.
 */
public final class RemoteAnnouncement {
    public final String body;
    public final String detailsUrl;
    public final long expiresAt;
    public final int revision;
    public final String id;
    public final String title;
    public final boolean important;
    public final String maxVersion;
    /**
     * Boxed so it can be null. equals compares it with Intrinsics.areEqual, so two nulls count as
     * equal, and hashCode counts a null as 0.
     */
    public final Long maxCode;
    public final String minVersion;
    public final Long minCode;
    public final long startsAt;
    /**
     * Compared with Set equality in equals, so element order plays no part: {"a","b"} equals
     * {"b","a"}.
     */
    public final Set<String> variants;

    /**
     * The id and the revision, joined by a colon.
     */
    @androidx.annotation.NonNull
    public final String key() {
        // Worked example: id "news" with revision 3 gives "news:3". Raising the revision changes
        // the key even when the id stays the same.
        return this.id + ":" + this.revision;
    }

    /**
     * Assigns each argument to its field with no checks. The nullable version, code and URL
     * arguments stay null when passed as null.
     */
    public RemoteAnnouncement(@androidx.annotation.NonNull String id, int revision, @androidx.annotation.NonNull String title, @androidx.annotation.NonNull String body, boolean important, @androidx.annotation.NonNull Set<String> variants, @androidx.annotation.Nullable String minVersion, @androidx.annotation.Nullable String maxVersion, @androidx.annotation.Nullable Long minCode, @androidx.annotation.Nullable Long maxCode, long startsAt, long expiresAt, @androidx.annotation.Nullable String detailsUrl) {
        this.id = id;
        this.revision = revision;
        this.title = title;
        this.body = body;
        this.important = important;
        this.variants = variants;
        this.minVersion = minVersion;
        this.maxVersion = maxVersion;
        this.minCode = minCode;
        this.maxCode = maxCode;
        this.startsAt = startsAt;
        this.expiresAt = expiresAt;
        this.detailsUrl = detailsUrl;
    }

    @Override
    public final boolean equals(@androidx.annotation.Nullable Object other) {
        // Identity shortcut, so an instance equals itself without any field comparisons.
        if (this == other) {
            return true;
        }
        // The instanceof test also returns false for a null argument.
        if (!(other instanceof RemoteAnnouncement)) {
            return false;
        }
        RemoteAnnouncement remoteAnnouncement = (RemoteAnnouncement) other;
        if (!Intrinsics.areEqual(this.id, remoteAnnouncement.id)) {
            return false;
        }
        if (this.revision != remoteAnnouncement.revision) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, remoteAnnouncement.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.body, remoteAnnouncement.body)) {
            return false;
        }
        if (this.important != remoteAnnouncement.important) {
            return false;
        }
        if (!Intrinsics.areEqual(this.variants, remoteAnnouncement.variants)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.minVersion, remoteAnnouncement.minVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.maxVersion, remoteAnnouncement.maxVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.minCode, remoteAnnouncement.minCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.maxCode, remoteAnnouncement.maxCode)) {
            return false;
        }
        // The two long timestamps and the int revision are compared with plain != because they are
        // primitives.
        if (this.startsAt != remoteAnnouncement.startsAt) {
            return false;
        }
        if (this.expiresAt != remoteAnnouncement.expiresAt) {
            return false;
        }
        if (!Intrinsics.areEqual(this.detailsUrl, remoteAnnouncement.detailsUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 31 before adding the next field. The boolean
        // adds 1231 for true and 1237 for false, the same constants Boolean.hashCode uses.
        int hash = (l_2.u(l_2.u((this.id.hashCode() * 31 + this.revision) * 31, 31, this.title), 31, this.body) + (this.important ? 1231 : 1237)) * 31;
        int hash2 = (this.variants.hashCode() + hash) * 31;
        // Null optional fields add 0, which keeps hashCode consistent with the null-safe
        // comparisons in equals.
        int hash3 = (hash2 + (this.minVersion == null ? 0 : this.minVersion.hashCode())) * 31;

        String str = this.maxVersion;
        int hash4 = (hash3 + (str == null ? 0 : str.hashCode())) * 31;
        int hash5 = (hash4 + (this.minCode == null ? 0 : this.minCode.hashCode())) * 31;

        Long l = this.maxCode;
        int hash6 = (hash5 + (l == null ? 0 : l.hashCode())) * 31;
        // (int)(x ^ x >>> 32) folds a long's high half into its low half. For example, startsAt =
        // 0x100000005 gives 5 ^ 1 = 4.
        return ((hash6 + (int) (this.startsAt ^ this.startsAt >>> 32)) * 31 + (int) (this.expiresAt ^ this.expiresAt >>> 32)) * 31 + (this.detailsUrl != null ? this.detailsUrl.hashCode() : 0);
    }

    @androidx.annotation.NonNull
    @Override
    public final String toString() {
        // Fields appear in constructor order, and nulls print as "null".
        return "RemoteAnnouncement(id=" + this.id + ", revision=" + this.revision + ", title=" + this.title + ", body=" + this.body + ", important=" + this.important + ", variants=" + this.variants + ", minVersion=" + this.minVersion + ", maxVersion=" + this.maxVersion + ", minCode=" + this.minCode + ", maxCode=" + this.maxCode + ", startsAt=" + this.startsAt + ", expiresAt=" + this.expiresAt + ", detailsUrl=" + this.detailsUrl + ")";
    }
}
