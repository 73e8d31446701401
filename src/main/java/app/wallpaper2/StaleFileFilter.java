/*
 * Picks files for cleanup: it accepts regular files last modified before the cutoff whose names
 * start with upload, icon or NanoHTTPD-.
 */
package app.wallpaper2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.io.FileFilter;

public final class StaleFileFilter implements FileFilter {
    public final long cutoff;
    public StaleFileFilter(long cutoff) {
        this.cutoff = cutoff;
    }
    @Override
    public final boolean accept(File file) {
        // cutoff is compared with lastModified, in milliseconds since the epoch. A file stamped
        // exactly at the cutoff is kept, and directories are never accepted.
        if (file.isFile() && file.lastModified() < this.cutoff) {
            String name = file.getName();
            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            // The prefix check is case-sensitive (ignoreCase false), so a file named Upload1 is
            // not accepted.
            if (!StringsKt.startsWith(name, "upload", false)) {
                String name2 = file.getName();
                Intrinsics.checkNotNullExpressionValue(name2, "getName(...)");
                if (!StringsKt.startsWith(name2, "icon", false)) {
                    String name3 = file.getName();
                    Intrinsics.checkNotNullExpressionValue(name3, "getName(...)");
                    if (!StringsKt.startsWith(name3, "NanoHTTPD-", false)) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }
}
