/*
 * Handles two background jobs for playback: saving a thumbnail for the current media item, and
 * installing a downloaded update APK. fetchThumbnail rechecks the media id after each wait or
 * capture because the player can change items meanwhile. It extracts a frame from the video only
 * when view capture yields nothing and force or the budget allows it. installUpdate resolves the
 * package on IO, then defers, fails with a SkipReason, goes idle, or starts one of several
 * installer paths chosen by SDK level and the forced flag, reporting each outcome through
 * UpdateManager state.
 */
package app.wallpaper

import aerial.sources.BootStateTracker
import android.content.Context
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.os.Build
import android.os.SystemClock
import android.util.Log
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.media3.common.BasePlayer
import androidx.media3.common.Player
import app.family.RestrictionManager
import app.packages.PackageChecks
import app.thumbnails.ThumbnailStore
import app.update2.FailedState
import app.update2.IntegrityException
import app.update2.ReleaseInfo
import app.update2.SkipReason
import app.update2.UpdateDeferred
import app.update2.UpdateIdle
import app.update2.UpdateManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.io.File

object ThumbnailInstallTask {

    /**
     * Captures a frame of the playing media item and stores it as its thumbnail,
     * falling back to decoding a frame from the video once per media item.
     */
    suspend fun fetchThumbnail(
        enabled: Boolean,
        context: Context,
        attempted: HashSet<String>,
        active: MutableState<Boolean>,
        player: MutableState<Player?>,
        playerView: MutableState<View?>,
    ) {
        if (!enabled) return
        if (!active.value) return
        val mediaId = currentMediaId(player) ?: return
        // An existing thumbnail ends the call before any capture work.
        if (withContext(Dispatchers.IO) { thumbnailExists(mediaId) }) return
        delay(1000L)
        // After the one-second wait the id is rechecked, and a different item ends the call.
        if (currentMediaId(player) != mediaId) return
        // 384x216 and the fallback 480x270 are both 16:9. Views other than TextureView or
        // SurfaceView yield no bitmap.
        var bitmap: Bitmap? = when (val view = playerView.value) {
            null -> null
            is TextureView -> captureTexture(view, 384, 216)
            is SurfaceView -> captureSurface(view, 384, 216)
            else -> null
        }
        if (bitmap == null) {
            // forceExtraction bypasses the budget. Otherwise CaptureBudget is initialised with the
            // context before it is asked.
            var allowed = ThumbnailStore.forceExtraction.value
            if (!allowed) {
                CaptureBudget.init(context)
                allowed = CaptureBudget.unrestricted || CaptureBudget.allows(context)
            }
            // add returns false for an id already in the set, so extraction runs at most once per
            // id, even when it returned null.
            if (allowed && attempted.add(mediaId)) {
                // Extraction starts at time 0L. The first element of its result is cast to Bitmap,
                // and a null result leaves bitmap null.
                bitmap = extractFrame(context, mediaId, 0L, 480, 270)?.first as Bitmap?
            }
        }
        if (bitmap == null) return
        try {
            // The player may have moved on while the frame was being captured.
            if (currentMediaId(player) == mediaId) {
                ThumbnailStore.save(bitmap, mediaId)
            }
        } finally {
            // The bitmap is recycled after every save attempt, including a skipped save or one
            // that throws.
            bitmap.recycle()
        }
    }

    /**
     * A null player gives null. A player that is not a BasePlayer makes the cast throw
     * ClassCastException.
     */
    private fun currentMediaId(player: MutableState<Player?>): String? =
        (player.value as BasePlayer?)?.currentMediaItem?.mediaId

    suspend fun installUpdate(
        context: Context,
        file: File?,
        forced: Boolean,
        release: ReleaseInfo?,
        activityContext: Context,
    ) {
        val apk = UpdateManager.apkFile(context)
        // Failures come back inside the Result instead of being thrown here.
        val result: Result<PackageInfo> = withContext(Dispatchers.IO) {
            resolveUpdate(file, apk, forced, context, release)
        }
        val info = result.getOrNull()
        // An automatic download that isDue rejects is discarded and rescheduled before any
        // validation result is looked at.
        if (file == null && !forced && release != null && !UpdateManager.isDue(release)) {
            val discarded = UpdateManager.discardApk(context, apk)
            UpdateManager.apkDiscarded.value = discarded
            UpdateManager.setState(UpdateDeferred)
            UpdateManager.scheduleCheck()
            return
        }
        // An IntegrityException maps its message, a missing PackageInfo means Download, and
        // otherwise PackageChecks decides. A null reason lets installation continue.
        val reason: SkipReason? = when {
            result.exceptionOrNull() is IntegrityException ->
                UpdateManager.reasonFor(result.exceptionOrNull()?.message)
            info == null -> SkipReason.Download
            else -> UpdateManager.reasonFor(PackageChecks.rejectionReason(context, info))
        }
        if (reason != null) {
            Log.w("AerialUpdates", "not installing: $reason")
            val discarded = UpdateManager.discardApk(context, apk)
            UpdateManager.apkDiscarded.value = discarded
            UpdateManager.setState(FailedState(reason))
            return
        }
        // installing is set before the enabled and restriction check, so it stays true when the
        // call then goes idle.
        UpdateManager.installing = true
        if (!UpdateManager.enabled || RestrictionManager.isRestricted()) {
            UpdateManager.setState(UpdateIdle)
            UpdateManager.finished = true
            return
        }
        val target = UpdateManager.versionCode(info!!)
        // Only targets above 360 are recorded. The prefs are cleared, then from, target, elapsed
        // time since boot and boot id are written, and commit writes synchronously.
        if (target > 360L) {
            // Remember the pending version so the next start can tell the update went through.
            val editor = context.getSharedPreferences("halo_update_return", 0).edit().clear()
                .putInt("from", 360).putLong("target", target)
                .putLong("at", SystemClock.elapsedRealtime())
            editor.putString("boot", BootStateTracker.bootId()).commit()
        }
        val sdk = Build.VERSION.SDK_INT
        val started: Boolean
        // API 28+ unforced uses a session. API 24+, or forced on 28+, launches the installer on
        // the APK. Below 24, an unforced call tries the installer first. A forced call, or a
        // failed unforced launch, exports the APK and installs the copy.
        if (sdk >= 28 && !forced) {
            started = UpdateManager.installWithSession(context, apk, true)
        } else if (sdk >= 24) {
            started = UpdateManager.launchInstaller(activityContext, context, apk, false)
        } else if (!forced && UpdateManager.launchInstaller(activityContext, context, apk, false)) {
            started = true
        } else {
            val exported = withContext(Dispatchers.IO) { UpdateManager.exportApk(context, apk) }
            // Rechecked because the export ran on IO in between.
            if (!UpdateManager.enabled || RestrictionManager.isRestricted()) {
                UpdateManager.setState(UpdateIdle)
                UpdateManager.finished = true
                return
            }
            started = exported != null &&
                UpdateManager.launchInstaller(activityContext, context, exported, true)
        }
        // A successful start sets no state here.
        if (!started) {
            UpdateManager.setState(FailedState(SkipReason.Blocked))
        }
    }
}
