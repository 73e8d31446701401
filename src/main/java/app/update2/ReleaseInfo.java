/*
 * Holds one release as an immutable value. version, apkUrl, body and packageId are checked for
 * null, while mirrorUrl, sha256 and code may be null. Every other constructor delegates to the
 * seven-argument one that takes a String packageId, and each of them passes "app.halotv.launcher"
 * as packageId. equals, hashCode and toString cover all seven fields, so two releases that differ
 * only in mirror or digest are not equal.
 */
package app.update2;

public final class ReleaseInfo {
    public final String version;
    public final String apkUrl;
    public final String body;
    public final String mirrorUrl;
    public final String sha256;
    public final Long code;
    public final String packageId;

    // Bit 0x20 of defaults leaves code unset; packageId always takes the default.
    public ReleaseInfo(String version, String apkUrl, String body,
                       String mirrorUrl, String sha256, Long code, int defaults) {
        // Example: defaults 0x21 has bit 0x20 set, so code becomes null even when one is passed;
        // defaults 0x1F keeps code. The other bits have no effect here.
        this(version, apkUrl, body, mirrorUrl, sha256, (defaults & 0x20) != 0 ? null : code, "app.halotv.launcher");
    }

    /** A release of this app's own package. */
    public ReleaseInfo(String version, String apkUrl, String body, String mirrorUrl, String sha256, Long code) {
        this(version, apkUrl, body, mirrorUrl, sha256, code, "app.halotv.launcher");
    }

    /** A release of this app's own package without a version code. */
    public ReleaseInfo(String version, String apkUrl, String body, String mirrorUrl, String sha256) {
        this(version, apkUrl, body, mirrorUrl, sha256, null, "app.halotv.launcher");
    }

    public ReleaseInfo(String version, String apkUrl, String body,
                       String mirrorUrl, String sha256, Long code, String packageId) {
        // These checks throw before any field is assigned, so an object is never left half built.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)version, "version");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)apkUrl, "apkUrl");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)body, "body");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)packageId, "packageId");
        this.version = version;
        this.apkUrl = apkUrl;
        this.body = body;
        this.mirrorUrl = mirrorUrl;
        this.sha256 = sha256;
        this.code = code;
        this.packageId = packageId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReleaseInfo)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual((Object)this.version, (Object)((ReleaseInfo)other).version)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual((Object)this.apkUrl, (Object)((ReleaseInfo)other).apkUrl)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual((Object)this.body, (Object)((ReleaseInfo)other).body)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual((Object)this.mirrorUrl, (Object)((ReleaseInfo)other).mirrorUrl)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual((Object)this.sha256, (Object)((ReleaseInfo)other).sha256)) return false;
        // areEqual uses Long.equals, so two codes with the same number match even when they are
        // different boxed objects.
        if (!kotlin.jvm.internal.Intrinsics.areEqual((Object)this.code, (Object)((ReleaseInfo)other).code)) return false;
        return kotlin.jvm.internal.Intrinsics.areEqual((Object)this.packageId, (Object)((ReleaseInfo)other).packageId);
    }

    @Override
    public int hashCode() {
        // Adds up to the usual fold of 31 * h + field over the fields in declaration order, with 0
        // for a null nullable field, so it stays consistent with equals.
        int h = 31 * this.version.hashCode();
        h = 31 * (h + this.apkUrl.hashCode()) + this.body.hashCode();
        h = 31 * h + (this.mirrorUrl == null ? 0 : this.mirrorUrl.hashCode());
        h = 31 * h + (this.sha256 == null ? 0 : this.sha256.hashCode());
        h = 31 * h + (this.code == null ? 0 : this.code.hashCode());
        return 31 * h + this.packageId.hashCode();
    }

    @Override
    public String toString() {
        return "Release(version=" + this.version + ", apkUrl=" + this.apkUrl + ", body=" + this.body + ", mirrorUrl=" + this.mirrorUrl + ", sha256=" + this.sha256 + ", code=" + this.code + ", packageId=" + this.packageId + ")";
    }
}
