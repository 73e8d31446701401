package app.update2;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * An update APK that is downloaded and waits to be installed.
 *
 * @property file The downloaded APK file.
 * @property versionName The version.
 */
public final class PageListener {

    public final File file;

    public final String versionName;

    /**
     * Constructs the pending update.
     *
     * @param file The downloaded APK file.
     * @param versionName The version.
     */
    public PageListener(final File file, final String versionName) {
        // A null version throws here, while the apk is stored unchecked.
        Intrinsics.checkNotNullParameter(versionName, "versionName");
        this.file = file;
        this.versionName = versionName;
    }

    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof PageListener)) return false;
        PageListener that = (PageListener) other;
        // Equal states need the same file and version, but discardUpload compares by identity, so
        // an equal copy does not count as current there.
        if (!Intrinsics.areEqual(this.file, that.file)) return false;
        if (!Intrinsics.areEqual(this.versionName, that.versionName)) return false;
        return true;
    }

    public int hashCode() {
        int result = this.file.hashCode();
        result = result * 31 + this.versionName.hashCode();
        return result;
    }

    public String toString() {
        return "Ready(file=" + this.file + ", versionName=" + this.versionName + ")";
    }
}
