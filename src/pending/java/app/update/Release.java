package app.update;

import kotlin.jvm.internal.Intrinsics;

/**
 * A release that this device may install.
 *
 * @property version The version.
 * @property apkUrl The primary APK location.
 * @property body The release body.
 * @property mirrorUrl The optional fallback APK location.
 * @property sha256 The optional SHA-256 digest.
 * @property code The optional release version code.
 * @property packageId The expected Android package identifier.
 */
public final class Release {

    public final String version;

    public final String apkUrl;

    public final String body;

    public final String mirrorUrl;

    public final String sha256;

    public final Long code;

    public final String packageId;

    /**
     * Constructs a release that this device may install.
     *
     * @param version The version.
     * @param apkUrl The primary APK location.
     * @param body The release body.
     * @param mirrorUrl The optional fallback APK location.
     * @param sha256 The optional SHA-256 digest.
     * @param code The optional release version code.
     * @param packageId The expected Android package identifier.
     */
    public Release(final String version, final String apkUrl, final String body, final String mirrorUrl, final String sha256, final Long code, final String packageId) {
        // Version, apkUrl, body and packageId must be non-null; mirrorUrl, sha256 and code may be
        // null.
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(apkUrl, "apkUrl");
        Intrinsics.checkNotNullParameter(body, "body");
        Intrinsics.checkNotNullParameter(packageId, "packageId");
        this.version = version;
        this.apkUrl = apkUrl;
        this.body = body;
        this.mirrorUrl = mirrorUrl;
        this.sha256 = sha256;
        this.code = code;
        this.packageId = packageId;
    }

    /**
     * Only bit 32 of mask matters: it drops code to null, so mask 32 with code 5 gives null while
     * mask 0 keeps 5; the package id is always the fixed default.
     */
    public Release(final String version, final String apkUrl, final String body, final String mirrorUrl, final String sha256, final Long code, final int mask) {
        this(version, apkUrl, body, mirrorUrl, sha256, (mask & 32) != 0 ? null : code, "app.halotv.launcher");
    }

    public String toString() {
        StringBuilder builder = new StringBuilder().append("Release(version=").append(this.version).append(", apkUrl=").append(this.apkUrl).append(", body=").append(this.body).append(", mirrorUrl=").append(this.mirrorUrl).append(", sha256=").append(this.sha256).append(", code=").append(this.code).append(", packageId=").append(this.packageId).append(")");
        return builder.toString();
    }

    public int hashCode() {
        int hash = this.version.hashCode();
        hash = hash * 31 + this.apkUrl.hashCode();
        hash = hash * 31 + this.body.hashCode();
        // Null optional fields hash as 0, matching the null-safe comparisons in equals.
        hash = hash * 31 + (this.mirrorUrl == null ? 0 : this.mirrorUrl.hashCode());
        hash = hash * 31 + (this.sha256 == null ? 0 : this.sha256.hashCode());
        hash = hash * 31 + (this.code == null ? 0 : this.code.hashCode());
        return hash * 31 + this.packageId.hashCode();
    }

    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof Release)) return false;
        Release that = (Release) other;
        // All seven fields count, so two releases with the same version but a different body or
        // mirror are not equal.
        if (!Intrinsics.areEqual(this.version, that.version)) return false;
        if (!Intrinsics.areEqual(this.apkUrl, that.apkUrl)) return false;
        if (!Intrinsics.areEqual(this.body, that.body)) return false;
        if (!Intrinsics.areEqual(this.mirrorUrl, that.mirrorUrl)) return false;
        if (!Intrinsics.areEqual(this.sha256, that.sha256)) return false;
        if (!Intrinsics.areEqual(this.code, that.code)) return false;
        if (!Intrinsics.areEqual(this.packageId, that.packageId)) return false;
        return true;
    }
}
