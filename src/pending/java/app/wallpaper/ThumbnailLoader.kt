/*
 * Captures a preview thumbnail for the current video wallpaper, and runs the update install flow.
 * ThumbnailLoader grabs a frame from the media view or decodes one from the file at most once per
 * URI. It saves the frame only if the same video is still playing. InstallUpdate reads the package
 * on the IO dispatcher and turns failures into an error status. It then picks an installer route
 * by SDK level and background mode.
 */
package app.wallpaper

import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.util.Log
import cache.hasNativeCache
import device.BootInfo
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import player.VideoPlayer
import policy.UpdatePolicy
import store.ThumbnailStore
import updates.AerialUpdater
import updates.UpdateError
import app.update.UpdateException
import updates.UpdateFailed
import updates.UpdateIdle
import updates.UpdatePending
import updates.UpdateRequest
import verify.verifyPackage

suspend fun ThumbnailLoader(
    isPreviewMode: Boolean,
    context: android.content.Context,
    fetchedThumbnailUris: java.util.HashSet<String>,
    isContentSwitched: androidx.compose.runtime.MutableState<Boolean>,
    wallpaperData: androidx.compose.runtime.MutableState<playback.PlaybackSource?>,
    mediaView: androidx.compose.runtime.MutableState<android.view.View?>
) {
    if (!isPreviewMode || !isContentSwitched.value) return@ThumbnailLoader
    val currentWallpaperData = wallpaperData.value
    val videoUri = (currentWallpaperData as VideoPlayer?)?.currentItem()?.uri ?: return@ThumbnailLoader

    val isVideoNativelyCached = withContext(Dispatchers.IO) {
        hasNativeCache(videoUri)
    }
    // Videos already in the native cache need no thumbnail.
    if (isVideoNativelyCached) return@ThumbnailLoader

    // After the one-second pause the URI is compared again, so a switched wallpaper ends the call.
    kotlinx.coroutines.delay(1000)
    if ((wallpaperData.value as VideoPlayer?)?.currentItem()?.uri != videoUri) return@ThumbnailLoader

    val view = mediaView.value
    // View captures are 384x216; the fallback decodes a 480x270 frame at time 0 when the view is
    // neither kind or its capture gives null.
    val bitmap = when (view) {
        is android.view.TextureView -> captureTextureView(view, 384, 216)
        is android.view.SurfaceView -> captureSurfaceView(view, 384, 216)
        else -> null
    } ?: run {
        // The capture guard is only consulted while the store's bypass flag is off
        if (!ThumbnailStore.bypassGuard.value) {
            ThumbnailGuard.prepare(context)
            if (!ThumbnailGuard.unlocked && !ThumbnailGuard.canCapture(context)) return@ThumbnailLoader
        }

        // HashSet.add returns false for a URI already tried, so each URI gets at most one file
        // decode.
        if (!fetchedThumbnailUris.add(videoUri)) return@ThumbnailLoader
        val artwork = loadVideoFrame(context, videoUri, 0L, 480, 270)
        artwork?.first
    } ?: return@ThumbnailLoader

    // The bitmap is recycled in every case, including when the URI changed and nothing is saved or
    // save throws.
    try {
        if ((wallpaperData.value as VideoPlayer?)?.currentItem()?.uri == videoUri) {
            ThumbnailStore.save(bitmap, videoUri)
        }
    } finally {
        bitmap.recycle()
    }
}

suspend fun InstallUpdate(
    context: Context,
    file: File?,
    isBackground: Boolean,
    request: UpdateRequest?,
    activityContext: Context
) {
    val apkFile = AerialUpdater.apkFile(context)
    val result = withContext(Dispatchers.IO) {
        runCatching { readUpdatePackage(file, apkFile, isBackground, context, request) }
    }
    val info = result.getOrNull()

    // A foreground request with no file that is not ready yet is marked pending and rescheduled,
    // whatever the read returned.
    if (file == null && !isBackground && request != null && !AerialUpdater.isReady(request)) {
        AerialUpdater.downloadReady.value = AerialUpdater.hasDownload(context, apkFile)
        AerialUpdater.setStatus(UpdatePending)
        AerialUpdater.schedule()
        return
    }

    // UpdateException messages are mapped first; any other failure leaves info null and counts as
    // a download error.
    val error = when {
        result.exceptionOrNull() is UpdateException ->
            AerialUpdater.errorFor(result.exceptionOrNull()?.message)
        info == null -> UpdateError.Download
        else -> AerialUpdater.errorFor(verifyPackage(context, info))
    }
    if (error != null) {
        Log.w("AerialUpdates", "not installing: $error")
        AerialUpdater.downloadReady.value = AerialUpdater.hasDownload(context, apkFile)
        AerialUpdater.setStatus(UpdateFailed(error))
        return
    }

    AerialUpdater.setInstalling(true)
    // The installing flag is already set here, so a disallowed or deferred install ends idle with
    // done set.
    if (!AerialUpdater.installAllowed || UpdatePolicy.isDeferred()) {
        AerialUpdater.setStatus(UpdateIdle)
        AerialUpdater.done = true
        return
    }

    // info is non-null here, since a null info produced the Download error above.
    val versionCode = AerialUpdater.versionCode(info!!)
    if (versionCode > 317L) {
        // Remember the pending version jump so the next start can tell the update went through
        context.getSharedPreferences("halo_update_return", 0).edit().clear()
            .putInt("from", 317)
            .putLong("target", versionCode)
            .putLong("at", SystemClock.elapsedRealtime())
            .putString("boot", BootInfo.bootId())
            .commit()
    }

    val sdk = Build.VERSION.SDK_INT
    // API 28+ in the foreground uses a session install and API 24+ launches the installer. Older
    // foreground calls try the installer first, then fall back to a prepared legacy file.
    val started = if (sdk >= 28 && !isBackground) {
        AerialUpdater.installWithSession(context, apkFile, true)
    } else if (sdk >= 24) {
        AerialUpdater.launchInstaller(activityContext, context, apkFile, false)
    } else if (!isBackground && AerialUpdater.launchInstaller(activityContext, context, apkFile, false)) {
        true
    } else {
        val legacyApk = withContext(Dispatchers.IO) {
            AerialUpdater.prepareLegacyApk(context, apkFile)
        }
        // Permission and deferral are checked again because preparing the legacy file suspends.
        if (!AerialUpdater.installAllowed || UpdatePolicy.isDeferred()) {
            AerialUpdater.setStatus(UpdateIdle)
            AerialUpdater.done = true
            return
        }
        legacyApk != null && AerialUpdater.launchInstaller(activityContext, context, legacyApk, true)
    }
    // A false from any route records a Blocked failure; success sets no status here.
    if (!started) {
        AerialUpdater.setStatus(UpdateFailed(UpdateError.Blocked))
    }
}
