/*
 * Decodes single video frames from catalogue movie files with MediaMetadataRetriever, keeping one
 * retriever open per session so repeated reads of the same file skip reopening. loadFrame hands
 * decodeFrame to awaitDecode, which runs it on the session's executor and waits for it.
 * decodeFrame opens the file directly or through HttpMediaDataSource, and reports failed opens to
 * recordOpenFailure. A read that outlasts the timeout swaps in a fresh session and records a stuck
 * state in shared preferences. session, decodeInApp and openFailures are read and written from
 * both the executor thread and callers.
 */
package app.wallpaper

import aerial.sources.DiagLog
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import app.wallpaper2.AerialPlayer
import app.wallpaper2.AerialQuality
import app.wallpaper2.AerialWallpaperState
import app.wallpaper2.AerialPhoneLink
import java.util.concurrent.RejectedExecutionException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull

class FilmController(val context: Context) {

    // The decoding session: its executor and the retriever it keeps open.
    @Volatile
    var session = MediaThumbnailLoader()

    // Whether movie files are opened through the app's own data source.
    @Volatile
    var decodeInApp = false

    // Times in a row the app opened no movie file either way.
    @Volatile
    var openFailures = 0

    // Runs on the session's executor: reuses the open retriever for the same
    // file, or opens the catalogue entry's HD file, then decodes one frame.
    fun decodeFrame(
        dataSource: String,
        positionMs: Long,
        selection: Boolean,
        seek: Boolean,
        width: Int,
        height: Int,
        loader: MediaThumbnailLoader,
    ): Bitmap? {
        // The open retriever is reused only when the loader last opened this same dataSource id;
        // any other id, or none yet, means opening afresh.
        var retriever = if (loader.dataSource == dataSource) loader.retriever else null
        if (retriever == null) {
            loader.release()
            // dataSource is an aerial id looked up in the catalogue; an unknown id leaves
            // retriever null, so the call returns null without counting an open failure.
            val entry = AerialPhoneLink.selectionInstance.getAerials(context).firstOrNull { it.id == dataSource }
            if (entry != null) {
                val url = AerialPlayer.selectUri(entry, AerialQuality.Hd)
                val started = SystemClock.elapsedRealtime()
                retriever = openRetriever(url, decodeInApp)
                // If the direct open fails on API 23 or later, decodeInApp flips to true for this
                // and every later call, and the file is tried once more through the app's data
                // source.
                if (retriever == null && !decodeInApp && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    decodeInApp = true
                    retriever = openRetriever(url, true)
                }
                if (retriever == null) {
                    recordOpenFailure()
                } else {
                    // A success resets the count, so only consecutive failures add up.
                    openFailures = 0
                    DiagLog.log("wallpaper film file opened${if (decodeInApp) " through the app" else ""} in " +
                        "${SystemClock.elapsedRealtime() - started} ms")
                    // awaitDecode sets released from another thread when this session timed out,
                    // so the new retriever is stored only while the loader is still live.
                    if (!loader.released) {
                        loader.retriever = retriever
                        loader.dataSource = dataSource
                    } else {
                        // The session was given up while opening; nobody would close this one.
                        runCatching { retriever.release() }
                        retriever = null
                    }
                }
            }
        }
        if (retriever == null) return null
        // The retriever takes microseconds, so 2500 ms becomes 2,500,000.
        val timeUs = positionMs * 1000
        // selection wants the exact frame; seek takes the nearest sync frame on either side;
        // otherwise the last sync frame at or before the time.
        val option = when {
            selection -> MediaMetadataRetriever.OPTION_CLOSEST
            seek -> MediaMetadataRetriever.OPTION_CLOSEST_SYNC
            else -> MediaMetadataRetriever.OPTION_PREVIOUS_SYNC
        }
        return try {
            // getScaledFrameAtTime exists from API 27 and fits the frame within width and height
            // keeping its aspect ratio; older systems return full size, which loadFrame rescales.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1)
                retriever.getScaledFrameAtTime(timeUs, option, width, height)
            else retriever.getFrameAtTime(timeUs, option)
        } catch (e: Exception) {
            DiagLog.log("wallpaper frame decode failed: ${e.javaClass.simpleName}")
            // Releasing here makes the next call reopen the file instead of reusing a retriever
            // whose decode just threw.
            loader.release()
            null
        }
    }

    // One frame at the given size as a mutable ARGB_8888 bitmap, or null.
    suspend fun loadFrame(
        dataSource: String,
        positionMs: Long,
        width: Int,
        height: Int,
        selection: Boolean,
        seek: Boolean = false,
    ): Bitmap? {
        if (WallpaperFrames.shouldCopyFrame(context)) return null
        val started = SystemClock.elapsedRealtime()
        val decoded = awaitDecode("frame") {
            decodeFrame(dataSource, positionMs, selection, seek, width, height, it)
        }
        DiagLog.log("wallpaper ${
            if (!selection) if (seek) "key frame" else "glass frame" else "frame"
        } decoded: ${decoded != null} in ${SystemClock.elapsedRealtime() - started} ms")
        // Callers get exactly width by height: a 1920x1080 frame for a 1920x1200 request is
        // stretched, and a right-sized bitmap that is immutable or another config is copied to
        // mutable ARGB_8888.
        val ours = decoded?.let {
            if (it.width != width || it.height != height) {
                Bitmap.createScaledBitmap(it, width, height, true)
            } else it
        }
            ?.let { if (it.isMutable && it.config == Bitmap.Config.ARGB_8888) it
                else it.copy(Bitmap.Config.ARGB_8888, true) }
        if (ours != null && WallpaperFrames.classifyFrame(ours) == "green") {
            DiagLog.log("wallpaper decoded frame is green; not used")
            return null
        }
        return ours
    }

