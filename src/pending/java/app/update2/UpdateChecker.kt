/*
 * Runs one of several update and wallpaper jobs chosen by caseId; invoke builds a fresh instance
 * through create and calls runCheck on it. Case 1 fetches release info on the IO dispatcher,
 * merges it with stored values, saves it to prefs and updates the shared state in UpdateManager.
 * Other cases report download progress, refresh the rotation schedule, capture or read
 * screenshots, reload wallpapers, or refresh the daily wallpaper, which case 10 does only after a
 * delay.
 */
package app.update2

import android.util.Log
import androidx.core.content.edit
import app.compose.UpdateCheckCoroutine
import app.update2.CheckState
import app.update2.DownloadedState
import app.update2.DownloadingState
import app.update2.IdleState
import app.update2.ReleaseInfo
import app.update2.UpdateManager
import app.wallpaper2.AerialWallpaperState
import app.wallpaper2.RotationScheduler
import app.wallpaper2.ScreenshotCache
import app.wallpaperload.WallpaperLoader
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class UpdateChecker(
    val caseId: Int,
    var label: Int = 0
) {
    constructor() : this(6)

    /**
     * For case 2 the result of runCheck is dropped and Unit is returned; other cases return what
     * runCheck yields, such as a Boolean for case 0.
     */
    suspend operator fun invoke(value: Any?): Any? =
        when (caseId) {
            2 -> {
                create(value).runCheck(Unit)
                Unit
            }
            else -> create(value).runCheck(Unit)
        }

    /**
     * Cases 0 and 2 are matched before the range: case 0 turns the argument into label, and case 2
     * copies this label. Cases 1 to 9 keep their id with label 0, and any other id maps to 10.
     */
    fun create(value: Any?): UpdateChecker =
        when (caseId) {
            0 -> UpdateChecker(0, (value as Number).toInt())
            2 -> UpdateChecker(2, label)
            in 1..9 -> UpdateChecker(caseId)
            else -> UpdateChecker(10)
        }

    @Suppress("UNCHECKED_CAST")
    suspend fun runCheck(invokeSuspend: Any?): Any? =
        when (caseId) {
            // True only for a positive label, so an argument of 0 gives false.
            0 -> label > 0
            1 -> {
            val release = withContext(Dispatchers.IO) { UpdateCheckCoroutine(2).invoke(this) } as ReleaseInfo?
            if (release == null) {
                // A null fetch result marks the check failed and leaves prefs and download state
                // untouched.
                UpdateManager.checkState.value = CheckState.Failed
            } else {
                val oldLatest = UpdateManager.prefs.getString("latest", null)
                val knownSha = UpdateManager.apkSha
                val knownCode = UpdateManager.apkCode
                val version = release.version
                var info: ReleaseInfo = release
                // Keep the stored version code when the same build comes back without one
                if (release.code == null && knownCode != null) {
                    val releaseSha = release.sha256
                    // The stored code is reused only when the sha is present and equals the known
                    // sha and the version equals the stored latest; otherwise the code stays null.
                    if (releaseSha != null && releaseSha == knownSha && version == oldLatest) {
                        info = ReleaseInfo(version, release.apkUrl, release.body, release.mirrorUrl, release.sha256, knownCode, release.packageId)
                    }
                }
                val code = info.code
                val sha = info.sha256
                val mirrorUrl = info.mirrorUrl
                val apkUrl = info.apkUrl
                val newLatest = info.version
                UpdateManager.prefs.edit {
                    putString("latest", newLatest)
                    putString("apk_url", apkUrl)
                    putString("release_body", info.body)
                    putString("mirror_url", mirrorUrl)
                    putString("apk_sha", sha)
                    // A null code is stored as 0.
                    putLong("apk_code", code ?: 0L)
                    putLong("checked_at", System.currentTimeMillis())
                }
                // If the release does not match the current download, the downloaded flag is
                // cleared and a Downloaded state falls back to Idle.
                if (!UpdateManager.matchesDownload(info)) {
                    UpdateManager.markDownloaded(false)
                    UpdateManager.hasDownload = false
                    if (UpdateManager.updateState == DownloadedState) {
                        UpdateManager.updateState = IdleState
                    }
                }
                UpdateManager.apkUrl = apkUrl
                UpdateManager.mirrorUrl = mirrorUrl
                UpdateManager.apkSha = sha
                UpdateManager.apkCode = code
                val currentVersion = UpdateManager.currentVersion
                // With a code, the release counts as an update only when the code is above 360 and
                // isNewer(currentVersion, newLatest) is false; without a code, isNewer(newLatest,
                // currentVersion) alone decides.
                val isUpdate = if (code != null) {
                    code > 360L && !UpdateManager.isNewer(currentVersion, newLatest)
                } else {
                    UpdateManager.isNewer(newLatest, currentVersion)
                }
                UpdateManager.latestVersion.value = if (isUpdate) newLatest else null
                UpdateManager.persistState()
                UpdateManager.checkState.value = CheckState.Success
                UpdateManager.autoDownloadIfNeeded()
            }
            Unit
        }
            2 -> {
            // label is divided by 100, so a label of 45 gives 0.45f.
            UpdateManager.updateState = DownloadingState(label / 100f)
            Unit
        }
            3 -> {
            try {
                RotationScheduler.refresh(2)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine still stops, while other failures are
                // only logged; scheduleRefresh(false) runs on every path.
                throw e
            } catch (e: Exception) {
                Log.w("OnlineRotation", "return check failed", e)
            } finally {
                RotationScheduler.scheduleRefresh(false)
            }
            Unit
        }
            4 -> ScreenshotCache.captureScreenshot()
            // Runs the screenshot capture of case 4 on the main dispatcher.
            5 -> withContext(Dispatchers.Main) { UpdateChecker(4).invoke(this) }
            6 -> ScreenshotCache.getCachedBytes()
            7 -> {
            val allWallpapers = withContext(Dispatchers.IO) { WallpaperLoader(7).invoke(this) } as List<Any?>
            // Items are rebuilt only while itemsPending is set, from the loaded list followed by
            // the source items.
            if (AerialWallpaperState.itemsPending) {
                AerialWallpaperState.itemsPending = false
                AerialWallpaperState.items.value = allWallpapers + AerialWallpaperState.sourceItems()
            }
            val selected = AerialWallpaperState.resolve(AerialWallpaperState.selectedId)
            // If the stored selection resolves to a different id, that id is chosen.
            if (selected != AerialWallpaperState.selectedId) {
                AerialWallpaperState.choose(selected)
            }
            AerialWallpaperState.pruneVideoState()
            AerialWallpaperState.rerender()
            Unit
        }
            8 -> {
            AerialWallpaperState.refreshDailyIfDue(false)
            Unit
        }
            9 -> {
            AerialWallpaperState.refreshDailyIfDue(false)
            Unit
        }
            else -> {
            // Waits 1,800,000 ms, that is 30 minutes, before refreshing.
            delay(1800000L)
            AerialWallpaperState.refreshDailyIfDue(false)
            Unit
        }
        }
}
