package app.wallpaper

import android.content.Context
import android.content.pm.PackageInfo
import android.util.Log
import app.update2.IntegrityException
import app.update2.ReleaseInfo
import app.update2.UpdateManager
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

/**
 * Gets the APK at [targetFile] ready to install and returns its package info, `null` if there is
 * nothing to install. Failures other than cancellation are logged and returned in the result.
 */
suspend fun prepareUpdate(
    cachedFile: File?, // An APK to check and move to the target, `null` if none.
    targetFile: File, // The APK file the download targets.
    forced: Boolean, // Whether only the APK already at the target is checked, without a download.
    context: Context,
    releaseInfo: ReleaseInfo?, // The latest release, `null` when it is not known.
): Result<PackageInfo?> {
    // runCatching also catches cancellation, so the check below rethrows it instead of returning
    // it as a failure.
    val result = runCatching {
        when {
            // Copy the given APK next to the target, check it and move it into place; both copies go afterwards.
            cachedFile != null -> try {
                // A target without a parent directory throws here and is returned as a failure.
                val updateDir = checkNotNull(targetFile.parentFile)

                check(updateDir.isDirectory || updateDir.mkdirs()) {
                    "Cannot create update directory: $updateDir"
                }

                // The copy sits in the target's own directory, so the final rename stays within
                // one directory.
                val incoming = File(updateDir, "incoming.apk")
                try {
                    cachedFile.copyTo(incoming, overwrite = true)

                    // A file that cannot be read as a package gives null: nothing is moved and the
                    // result is null.
                    val info = UpdateManager.readOwnArchive(context, incoming)
                        ?.also { UpdateManager.validate(context, incoming, it).error?.let { e -> throw IntegrityException(e) } }

                    if (info != null) {
                        // A cancelled job never replaces the APK at the target.
                        coroutineContext.ensureActive()
                        if (!incoming.renameTo(targetFile)) {
                            error("Cannot replace the downloaded APK")
                        }
                    }

                    info
                } finally {
                    // After a successful rename this finds nothing to delete; otherwise it removes
                    // the copy.
                    incoming.delete()
                }
            } finally {
                // The given APK is used only once, even when checking or moving it fails.
                cachedFile.delete()
            }
            // Only check the APK that is already at the target.
            forced -> UpdateManager.readOwnArchive(context, targetFile)
                ?.also { UpdateManager.validate(context, targetFile, it).error?.let { e -> throw IntegrityException(e) } }
            // Use the APK at the target if it matches the release, else download it.
            else -> releaseInfo?.let { UpdateManager.verifiedPackage(context, targetFile, it) }
                ?: UpdateManager.downloadAndVerify(context, targetFile, releaseInfo, true)
        }
    }

    result.exceptionOrNull()?.let { e ->
        if (e is CancellationException) throw e
        Log.w("AerialUpdates", "Could not prepare update", e)
    }
    return result
}
