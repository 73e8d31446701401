/*
 * Holds suspend helpers for an update screen that share no state: one runs two loading animations
 * and resets them, one moves focus after a frame, and one prepares the update APK. prepareUpdate
 * either checks or downloads the APK at its final path, or stages an incoming payload beside it
 * and renames it into place once checked, deleting staging files whether it succeeds or fails.
 */
package app.wallpaper

import android.content.Context
import android.content.pm.PackageInfo
import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import app.update.Release
import app.update.UpdateException
import app.update.UpdateManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

/** Runs both animations until loading is over, then resets them to zero. */
internal suspend fun CoroutineScope.animateWhileLoading(
    primaryOnly: Boolean,
    primary: Animatable<Float, AnimationVector1D>,
    secondary: Animatable<Float, AnimationVector1D>,
    loadingState: LoadingState,
) {
    // Both jobs are kept and cancelled before the snapTo below, so an animation that has not
    // started yet cannot run after the reset.
    val secondaryJob = if (primaryOnly) null else launch { secondary.animateTo(1f) }
    val primaryJob = launch { primary.animateTo(1f) }
    // snapshotFlow emits the current value first, so if loading is already over this returns at
    // once and the reset follows right away.
    snapshotFlow { loadingState.isLoading }.first { !it }
    secondaryJob?.cancel()
    primaryJob.cancel()
    primary.snapTo(0f)
    secondary.snapTo(0f)
}

/** Waits for one frame, then focuses the requester that matches the current choice. */
internal suspend fun focusChoice(
    enabled: Boolean,
    undecided: FocusRequester,
    accepted: FocusRequester,
    declined: FocusRequester,
    choice: MutableState<Boolean?>,
) {
    if (!enabled) return
    // Focus is requested only after the next frame, and any exception from requestFocus is
    // swallowed by runCatching.
    withFrameNanos { }
    runCatching {
        when (choice.value) {
            null -> undecided.requestFocus()
            true -> accepted.requestFocus()
            false -> declined.requestFocus()
        }
    }
}

/**
 * Succeeds with the checked PackageInfo, or with null when no package info is read; other
 * exceptions become a logged failure, except cancellation, which is rethrown after cleanup.
 */
internal suspend fun prepareUpdate(
    incomingPayload: File?,
    finalApkFile: File,
    forcePackageReplace: Boolean,
    appContext: Context,
    latestRelease: Release?,
): Result<PackageInfo?> {
    var incomingTarget: File? = null
    return runCatching {
        if (incomingPayload == null) {
            if (!forcePackageReplace) {
                // The download runs when there is no release or verification returns null; for
                // example, a null latestRelease always downloads.
                latestRelease?.let { UpdateManager.verifyApkPackage(appContext, finalApkFile, it) }
                    ?: UpdateManager.downloadWithFallback(appContext, finalApkFile, latestRelease, true)
            } else {
                val existing = UpdateManager.readPackageInfo(appContext, finalApkFile)
                    ?: return@runCatching null
                UpdateManager.checkPackageInfo(appContext, finalApkFile, existing)
                    .errorMessage?.let { throw UpdateException(it) }
                existing
            }
        } else {
            val updateDirectory = checkNotNull(finalApkFile.parentFile).apply {
                check(isDirectory || mkdirs()) { "Cannot create update directory: $this" }
            }
            // The payload is staged next to the final APK and only moved there once it checks out.
            val accepted = File(updateDirectory, "incoming.apk").also {
                incomingTarget = it
            }
            incomingPayload.copyTo(accepted, overwrite = true)
            // A null package info leaves the result null, with no rename, and the staged file is
            // deleted below.
            UpdateManager.readPackageInfo(appContext, accepted)?.also { packageInfo ->
                UpdateManager.checkPackageInfo(appContext, accepted, packageInfo)
                    .errorMessage?.let { throw UpdateException(it) }
                // Stops before the rename if the job was cancelled during the check, so the final
                // APK is not replaced.
                coroutineContext.ensureActive()
                check(accepted.renameTo(finalApkFile)) { "Cannot replace the downloaded APK" }
            }
        }
    }.also {
        // Runs on success and failure; after a successful rename incoming.apk is gone, so only a
        // leftover staging copy is removed.
        incomingTarget?.delete()
        incomingPayload?.delete()
    }.onFailure { error ->
        if (error is CancellationException) throw error
        Log.w("AerialUpdates", "Could not prepare update", error)
    }
}
