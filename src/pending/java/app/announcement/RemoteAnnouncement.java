/*
 * Immutable value for one announcement: an id and revision, a title and body, an important flag, a
 * variants set, nullable version and code bounds, a start and an expiry time, and a nullable
 * details link. equals and hashCode cover all thirteen fields, while key() identifies the
 * announcement by id and revision only.
 */
package app.announcement;

import A.l_2;
import q3.j_2;

import java.util.Set;

public final class RemoteAnnouncement {
    public final long expiresAt;
    public final boolean important;
    public final Long maxCode;
    public final String announcementId;
    public final Long minCode;
    public final long startsAt;
    public final String body;
    public final String maxVersion;
    public final int revision;
    public final String title;
    public final Set variants;
    public final String minVersion;
    public final String detailsUrl;

    public RemoteAnnouncement(String announcementId, int revision, String title, String body, boolean important, Set variants, String minVersion, String maxVersion, Long minCode, Long maxCode, long startsAt, long expiresAt, String detailsUrl) {
        this.announcementId = announcementId;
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

    /**
     * Joins id and revision with a colon, e.g. id "welcome" at revision 3 gives "welcome:3". Two
     * instances with the same key are still unequal if any other field differs.
     */
    public final String key() {
        return this.announcementId + ":" + this.revision;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemoteAnnouncement)) {
            return false;
        }
        RemoteAnnouncement remoteAnnouncement = (RemoteAnnouncement) other;
        // All thirteen fields must match, compared in constructor order; the first mismatch
        // returns false.
        if (!j_2.a(this.announcementId, remoteAnnouncement.announcementId) || this.revision != remoteAnnouncement.revision || !j_2.a(this.title, remoteAnnouncement.title) || !j_2.a(this.body, remoteAnnouncement.body) || this.important != remoteAnnouncement.important || !j_2.a(this.variants, remoteAnnouncement.variants) || !j_2.a(this.minVersion, remoteAnnouncement.minVersion) || !j_2.a(this.maxVersion, remoteAnnouncement.maxVersion) || !j_2.a(this.minCode, remoteAnnouncement.minCode) || !j_2.a(this.maxCode, remoteAnnouncement.maxCode) || this.startsAt != remoteAnnouncement.startsAt || this.expiresAt != remoteAnnouncement.expiresAt || !j_2.a(this.detailsUrl, remoteAnnouncement.detailsUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain in the same field order as equals. important adds 1231 or 1237, as
        // Boolean.hashCode does. announcementId and variants are dereferenced directly, so a null
        // in either throws here.
        int headHash = (l_2.u(l_2.u((this.announcementId.hashCode() * 31 + this.revision) * 31, 31, this.title), 31, this.body) + (this.important ? 1231 : 1237)) * 31;
        int variantsHash = (this.variants.hashCode() + headHash) * 31;
        String minVersion = this.minVersion;
        // Each nullable field adds 0 when it is null.
        int minVersionHash = (variantsHash + (minVersion == null ? 0 : minVersion.hashCode())) * 31;
        String maxVersion = this.maxVersion;
        int maxVersionHash = (minVersionHash + (maxVersion == null ? 0 : maxVersion.hashCode())) * 31;
        Long minCode = this.minCode;
        int minCodeHash = (maxVersionHash + (minCode == null ? 0 : minCode.hashCode())) * 31;
        Long maxCode = this.maxCode;
        int maxCodeHash = (minCodeHash + (maxCode == null ? 0 : maxCode.hashCode())) * 31;
        long startsAt = this.startsAt;
        long expiresAt = this.expiresAt;
        String detailsUrl = this.detailsUrl;
        // Longs are folded as Long.hashCode does, by XORing the high 32 bits into the low, e.g.
        // startsAt 2^32 + 5 gives 1 ^ 5 = 4.
        return ((maxCodeHash + (int) (startsAt ^ (startsAt >>> 32))) * 31 + (int) (expiresAt ^ (expiresAt >>> 32))) * 31 + (detailsUrl != null ? detailsUrl.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints every field, body included, so the output can be long.
        return "RemoteAnnouncement(id=" + this.announcementId + ", revision=" + this.revision + ", title=" + this.title + ", body=" + this.body + ", important=" + this.important + ", variants=" + this.variants + ", minVersion=" + this.minVersion + ", maxVersion=" + this.maxVersion + ", minCode=" + this.minCode + ", maxCode=" + this.maxCode + ", startsAt=" + this.startsAt + ", expiresAt=" + this.expiresAt + ", detailsUrl=" + this.detailsUrl + ")";
    }
}
