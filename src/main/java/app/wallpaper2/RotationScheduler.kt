/*
 * Schedules automatic wallpaper rotation for three sources: an online photo archive, catalogue
 * aerial films and the user's local videos. Each interval in minutes is held both in Compose state
 * for the UI and in the "auto_rotation" preferences, next to the wall-clock time the rotation is
 * next due. The setters store these values, bump generation so running work becomes stale, and
 * call scheduleRefresh. refresh compares the stored due times with now and picks the next item.
 * Online photos are fetched on the IO dispatcher through fetchPhoto and downloadBytes, and are
 * saved only if generation has not changed.
 */
package app.wallpaper2

import aerial.sources.TlsConnector
import android.content.Context
import android.graphics.BitmapFactory
import android.util.Log
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.edit
import app.aerial.AerialSupport
import app.wallpaper.BingDownloadJob
import app.wallpaper2.LoadState as AdbWatchdog
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URI
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withTimeoutOrNull

object RotationScheduler {

    private const val TAG = "OnlineRotation"
    private const val KEY_BING_MIN = "bing_minutes"
    private const val KEY_BING_NEXT = "bing_next"
    private const val KEY_BING_TARGET = "bing_target"
    private const val KEY_BING_CATEGORY = "bing_category"
    private const val KEY_BING_LAST_DATE = "bing_last_date"
    private const val KEY_VIDEO_MIN = "video_minutes"
    private const val KEY_VIDEO_NEXT = "video_next"
    private const val KEY_RETURN_PENDING = "return_pending"
    private const val KEY_LOCAL_VIDEO_MIN = "local_video_minutes"
    private const val KEY_LOCAL_VIDEO_NEXT = "local_video_next"
    private const val KEY_LOCAL_VIDEO_NAME = "local_video_by_name"

    /**
     * Runs on the main thread; the SupervisorJob keeps one failed child, such as a download, from
     * cancelling the others.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Lazy, so app is read on first use; reading prefs before app is assigned throws.
     */
    internal val prefs by lazy { app.getSharedPreferences("auto_rotation", Context.MODE_PRIVATE) }

    internal lateinit var app: Context
    /**
     * The interval fields hold minutes clamped to -1..10080, which is seven days; 0 means off, and
     * scheduleRefresh keeps its job only for values above 0.
     */
    @JvmField
    val bingMinutes = mutableIntStateOf(0)
    @JvmField
    val videoMinutes = mutableIntStateOf(0)
    @JvmField
    val localVideoMinutes = mutableIntStateOf(0)
    val localVideoByName = mutableStateOf(false)
    val status = mutableStateOf(AdbWatchdog.Idle)

    @JvmField
    internal var started = false
    @JvmField
    internal var generation = 0
    private var refreshJob: Job? = null
    /**
     * At most one Bing download runs at a time: refresh does not launch while this job is active,
     * and the setters cancel it.
     */
    private var bingJob: Job? = null

    fun setStatus(state: AdbWatchdog) {
        status.value = state
    }

    suspend fun shuffleOnline(): Boolean {
        // Without a pinned ticket the call gives up at once; once a ticket is taken, the finally
        // block releases it on every path.
        val ticket = AerialWallpaperState.issueTicket(pin = true) ?: return false
        val startedGeneration = generation
        val category = prefs.getString(KEY_BING_CATEGORY, "").orEmpty()
        val latestKnownDate = prefs.getString(KEY_BING_LAST_DATE, "").orEmpty()
        return try {
            // The whole fetch is capped at 18 seconds, and a timeout gives null, so the call
            // returns false. runInterruptible lets a cancellation interrupt the blocking network
            // calls.
            val candidate = withTimeoutOrNull(18_000) {
                runInterruptible(Dispatchers.IO) {
                    fetchPhoto(category, latestKnownDate, AerialWallpaperState.currentUhd()) {
                        // The cancel hook throws once the coroutine is cancelled or the thread has
                        // been interrupted; fetchPhoto calls it between steps and before each
                        // read.
                        ensureActive()
                        check(Thread.interrupted().not())
                    }
                }
            } ?: return false
            // fetchPhoto falls back to the last shown date when no other entry is left, so the
            // same photo can come back; that counts as no change.
            if (candidate.third == latestKnownDate) return false
            // The check lambda lets saveBing refuse the bytes if any setter bumped generation
            // during the download.
            if (!AerialWallpaperState.saveBing(
                    bytes = candidate.first,
                    credit = candidate.second,
                    ticket = ticket,
                    check = { startedGeneration == generation },
                )
            ) return false
            saveBingTarget("photo:bingrotation", category, candidate.third)
            true
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            Log.w(TAG, "Could not shuffle online photo", error)
            false
        } finally {
            AerialWallpaperState.releaseTicket(ticket)
        }
    }

