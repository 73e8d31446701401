/*
 * A Function0 that renames source onto target and returns the PackageInfo it was built with, but
 * only if the rename worked.
 */
package app.update2;

import android.content.pm.PackageInfo;

import java.io.File;

// Moves the downloaded APK onto the target file and yields its package info
public final class ApkReplaceAction implements kotlin.jvm.functions.Function0 {
    public final File source;
    public final File target;
    public final PackageInfo packageInfo;

    public ApkReplaceAction(File source, File target, PackageInfo packageInfo) {
        this.source = source;
        this.target = target;
        this.packageInfo = packageInfo;
    }

    @Override
    public final Object invoke() {
        // File.renameTo reports failure by returning false rather than throwing, so the false is
        // turned into an IllegalStateException. No copy is tried instead.
        if (!source.renameTo(target)) {
            throw new IllegalStateException("Cannot replace the downloaded APK");
        }
        return packageInfo;
    }
}
