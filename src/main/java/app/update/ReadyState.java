package app.update;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Ready state.
 *
 * @property apk The downloaded APK file.
 * @property version The version.
 */
public final class ReadyState {

    public final File apk;

    public final String version;

    /**
     * Constructs the Ready state.
     *
     * @param apk The downloaded APK file.
     * @param version The version.
     */
    public ReadyState(final File apk, final String version) {
        // A null version throws here, while the apk is stored unchecked.
        Intrinsics.checkNotNullParameter(version, "version");
        this.apk = apk;
        this.version = version;
    }

    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof ReadyState)) return false;
        ReadyState that = (ReadyState) other;
        // Equal states need the same file and version, but discardUpload compares by identity, so
        // an equal copy does not count as current there.
        if (!Intrinsics.areEqual(this.apk, that.apk)) return false;
        if (!Intrinsics.areEqual(this.version, that.version)) return false;
        return true;
    }

    public int hashCode() {
        int result = this.apk.hashCode();
        result = result * 31 + this.version.hashCode();
        return result;
    }

    public String toString() {
        return "Ready(apk=" + this.apk + ", version=" + this.version + ")";
    }
}