    @JvmStatic
    fun fetchPhoto(
        category: String,
        lastDate: String,
        uhd: Boolean,
        checkCancelled: () -> Unit,
    ): Triple<ByteArray, String, String> {
        val catalog = BingCatalog.INSTANCE.loadCatalog(app, ProvidersFactory(1))
        checkCancelled()
        var entries = (0 until catalog.length()).map { catalog.getJSONObject(it) }
            .filter { it.optString("date").matches(Regex("[0-9]{8}")) }
        if (category.isNotEmpty()) entries = entries.filter { it.optString("category") == category }
        // An empty list, from the catalog or from the category filter, throws
        // IllegalArgumentException, which shuffleOnline logs as a failure.
        require(entries.isNotEmpty())
        // Entries other than the last shown date are preferred; if every entry has that date, all
        // of them stay candidates. The order is random, so repeated calls try different entries.
        val unseen = entries.filter { it.optString("date") != lastDate }.ifEmpty { entries }.shuffled()
        var lastFailure: Exception? = null
        // At most 8 entries are tried with UHD and 3 without; for example, with 5 candidates and
        // uhd false, only 3 random ones are attempted before the loop gives up.
        for (entry in unseen.take(if (uhd) 8 else 3)) {
            try {
                val date = entry.getString("date")
                checkCancelled()
                val data = BingCatalog.INSTANCE.getWallpaperByDate(date)
                checkCancelled()
                val url = data.getString("url")
                // UHD is tried only when the caller asks for it and the entry reports it. The UHD
                // URL gets a cap of 32,000,000 bytes, and any failure there falls back to the
                // regular URL with a cap of 16,000,000 bytes.
                val bytes = if (uhd && data.optBoolean("uhd")) {
                    runCatching {
                        downloadBytes(
                            32_000_000,
                            url.replace("_1920x1080.jpg", "_UHD.jpg"),
                            checkCancelled,
                        )
                    }.getOrElse { downloadBytes(16_000_000, url, checkCancelled) }
                } else downloadBytes(16_000_000, url, checkCancelled)
                // Decoding only the bounds reads the header, so the bytes are checked as an image
                // without allocating pixels; a width or height of 0 fails the entry.
                val header = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size, header)
                require(header.outWidth > 0 && header.outHeight > 0)
                return Triple(bytes, entry.optString("copyright"), date)
            } catch (error: Exception) {
                // Cancellation and interrupts end the search at once; any other error moves on to
                // the next entry.
                if (error is CancellationException || error is InterruptedException) throw error
                lastFailure = error
                Log.w(TAG, "skipped unavailable archive entry ${entry.optString("date")}", error)
            }
        }
        // Rethrows the error from the last failed entry, or a generic one when there was no entry
        // to try.
        throw lastFailure ?: IllegalStateException("No available images")
    }

    @JvmStatic
    fun downloadBytes(maxSize: Int, url: String, checkCancelled: () -> Unit): ByteArray {
        checkCancelled()
        val uri = URI(url)
        // Only https URLs on the three listed hosts are accepted; anything else throws before a
        // connection is opened.
        require(uri.scheme == "https" && uri.host in setOf(
            "wallpaper-mirror.example", "www.bing.com", "cdn.bimg.cc",
        ))
        val connection = TlsConnector.openConnection2(url).apply {
            connectTimeout = 8_000
            readTimeout = 15_000
            // Redirects are not followed, so a redirect response fails the 200 check below and
            // cannot lead to another host.
            instanceFollowRedirects = false
            setRequestProperty("User-Agent", "HaloTV/2.1 (https://halo-tv.example)")
        }
        try {
            check(connection.responseCode == HttpURLConnection.HTTP_OK)
            // A missing or unparsable Content-Length counts as 0 and passes; the loop below then
            // enforces the cap on the bytes actually read.
            require((connection.getHeaderField("Content-Length")?.toLongOrNull() ?: 0) <= maxSize)
            connection.inputStream.use { input ->
                val output = ByteArrayOutputStream()
                val buffer = ByteArray(16 * 1024)
                while (true) {
                    checkCancelled()
                    val read = input.read(buffer)
                    if (read < 0) break
                    // The cap applies to the running total: with maxSize 16,000,000 and 15,990,000
                    // bytes already buffered, a full 16,384-byte read goes over and throws.
                    require(output.size() + read <= maxSize)
                    output.write(buffer, 0, read)
                }
                return output.toByteArray()
            }
        } finally {
            // Runs on success and on every failure, after use has closed the stream.
            connection.disconnect()
        }
    }

    @JvmStatic
    fun setBingRotation(category: String, minutes: Int) {
        bingMinutes.value = minutes.coerceIn(-1, 10080)
        // Makes any Bing download or detail refresh started under the old settings stale.
        generation++
        bingJob?.cancel()
        val selectedValue = AerialWallpaperState.selectedId
        setStatus(
            when {
                // Any non-zero value, -1 included, shows Loading.
                bingMinutes.value != 0 -> AdbWatchdog.Loading
                else -> AdbWatchdog.Idle
            }
        )
        prefs.edit {
            putInt(KEY_BING_MIN, bingMinutes.value)
            putString(KEY_BING_CATEGORY, category)
            // The wallpaper selected now becomes the target; refresh only rotates while the
            // selection still matches it.
            if (bingMinutes.value != 0) putString(KEY_BING_TARGET, selectedValue)
            // Storing the current time makes the rotation due at once, not one interval later; 0
            // when the rotation is off.
            putLong(KEY_BING_NEXT, if (bingMinutes.value != 0) System.currentTimeMillis() else 0L)
        }
        scheduleRefresh(force = false)
        if (bingMinutes.value != 0) {
            val startedGeneration = generation
            scope.launch {
                // The captured generation lets refreshBingDetails detect a later settings change.
                AerialWallpaperState.refreshBingDetails(startedGeneration)
            }
        }
    }

    /** Marks (or clears) that the next resume of Home is a return from an app. */
    fun setPending(pending: Boolean) {
        if (!started) return
        prefs.edit { putBoolean(KEY_RETURN_PENDING, pending) }
    }

    /** An app or input was opened from Home: its return is pending. */
    fun onLaunch() = setPending(true)

    /** Home is back from an app: runs the rotations that are due on return. */
    fun restore() = refresh(2)

    @JvmStatic
    fun clearReturnPending() {
        if (!started) return
        prefs.edit { putBoolean(KEY_RETURN_PENDING, false) }
    }

    @JvmStatic
    fun setVideoMinutes(minutes: Int) {
        videoMinutes.value = minutes.coerceIn(-1, 10080)
        generation++
        bingJob?.cancel()
        // Loading is cleared here because bingJob was just cancelled; any other status is left as
        // it is.
        if (status.value == AdbWatchdog.Loading) setStatus(AdbWatchdog.Idle)
        prefs.edit {
            putInt(KEY_VIDEO_MIN, videoMinutes.value)
            putLong(KEY_VIDEO_NEXT, computeNextTime(videoMinutes.value))
        }
        scheduleRefresh(force = false)
        val videos = AerialPhoneLink.selectionInstance.getAerials(app)
        when {
            videoMinutes.value != 0 && videos.isNotEmpty() -> {
                // currentIndex is -1 when the live aerial is not the selection, so the pick is not
                // tied to a previous film.
                val currentIndex = if (AerialWallpaperState.selectedId == "aerial:live") {
                    videos.indexOfFirst { video -> video.id == AerialWallpaperState.selectedAerialId }
                } else -1
                AerialWallpaperState.selectAerial(videos[NaturalSort.nextIndexExcluding(currentIndex, videos.size)].id)
            }
            // When turned off while the live aerial is shown with no film chosen, the first
            // catalogue film is selected, if there is one.
            videoMinutes.value == 0 && AerialWallpaperState.selectedId == "aerial:live" &&
                AerialWallpaperState.selectedAerialId == null ->
                videos.firstOrNull()?.id?.let(AerialWallpaperState::selectAerial)
        }
    }

    @JvmStatic
    fun setLocalVideoMinutes(minutes: Int) {
        val videos = videoOptions()
        // Turning on with no local videos is ignored entirely; turning off always goes ahead.
        if (minutes != 0 && videos.isEmpty()) return
        localVideoMinutes.value = minutes.coerceIn(-1, 10080)
        prefs.edit {
            putInt(KEY_LOCAL_VIDEO_MIN, localVideoMinutes.value)
            putLong(KEY_LOCAL_VIDEO_NEXT, computeNextTime(localVideoMinutes.value))
        }
        if (localVideoMinutes.value != 0) {
            val selectedValue = if (AerialWallpaperState.selectedId == "videos:mine") {
                // For "videos:mine", the current video comes from the playhead and is rebuilt as
                // "video:<name>" to match list ids; a missing playhead or an unmatched id falls
                // back to the first video.
                AerialWallpaperState.videoPlayhead()?.first?.let { "video:$it" }
            } else AerialWallpaperState.selectedId
            val selectedIndex = videos.indexOfFirst { video -> video.id == selectedValue }
            AerialWallpaperState.choose(videos.getOrNull(selectedIndex)?.id ?: videos.first().id)
        }
        scheduleRefresh(force = false)
    }

    @JvmStatic
    fun setLocalVideoByName(enabled: Boolean) {
        // Passing the current value does nothing: no preference write and no change to the skip
        // counter.
        if (localVideoByName.value == enabled) return
        localVideoByName.value = enabled
        prefs.edit { putBoolean(KEY_LOCAL_VIDEO_NAME, enabled) }
        if (AerialWallpaperState.selectedId == "videos:mine") AerialWallpaperState.videoSkips.intValue++
    }

    @JvmStatic
    fun saveVideoNext() {
        prefs.edit { putLong(KEY_VIDEO_NEXT, computeNextTime(videoMinutes.value)) }
        scheduleRefresh(force = false)
    }

    internal fun saveBingTarget(name: String?, category: String?, date: String) {
        generation++
        bingJob?.cancel()
        // Started is shown only while Bing rotation is still on; otherwise the status goes back to
        // Idle.
        setStatus(if (bingMinutes.value != 0) AdbWatchdog.Started else AdbWatchdog.Idle)
        prefs.edit {
            putString(KEY_BING_TARGET, name)
            // A null category keeps the stored one.
            if (category != null) putString(KEY_BING_CATEGORY, category)
            putString(KEY_BING_LAST_DATE, date)
            putLong(KEY_BING_NEXT, computeNextTime(bingMinutes.value))
        }
        scheduleRefresh(force = false)
    }

    internal fun saveLocalVideoNext() {
        if (started && localVideoMinutes.value > 0) {
            prefs.edit {
                putLong(KEY_LOCAL_VIDEO_NEXT, computeNextTime(localVideoMinutes.value))
            }
        }
    }

    // Bits 1 and 2 of edges switch off the two trigger flags passed to shouldUseLimit.
    fun refresh(edges: Int) {
        // restore passes 2, which gives boot true and explicit false; 0 sets both to true, and 3
        // sets both to false.
        val boot = (edges and 1) == 0
        val explicit = (edges and 2) == 0
        val now = System.currentTimeMillis()
        val expectedBing = prefs.getString(KEY_BING_TARGET, null)
        val bingNext = prefs.getLong(KEY_BING_NEXT, 0L)
        // Beyond the timing check, three gates apply: a target must be stored, that target must
        // still be selected, and no earlier download may still be running.
        if (
            AerialSupport.shouldUseLimit(bingMinutes.value, bingNext, now, boot, explicit) &&
            expectedBing != null && AerialWallpaperState.selectedId == expectedBing &&
            bingJob?.isActive != true
        ) {
            val startedGeneration = generation
            val category = prefs.getString(KEY_BING_CATEGORY, "").orEmpty()
            val lastDate = prefs.getString(KEY_BING_LAST_DATE, "").orEmpty()
            setStatus(AdbWatchdog.Loading)
            bingJob = scope.launch {
                BingDownloadJob(startedGeneration, expectedBing, category, lastDate).invoke()
            }
        }
        val videoNext = prefs.getLong(KEY_VIDEO_NEXT, 0L)
        // Video rotation always passes false for the explicit flag.
        if (AerialSupport.shouldUseLimit(videoMinutes.value, videoNext, now, boot, false)) {
            if (AerialWallpaperState.selectedId == "aerial:live") {
                val videos = AerialPhoneLink.selectionInstance.getAerials(app)
                if (videos.isNotEmpty()) {
                    val currentIndex = videos.indexOfFirst { video -> video.id == AerialWallpaperState.selectedAerialId }
                    AerialWallpaperState.selectAerial(videos[NaturalSort.nextIndexExcluding(currentIndex, videos.size)].id)
                }
                // The due time moves forward only while the live aerial is shown, even with an
                // empty catalogue; under another selection it stays due.
                prefs.edit { putLong(KEY_VIDEO_NEXT, computeNextTime(videoMinutes.value)) }
            }
        }
        val currentVideoName = AerialWallpaperState.selectedId.takeIf { value -> value.startsWith("video:") }
        val localVideoNext = prefs.getLong(KEY_LOCAL_VIDEO_NEXT, 0L)
        if (
            currentVideoName != null &&
            AerialSupport.shouldUseLimit(localVideoMinutes.value, localVideoNext, now, boot, false)
        ) {
            val videos = sortedLocalVideos()
            val currentIndex = videos.indexOfFirst { video -> video.id == currentVideoName }
            // Past the last video the rotation wraps around to the first one.
            val nextIndex = currentIndex + 1
            // A currentIndex of -1, meaning the current video is no longer listed, gives nextIndex
            // 0, the first video. With 4 videos and the current one at index 3, nextIndex is 4,
            // which wraps to 0.
            videos.getOrNull(if (nextIndex < videos.size) nextIndex else 0)
                ?.id?.takeIf { nextName -> nextName != currentVideoName }?.let(AerialWallpaperState::choose)
            saveLocalVideoNext()
        }
    }

    /** A random catalogue film whose id is not in exclude; null when none is left. */
    fun pickAerial(exclude: Set<String>): CatalogueEntry? =
        AerialPhoneLink.selectionInstance.getAerials(app).filter { video -> video.id !in exclude }.randomOrNull()

    private fun videoOptions(): List<Wallpaper> =
        NaturalSort.sortNatural(
            AerialWallpaperState.items.filter { item -> item.id.startsWith("video:") },
            localVideoByName.value,
        ) { video -> video.title }

    /**
     * Unlike videoOptions, this sorts the items by id before sortNatural receives them.
     */
    private fun sortedLocalVideos(): List<Wallpaper> =
        NaturalSort.sortNatural(
            AerialWallpaperState.items.filter { item -> item.id.startsWith("video:") }
                .sortedWith(compareBy<Wallpaper> { item -> item.id }),
            localVideoByName.value,
        ) { video -> video.title }

    internal fun scheduleRefresh(force: Boolean) {
        // -1 counts as off here; a job is kept only while at least one interval is positive.
        if (bingMinutes.value > 0 || videoMinutes.value > 0 || localVideoMinutes.value > 0) {
            // The old job is cancelled before a new one starts, and this is the only place
            // refreshJob is assigned, so at most one refresh coroutine runs at a time.
            refreshJob?.cancel()
            refreshJob = scope.launch { refreshJob(force) }
        } else {
            refreshJob?.cancel()
            refreshJob = null
        }
    }

    internal fun computeNextTime(minutes: Int) =
        if (minutes > 0) System.currentTimeMillis() + minutes * 60_000L else 0L
}