    /**
     * Goes through WallpaperFrames.decodeKeyFrame rather than this class's session, keeping only
     * the bitmap; null passes through.
     */
    suspend fun fetchFrame(dataSource: String, positionMs: Long, width: Int, height: Int): Bitmap? =
        WallpaperFrames.decodeKeyFrame(context, dataSource, positionMs, width, height)?.bitmap

    // Runs the work on the session's executor and waits up to ten seconds.
    // A read still running by then marks the session stuck: it is replaced,
    // and the stuck state is recorded until the TV restarts.
    suspend fun awaitDecode(label: String, work: (MediaThumbnailLoader) -> Bitmap?): Bitmap? {
        if (WallpaperFrames.shouldCopyFrame(context)) return null
        // The session is read once, so the identity check after a timeout compares against the
        // session this call used.
        val loader = session
        val task = CompletableDeferred<Bitmap?>()
        val started = SystemClock.elapsedRealtime()
        try {
            // Once the executor has been shut down after a stuck read, execute throws
            // RejectedExecutionException and this call gets null.
            loader.executor.execute {
                // Catching every Throwable completes the task, so a failing decode returns null
                // promptly instead of waiting out the timeout and being taken for stuck.
                task.complete(try { work(loader) } catch (t: Throwable) {
                    DiagLog.log("wallpaper ${label} decode threw: ${t.javaClass.simpleName}")
                    null
                })
            }
        }
        catch (e: RejectedExecutionException) { return null }
        val answered = withTimeoutOrNull(10_000L) { task.await() }
        // work may legitimately return null, so only a task still incomplete after 10,000 ms
        // counts as stuck.
        if (answered == null && !task.isCompleted) {
            // Only the first timeout for a given session replaces it; a caller finding it already
            // replaced returns without recording anything again.
            synchronized(this) {
                if (session !== loader) return answered
                session = MediaThumbnailLoader()
            }
            // If the stuck thread later finishes an open, decodeFrame sees this flag and releases
            // that retriever instead of storing it.
            loader.released = true
            WallpaperUtils.cachedStuckState = true
            // The boot counter where the system has one, else the boot time in minutes, negated.
            val bootCount = if (Build.VERSION.SDK_INT >= 24) {
                Settings.Global.getInt(context.contentResolver, "boot_count", -1)
            } else -1
            // Negating keeps boot minutes apart from any non-negative counter: 1,000,000,000 ms
            // wall clock minus 400,000,000 ms since boot gives 10,000 minutes, stored as -10,000.
            val stuckBoot = if (bootCount >= 0) bootCount.toLong()
                else -(System.currentTimeMillis() - SystemClock.elapsedRealtime()) / 60000L
            context.getSharedPreferences("wallpaper_frames", Context.MODE_PRIVATE).edit()
                .putLong("stuck_boot", stuckBoot)
                .putInt("stuck_version", 360)
                .apply()
            FilmWallpaper.appContext?.let {
                AerialWallpaperState.copyAllowed.value =
                    WallpaperFrames.shouldCopyFrame(it)
            }
            DiagLog.log("wallpaper film file stuck (${label}, " +
                "${SystemClock.elapsedRealtime() - started} ms); not read again " +
                "until it returns or the TV restarts")
            runCatching {
                // The release is queued behind the stuck task and runs only if that task returns;
                // shutdown then refuses new work, and runCatching absorbs a rejection.
                loader.executor.execute { loader.release() }
                loader.executor.shutdown()
            }
        }
        return answered
    }

    /**
     * Returns an open retriever or null, never throwing: the in-app path needs MediaDataSource
     * from API 23, else the URL goes to the platform with no headers; on failure the fresh
     * retriever is released.
     */
    fun openRetriever(dataSource: String, throughApp: Boolean): MediaMetadataRetriever? {
        val retriever = MediaMetadataRetriever()
        return try {
            if (throughApp && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                retriever.setDataSource(HttpMediaDataSource(context, dataSource))
            else retriever.setDataSource(dataSource, emptyMap())
            retriever
        } catch (e: Exception) {
            DiagLog.log("wallpaper film file not opened${if (throughApp) " through the app" else ""}: ${e.javaClass.simpleName}")
            runCatching { retriever.release() }
            null
        }
    }

    // After the second failure in a row, frames are decoded in the app from then on.
    fun recordOpenFailure() {
        openFailures += 1
        // frameCopyDone is a once-only latch, so the state update and log happen at the second
        // consecutive failure and never again; the update is posted to the main looper since this
        // runs on the executor thread.
        if (openFailures >= 2 && !FilmWallpaper.frameCopyDone) {
            FilmWallpaper.frameCopyDone = true
            Handler(Looper.getMainLooper()).post {
                FilmWallpaper.appContext?.let {
                    AerialWallpaperState.copyAllowed.value =
                        WallpaperFrames.shouldCopyFrame(it)
                }
            }
            DiagLog.log("wallpaper film file: the retriever opened it neither way, " +
                "twice running; frames decoded in the app from now on")
        }
    }

    // Closes the session's retriever on its own executor.
    fun resetSession() {
        val reset = session
        // Queued on the executor so the release cannot interrupt a decode in progress; the session
        // object itself is kept, and a rejection after shutdown is ignored.
        runCatching { reset.executor.execute { reset.release() } }
    }
}
