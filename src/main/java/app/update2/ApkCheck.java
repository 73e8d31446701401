package app.update2;

import kotlin.jvm.internal.Intrinsics;

/**
 * The APK verification result.
 *
 * @property version The version.
 * @property error The error message, or null on success.
 */
public final class ApkCheck {

    public final String version;

    public final String error;

    /**
     * Constructs the APK verification result.
     *
     * @param mask Bit 1 leaves the version null, bit 2 leaves the error null.
     * @param version The version.
     * @param error The error message, or null on success.
     */
    public ApkCheck(final int mask, final String version, final String error) {
        // Bit 1 forces version to null and bit 2 forces error to null; mask 3 clears both, mask 2
        // gives a success result with a version.
        this.version = (mask & 1) != 0 ? null : version;
        this.error = (mask & 2) != 0 ? null : error;
    }

    public String toString() {
        return "ApkCheck(version=" + this.version + ", error=" + this.error + ")";
    }

    /**
     * A null field counts as 0, so two all-null results hash alike and compare equal.
     */
    public int hashCode() {
        String value = this.version;
        int hash = (value == null ? 0 : value.hashCode()) * 31;
        value = this.error;
        return hash + (value == null ? 0 : value.hashCode());
    }

    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof ApkCheck)) return false;
        ApkCheck that = (ApkCheck) other;
        if (!Intrinsics.areEqual(this.version, that.version)) return false;
        if (!Intrinsics.areEqual(this.error, that.error)) return false;
        return true;
    }
}
