/*
 * Immutable value that names a screensaver video by id and display name, together with its local
 * file. Equality compares all three fields. hashCode mixes the same three hashes with the usual
 * multiplier of 31, so equal videos hash alike and work as set or map keys.
 */
package app.wallpaper2;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class ScreensaverVideo {
    public final String id;
    public final String name;
    public final File file;

    public ScreensaverVideo(String id, String name, File file) {
        this.id = id;
        this.name = name;
        this.file = file;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScreensaverVideo other)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.file, other.file)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return (((this.id.hashCode() * 31) + this.name.hashCode()) * 31) + this.file.hashCode();
    }

    public final String toString() {
        return "ScreensaverVideo(id=" + this.id + ", name=" + this.name + ", file=" + this.file + ")";
    }
}
