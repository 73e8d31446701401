/*
 * Holds the process-wide wallpaper and screensaver state: the list of selectable items, the
 * current selection and the bitmaps shown for it. A static selection goes through select, which
 * bumps selectionRevision and calls rerender; rerender decodes or draws the item off the main
 * thread and publishes display and clear only if the selection, size and resolved id are still the
 * same. Motion selections (aerial:live and videos) get their frames through saveFrameChecked,
 * showAerialFrame and updateBackdrop, which save a JPEG and a playhead to files and prefs. init
 * must run first, because app, prefs and every lazy file depend on it. Items stay empty and
 * itemsPending stays true until the first build, and revision counters let late coroutines drop
 * results that are out of date.
 */
package app.wallpaper2

import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.content.ContextCompat
import app.orchard.tv.dream.AerialDream
import app.wallpaper.BingDownloadJob
import cache.BitmapCache
import app.player.AerialFetchTask
import frames.CurrentFrame
import guard.ScreensaverGuard
import java.io.File
import java.io.FileFilter
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.time.LocalDate
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.regex.Pattern
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import platform.Displays
import aerial.sources.DiagLog as EventLog
import platform.FirmwareScreensaver
import app.family.AppSettings
import ui.FilmSource
import util.Wallpapers
import app.wallpaper2.BitmapUtils as BitmapTools
import app.wallpaper2.NaturalSort as PlaylistOrder
import app.wallpaper2.Renderer as Gradient
import app.wallpaper2.RotationScheduler as MediaRotation
import app.wallpaper2.ScreensaverOption as ScreensaverMode
import app.wallpaper2.ScreensaverVideo as LocalVideo
import app.wallpaper2.Ticket as RenderTicket
import app.wallpaper2.VideoStore as LocalVideos
import app.wallpaper2.Wallpaper as WallpaperItem
import app.wallpaper2.WallpaperPainter as Gradients

object AerialWallpaperState {
    /**
     * The second value serves as the Live thumbnail in thumbnail before it falls back to
     * renderItem.
     */
    @Volatile
    var livePreview: Pair<String, Bitmap?>? = null
    /**
     * The one render in flight. rerender, showFrame, showAerialFrame, updateLiveClear and
     * saveFrameChecked cancel it, so a slower static render cannot overwrite a newer frame.
     */
    var renderJob: Job? = null
    /**
     * Makes init run once. refreshDailyIfDue, onSizeChanged and onRotationTick do nothing until it
     * is set.
     */
    var initialized = false
    /**
     * The renderKey of the bitmaps now in display and clear. It is set to null whenever a frame is
     * pushed in directly, because that frame no longer matches any static render key.
     */
    var renderedKey: String? = null
    /**
     * In-memory live playhead as film to milliseconds. livePlayhead prefers it over the
     * "live_film"/"live_at" prefs, which may lag because they are written only when a frame file
     * is kept.
     */
    @Volatile
    var liveAt: Pair<String, Long>? = null
    /**
     * Where live playback was left. Mirrored to "live_left_film"/"live_left_at" so
     * liveLeftPlayhead still answers after a restart.
     */
    @Volatile
    var liveLeftAt: Pair<String, Long>? = null
    /**
     * Video resume point, held only in memory. It is dropped when the selection moves to another
     * id or its film disappears, and videoPlayhead checks it before the saved prefs.
     */
    var videoResume: Pair<String, Long>? = null
    /**
     * The frame the current backdrop was made from. updateLiveClear compares by identity and
     * reuses backdrop instead of running makeClear again.
     */
    var backdropSource: Bitmap? = null
    /**
     * Bumped on every select and on every aerial change. Backdrop updates capture it and discard
     * their result if it moved while they ran.
     */
    var backdropRevision = 0L
    /**
     * Wall-clock start of the last refreshDaily. refreshDailyIfDue measures age from it, and a
     * value in the future gives a negative age, which forces a refresh.
     */
    var lastDailyRefresh = 0L
    /**
     * While true, refreshDailyIfDue retries after ten minutes, or at once when forced.
     */
    var dailyFailed = false
    /**
     * At most one delayed retry. refreshDaily cancels it before deciding whether to schedule a new
     * one.
     */
    var dailyRetryJob: Job? = null
    /**
     * Application context set in init. Reading prefs or any lazy file before init throws, because
     * this lateinit is still unset.
     */
    lateinit var app: Context
    /**
     * Incremented by saveRender. Its IO job compares its own number before writing and again
     * before renaming, so only the newest save replaces home.jpg.
     */
    @Volatile
    var saveGeneration = 0L
    var saveJob: Job? = null
    /**
     * The main staleness counter, bumped by select and by an aerial change. Every async path
     * captures it and drops its work if it changed in the meantime.
     */
    @Volatile
    var selectionRevision = 0L
    /**
     * Cancelled by select, by selectAerial and when a motion frame is saved.
     */
    var liveJob: Job? = null

    /**
     * Coroutines start on Main, so the state fields are mutated on one thread and disk or bitmap
     * work moves out through withContext. SupervisorJob keeps one failed child from cancelling the
     * others.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Serializes refreshDaily, importPhoto and saveBing, which all write under filesDir and
     * rebuild items.
     */
    val refreshMutex = Mutex()
    /**
     * Always read and written inside synchronized(tickets); see issueTicket and releaseTicket.
     */
    val tickets = TicketCounter()
    val liveMutex = Mutex()
    val videoMutex = Mutex()
    /** Held while the baked backdrop files are read, written or copied out. */
    val backdropMutex = Mutex()

    /**
     * The same "wallpaper" file that setMode reopens with mode 0, which is MODE_PRIVATE.
     */
    val prefs: SharedPreferences by lazy { app.getSharedPreferences("wallpaper", Context.MODE_PRIVATE) }
    val dailyDir: File by lazy { File(app.filesDir, "daily") }
    val photoDir: File by lazy { File(app.filesDir, "photos") }
    /**
     * Written by saveBing. While it exists, itemFile uses it instead of photos/bingrotation.jpg.
     */
    private val bingCurrentFile: File by lazy { File(app.filesDir, "online-bing-current.jpg") }
    /**
     * Last kept live frame. renderItem and renderKey use it only while "live_film" matches
     * selectedAerialId, or while no aerial is chosen.
     */
    val liveFrameFile: File by lazy { File(app.filesDir, "live-frame.jpg") }
    /**
     * One file shared by all videos. The "video_film" pref records which film it belongs to, and
     * hasVideoFrame checks that pref.
     */
    val videoFrameFile: File by lazy { File(app.filesDir, "video-frame.jpg") }

    /**
     * Pairs of id and title. sourceItems turns them into "source:" items, which are appended after
     * every buildItems.
     */
    var sources: List<Pair<String, String>> = emptyList()

    // True until the item list has been built once; resolving and rendering wait for it.
    var itemsPending = true

    /**
     * Holds home.jpg, written by saveRender and copied out by keepBackdrop.
     */
    val backdropDir: File by lazy { File(app.filesDir, "backdrop") }
    /**
     * Read from worker threads, so every access is wrapped in synchronized(thumbnails). Keys are
     * item ids plus "preview:960x540:" entries made by preview.
     */
    val thumbnails = BitmapCache(4194304, 1)

    /**
     * Compose state, so the UI recomposes on reassignment. Every rebuild assigns buildItems() plus
     * sourceItems().
     */
    var items: List<WallpaperItem> by mutableStateOf(emptyList())
        private set
    /**
     * Changed only by select, apart from init.
     */
    var selectedId: String by mutableStateOf("daily:latest")
        private set
    /**
     * Incremented by next each time videos:mine skips to another film.
     */
    val videoSkips = mutableIntStateOf(0)
    /**
     * null accepts any film. renderItem, renderKey and showLiveOverlay match it against the live
     * film.
     */
    var selectedAerialId: String? by mutableStateOf(null)
        private set
    /**
     * null means the mode follows the wallpaper and is worked out in screensaverMode. Stored
     * "follow" or "wallpaper" load as null.
     */
    private val modeState = mutableStateOf<ScreensaverMode?>(ScreensaverMode.Aerial)
    /**
     * display is the image shown. clear is the makeClear version of the same frame, and the two
     * are published together.
     */
    var display: ImageBitmap? by mutableStateOf(null)
    var clear: ImageBitmap? by mutableStateOf(null)
    val busy = mutableStateOf(false)
    /**
     * Whether frames of the playing film may be copied from its surface. FilmWallpaper.init
     * publishes it once the crash markers of earlier copies are read.
     */
    val copyAllowed = mutableStateOf(false)
    /**
     * The stored screensaver mode, read-only. A null value means the mode follows the wallpaper.
     */
    val screensaverOverride: androidx.compose.runtime.State<ScreensaverMode?> get() = modeState
    /** Counts the film players the video wallpaper has stopped or released. */
    @Volatile
    var releaseCount = 0L
    /** Held while a wallpaper is decoded and baked for display. */
    val decodeMutex = Mutex()
    /**
     * Bumped whenever cached thumbnails may be out of date. thumbnail caches only if it did not
     * change during rendering, and a rerender job quits if it changed before the job ran.
     */
    var thumbVersion by mutableIntStateOf(0)
    /**
     * Holds defaults until init measures the screen. onSizeChanged updates both and rerenders.
     */
    var wallpaperWidth = 1920
    var wallpaperHeight = 1080
    /**
     * The rotation step of the last render. MIN_VALUE guarantees the first onRotationTick sees a
     * difference.
     */
    var renderedRotationStep = Long.MIN_VALUE
    /**
     * For these gradients preview tries the prebuilt asset through gradientPreview. Other
     * gradients are drawn with Gradients.render.
     */
    val previewGradientIds = setOf("hills_night", "hills_dawn", "glow_lime")
    val backdrop = mutableStateOf<ImageBitmap?>(null)
    /**
     * Set at most once per selection, because showLiveOverlay acts only while it is null. select
     * and selectAerial reset it.
     */
    var liveOverlay: ImageBitmap? by mutableStateOf(null)
        private set
    /**
     * One PNG per aerial id, kept in cacheDir.
     */
    private val aerialThumbDir: File by lazy { File(app.cacheDir, "aerial-thumbs") }
    /**
     * cacheAerialThumb adds an id before writing and skips ids already present, so the same id is
     * not written twice at once.
     */
    val thumbsInFlight = LinkedHashSet<String>()
    /**
     * Only the most recently loaded aerial thumbnail, as id to image.
     */
    val aerialThumb = mutableStateOf<Pair<String, ImageBitmap>?>(null)

    /**
     * With no stored mode, any video selection maps to Videos, and aerial:live, auto and sources
     * map to Aerial. Every other id maps to Photos, so "grad:aurora" or "photos:rotate" gives
     * Photos.
     */
    fun screensaverMode(): ScreensaverMode {
        val mode = modeState.value
        if (mode == null) {
            if (isVideo(selectedId)) {
                return ScreensaverMode.Videos
            }
            if (selectedId != "aerial:live" && selectedId != "auto" && !isSource(selectedId)) {
                return ScreensaverMode.Photos
            }
            return ScreensaverMode.Aerial
        }
        return mode
    }

    /**
     * Same as saveFrameChecked with a check that always passes.
     */
    suspend fun saveFrame(bitmap: Bitmap, film: String, at: Long): Boolean =
        saveFrameChecked(bitmap, film, at) { true }

    /**
     * "source:abc" gives "abc". Any other selection gives null.
     */
    fun sourceKey(): String? {
        val id = selectedId.takeIf { isSource(it) }
        return id?.removePrefix("source:")
    }

    /**
     * A single "video:" id gives a list of at most one. Otherwise the ordered list is rotated so
     * playlist_start comes first: [a,b,c,d] with start c becomes [c,d,a,b]. A start at index 0 or
     * not found leaves the order unchanged.
     */
    fun videoPlaylist(id: String): List<LocalVideo> {
        if (id.startsWith("video:")) {
            return listOfNotNull(LocalVideos.findVideo(app, id.removePrefix("video:")))
        }
        var list = PlaylistOrder.sortNatural(LocalVideos.listVideos(app), MediaRotation.localVideoByName.value) { video: LocalVideo -> video.id }
        val start = prefs.getString("playlist_start", null) ?: return list
        val index = list.indexOfFirst { it.id == start }
        if (index > 0) {
            list = list.drop(index) + list.take(index)
        }
        return list
    }

    /**
     * Looks only at the "start" fields of index.json. A missing or unreadable index gives false,
     * which makes refreshDailyIfDue more eager.
     */
    fun hasCurrentDaily(): Boolean = runCatching {
        val array = JSONArray(File(dailyDir, "index.json").readText())
        val starts = (0 until array.length()).map { array.getJSONObject(it).optString("start") }
        Wallpapers.isCurrent(starts, System.currentTimeMillis())
    }.getOrDefault(false)

    /**
     * A saved frame counts for any non-single id, such as videos:mine, as long as video_film is
     * set. For "video:x" the frame must belong to film x, so a frame saved from film y gives
     * false.
     */
    fun hasVideoFrame(id: String): Boolean {
        if (videoFrameFile.exists()) {
            val film = prefs.getString("video_film", null)
            if (film != null && (!id.startsWith("video:") || film == id.removePrefix("video:"))) {
                return true
            }
        }
        return false
    }

    /**
     * Runs once. It sets app first because prefs and every lazy file need it, then restores the
     * selection and mode, loads MediaRotation settings and starts the item, daily and disk work on
     * scope.
     */
    fun init(context: Context) {
        if (initialized) return
        initialized = true
        app = context.applicationContext
        selectedAerialId = prefs.getString("selected_aerial_id", null)
        val (width, height) = wallpaperSize(context)
        wallpaperWidth = width
        wallpaperHeight = height
        // Old "mac:" ids map to auto, and gradient names go through Gradients.aliases, so a
        // renamed gradient keeps its selection.
        var id = prefs.getString("selected", "daily:latest") ?: "daily:latest"
        if (id in setOf("mac:alpine", "mac:coast", "mac:forest")) {
            id = "auto"
        }
        if (id.startsWith("grad:")) {
            val name = id.removePrefix("grad:")
            id = "grad:" + (Gradients.presetAliases[name] ?: name)
        }
        selectedId = id

        // Old "system" and "clock" values are rewritten to "flip_clock" on load. Unknown keys fall
        // back to Aerial.
        val stored = prefs.getString("screensaver", null)
        val mode: ScreensaverMode?
        if (stored != null) {
            mode = when (stored) {
                "follow", "wallpaper" -> null
                "system", "clock" -> {
                    prefs.edit().putString("screensaver", "flip_clock").apply()
                    ScreensaverMode.FlipClock
                }
                else -> ScreensaverMode.entries.firstOrNull { it.key == stored } ?: ScreensaverMode.Aerial
            }
        } else {
            // A fresh install starts on the flip clock; an update keeps the aerial default.
            val freshInstall = runCatching {
                // firstInstallTime equals lastUpdateTime only before the first update. If the
                // lookup fails, the install counts as an update and the mode stays Aerial.
                val info = app.packageManager.getPackageInfo(app.packageName, 0)
                info.firstInstallTime == info.lastUpdateTime
            }.getOrDefault(false)
            val chosen = if (freshInstall) ScreensaverMode.FlipClock else ScreensaverMode.Aerial
            // Persisting the choice means later launches take the stored branch and never repeat
            // the install check.
            prefs.edit().putString("screensaver", chosen.key).apply()
            mode = chosen
        }
        modeState.value = mode

        // reloadVideos builds the first item list and clears itemsPending. Until it runs on Main,
        // rerender does nothing; then the saved choice is rendered, as the older version's first load did.
        scope.launch { reloadVideos(); rerender() }
        // MediaRotation is set up only once, even if several entry points call init. Each minute
        // setting is clamped to -1..10080 before reschedule.
        if (!MediaRotation.started) {
            MediaRotation.started = true
            MediaRotation.app = app.applicationContext
            AppSettings.init(MediaRotation.app)
            MediaRotation.bingMinutes.intValue = MediaRotation.prefs.getInt("bing_minutes", 0).coerceIn(-1, 10080)
            MediaRotation.videoMinutes.intValue = MediaRotation.prefs.getInt("video_minutes", 0).coerceIn(-1, 10080)
            MediaRotation.localVideoMinutes.intValue =
                MediaRotation.prefs.getInt("local_video_minutes", 0).coerceIn(-1, 10080)
            MediaRotation.localVideoByName.value = MediaRotation.prefs.getBoolean("local_video_by_name", false)
            MediaRotation.scheduleRefresh(true)
        }
        scope.launch { refreshDaily() }
        // The directories are created on IO so init itself does no disk work for them.
        scope.launch(Dispatchers.IO) { aerialThumbDir.mkdirs() }
        scope.launch(Dispatchers.IO) { keepBackdrop() }
    }

    /**
     * Prefers the saved playback frame, then the poster of the first playlist video. Returns null
     * only when neither exists or neither decodes.
     */
    fun videoFrame(width: Int, height: Int, id: String): Bitmap? {
        val file = videoFrameFile.takeIf { hasVideoFrame(id) }
        if (file != null) {
            BitmapTools.loadCenterCropped(file, width, height)?.let { return it }
        }
        val video = videoPlaylist(id).firstOrNull()
        if (video != null) {
            val poster = posterFile(video)
            if (poster.exists()) {
                BitmapTools.loadCenterCropped(poster, width, height)?.let { return it }
            }
        }
        return null
    }

    fun isSource(id: String): Boolean = id.startsWith("source:")

    fun videoPoster(width: Int, height: Int, film: String): Bitmap? {
        val video = LocalVideos.findVideo(app, film) ?: return null
        val file = posterFile(video).takeIf { it.exists() } ?: return null
        return BitmapTools.loadCenterCropped(file, width, height)
    }

    fun isVideo(id: String): Boolean = id == "videos:mine" || id.startsWith("video:")

    /**
     * Drops the poster's thumbnails first. The selection counts as affected when it is this video,
     * or when it is videos:mine and the film it starts with (playlist_start if still listed, else
     * the first film) is this id. It rerenders only when no saved frame exists, because videoFrame
     * prefers the frame over the poster.
     */
    fun onPosterSaved(id: String) {
        synchronized(thumbnails) {
            thumbnails.remove("video:$id")
            thumbnails.remove("videos:mine")
        }
        val affected = if (selectedId == "video:$id") {
            true
        } else if (selectedId == "videos:mine") {
            val films = items.filter { it.id.startsWith("video:") }.map { it.id.removePrefix("video:") }
            val start = prefs.getString("playlist_start", null)?.takeIf { it in films } ?: films.firstOrNull()
            start == id
        } else {
            false
        }
        thumbVersion += 1
        if (affected && !hasVideoFrame(selectedId)) {
            rerender()
        }
    }

    fun isVideoSelected(): Boolean = isVideo(selectedId)

    /**
     * Order: the in-memory resume point when it fits the selection, then the saved video_film with
     * video_at, then playlist_start at 0 for videos:mine.
     */
    fun videoPlayhead(): Pair<String, Long>? {
        videoResume?.let { (film, at) ->
            if (selectedId == "videos:mine" || selectedId == "video:$film") {
                return film to at
            }
        }
        val film = prefs.getString("video_film", null)?.takeIf { it.isNotEmpty() }
        if (film != null) {
            return film to prefs.getLong("video_at", 0L)
        }
        if (selectedId == "videos:mine") {
            prefs.getString("playlist_start", null)?.let { return it to 0L }
        }
        return null
    }

    /**
     * A leave point within 2000 ms of the saved live playhead for the same film adds nothing, so
     * the old one is cleared instead. With a saved (f, 10000) and a leave at 11500, nothing is
     * stored.
     */
    @JvmStatic
    fun rememberLiveLeft(at: Long, film: String) {
        val current = livePlayhead()
        if (current != null && current.first == film && abs(current.second - at) < 2000L) {
            clearLiveLeft()
            return
        }
        liveLeftAt = film to at
        prefs.edit().putString("live_left_film", film).putLong("live_left_at", at).apply()
    }

    /**
     * Ignored unless a video is selected. Negative positions are stored as 0.
     */
    fun rememberVideoAt(at: Long, film: String) {
        if (isVideoSelected()) {
            videoResume = film to (if (at < 0L) 0L else at)
        }
    }

    fun liveLeftPlayhead(): Pair<String, Long>? {
        liveLeftAt?.let { return it }
        val film = prefs.getString("live_left_film", null)?.takeIf { it.isNotEmpty() } ?: return null
        return film to prefs.getLong("live_left_at", 0L)
    }

    fun livePlayhead(): Pair<String, Long>? {
        liveAt?.let { return it }
        val film = prefs.getString("live_film", null)?.takeIf { it.isNotEmpty() } ?: return null
        return film to prefs.getLong("live_at", 0L)
    }

    /** The aerial film last played live and where: the live playhead, else where live was left. */
    @JvmStatic
    fun lastAerial(): Pair<String, Long>? = livePlayhead() ?: liveLeftPlayhead()

    /** The chosen aerial from its start, or null when no aerial is chosen. */
    @JvmStatic
    fun defaultAerial(): Pair<String, Long>? = selectedAerialId?.let { it to 0L }

    /**
     * Sorted by id, and this order is what rotation indexes into in findItem and setPhotoRotation.
     * The bingrotation item is left out.
     */
    fun photoItems(): List<WallpaperItem> =
        items.filter { it.kind == WallpaperKind.Photo && it.id != "photo:bingrotation" }
            .sortedWith(compareBy { it.id })

    /** The boot backdrop copy in device-protected storage. */
    fun backdropFile(context: Context): File? = if (Build.VERSION.SDK_INT >= 24)
        File(context.createDeviceProtectedStorageContext().filesDir, "boot-backdrop.jpg")
    else null

    /**
     * Scales the display metrics by the render scale, rounds to whole pixels, then lets
     * Wallpapers.fitSize settle the final size.
     */
    fun wallpaperSize(context: Context): Pair<Int, Int> {
        val scale = Displays.renderScale(context)
        val metrics = context.resources.displayMetrics
        return Wallpapers.fitSize(
            context,
            (metrics.widthPixels * scale).roundToInt(),
            (metrics.heightPixels * scale).roundToInt(),
            false
        )
    }

    fun isMotionSelected(): Boolean {
        val id = selectedId
        return id == "aerial:live" || isVideo(id)
    }

    /**
     * Only ids of the form photo:[a-z0-9]+ are accepted, and the return inside runCatching leaves
     * the function with null. A missing file or bad JSON also gives null. Non-blank fields are
     * joined with a middle dot, so a file with every field blank gives an empty string.
     */
    fun photoCredit(id: String): String? {
        return runCatching {
            if (!Pattern.compile("photo:[a-z0-9]+").matcher(id).matches()) {
                return null
            }
            val file = if (id == "photo:bingrotation") {
                File(app.filesDir, "online-bing-current.credit.json").takeIf { it.exists() }
                    ?: File(photoDir, "bingrotation.credit.json")
            } else {
                File(photoDir, id.removePrefix("photo:") + ".credit.json")
            }
            val json = JSONObject(file.readText())
            listOf(
                json.optString("author"),
                json.optString("license"),
                json.optString("licenseUrl"),
                json.optString("page")
            ).filter { !it.isBlank() }.joinToString(" \u00b7 ")
        }.getOrNull()
    }

    /** The current photo rotation step: a day, a block of minutes, or 0 when rotation is off. */
    fun rotationStep(): Long {
        // -1 turns rotation off, and 1440 uses the local calendar day. Any other value counts
        // whole blocks of local minutes since the epoch: with 60 the step is the number of local
        // hours.
        val minutes = AppSettings.photoMinutes.intValue
        if (minutes == -1) {
            return 0L
        }
        if (minutes == 1440) {
            return LocalDate.now().toEpochDay()
        }
        val now = System.currentTimeMillis()
        // The zone offset is added so blocks turn over on local clock boundaries rather than UTC
        // ones.
        return (now + TimeZone.getDefault().getOffset(now)) / 60000L / minutes
    }

    /**
     * Daily, Photo, Builtin and Source return null when their file or gradient is missing, and
     * Auto always returns null. Live and Video always end with a bitmap, falling back to the first
     * gradient.
     */
    fun renderItem(wp: WallpaperItem, width: Int, height: Int): Bitmap? {
        val id = wp.id
        when (wp.kind) {
            WallpaperKind.Daily, WallpaperKind.Photo -> {
                val file = itemFile(wp)?.takeIf { it.exists() }
                if (file != null) {
                    return BitmapTools.loadCenterCropped(file, width, height)
                }
            }
            WallpaperKind.Builtin -> {
                val gradient = Gradients.findPreset(id.removePrefix("grad:"))
                if (gradient != null) {
                    return Gradients.renderPreset(gradient, width, height)
                }
            }
            WallpaperKind.Auto -> {}
            WallpaperKind.Live -> {
                val film = prefs.getString("live_film", null)
                val file = liveFrameFile.takeIf {
                    // The live frame is used only if it was saved for the film now chosen.
                    // Otherwise the gradient below is shown.
                    film != null && (selectedAerialId == null || selectedAerialId == film) && it.isFile
                }
                if (file != null) {
                    BitmapTools.loadCenterCropped(file, width, height)?.let { return it }
                }
                return Gradients.renderPreset(Gradients.presets.first(), width, height)
            }
            WallpaperKind.Video -> {
                return videoFrame(width, height, id) ?: Gradients.renderPreset(Gradients.presets.first(), width, height)
            }
            WallpaperKind.Source -> {
                val gradient = Gradients.findPreset("hills_night")
                if (gradient != null) {
                    return Gradients.renderPreset(gradient, width, height)
                }
            }
        }
        return null
    }

    @JvmStatic
    fun posterFile(video: LocalVideo): File = File(video.file.parentFile, "poster.jpg")

    /**
     * Looks for an asset named after the gradient id and width. A missing asset or a null decode
     * falls back to drawing the gradient.
     */
    fun gradientPreview(gradient: Gradient, width: Int, height: Int): Bitmap {
        val bitmap = try {
            app.assets.open("gradient-previews/" + gradient.id + "-" + width + ".webp").use {
                BitmapFactory.decodeStream(it)
            }
        } catch (e: IOException) {
            null
        }
        return bitmap ?: Gradients.renderPreset(gradient, width, height)
    }

    /**
     * Returns (shown, cleared). The source bitmap is recycled unless it is itself returned as
     * shown, which happens when prepare is false.
     */
    fun renderPair(item: WallpaperItem, width: Int, height: Int, prepare: Boolean): Pair<Bitmap, Bitmap>? {
        val bitmap = renderItem(item, width, height) ?: return null
        var shown: Bitmap? = null
        var cleared: Bitmap? = null
        val result = try {
            val clearCopy = BitmapTools.makeThumbnail(bitmap)
            cleared = clearCopy
            val shownCopy = if (prepare) BitmapTools.addVignette(bitmap) else bitmap
            shown = shownCopy
            shownCopy to clearCopy
        } catch (e: Throwable) {
            // On a failure every bitmap made so far is recycled before the exception is thrown
            // again, so nothing stays allocated.
            if (shown !== bitmap) {
                bitmap.recycle()
            }
            if (shown == null && cleared != null) {
                cleared.recycle()
            }
            throw e
        }
        if (shown !== bitmap) {
            bitmap.recycle()
        }
        return result
    }

    /**
     * Items that are not gradients are rendered at 960x540 on each call and never cached.
     * Gradients, and Auto through hills_night, are cached under a key that includes the size.
     */
    fun preview(id: String): Bitmap? {
        val item = findItem(id) ?: return null
        val gradient = when (item.kind) {
            WallpaperKind.Builtin -> Gradients.findPreset(item.id.removePrefix("grad:"))
            WallpaperKind.Auto -> Gradients.findPreset("hills_night")!!
            else -> null
        }
        if (gradient == null) {
            return renderItem(item, 960, 540)
        }
        val key = "preview:960x540:" + gradient.id
        synchronized(thumbnails) { thumbnails.get(key) }?.let { return it }
        var bitmap = if (gradient.id in previewGradientIds) {
            gradientPreview(gradient, 960, 540)
        } else {
            Gradients.renderPreset(gradient, 960, 540)
        }
        // Rendering happens outside the lock. If another caller stored the same key meanwhile, its
        // bitmap is kept and returned, so all callers share one instance.
        synchronized(thumbnails) {
            val cached = thumbnails.get(key)
            if (cached == null) {
                thumbnails.put(key, bitmap)
            } else {
                bitmap = cached
            }
        }
        return bitmap
    }

    /** Copies the current home image into device-protected storage for a locked boot. */
    fun keepBackdrop() {
        val file = backdropFile(app) ?: return
        runCatching {
            val home = File(backdropDir, "home.jpg")
            // The return here leaves keepBackdrop entirely, not just the runCatching block.
            if (selectedId == "auto" || !home.exists()) {
                file.delete()
                return
            }
            if (file.exists() && file.lastModified() >= home.lastModified()) {
                return
            }
            // Copy through a temp file and rename, so a partial image never appears.
            val temp = File(file.parentFile, file.name + ".part")
            home.copyTo(temp, overwrite = true)
            check(temp.renameTo(file))
        }.exceptionOrNull()?.let {
            Log.w("AerialWallpaper", "could not keep the backdrop for a locked boot", it)
        }
    }

    /**
     * Returns (date, title, caption) triples. A missing key makes getString throw, so one broken
     * entry empties the whole list. Entries whose jpg is absent are dropped.
     */
    fun dailyEntries(): List<Triple<String, String, String>> = runCatching {
        val array = JSONArray(File(dailyDir, "index.json").readText())
        (0 until array.length()).map {
            val json = array.getJSONObject(it)
            Triple(json.getString("date"), json.getString("title"), json.getString("caption"))
        }.filter { File(dailyDir, it.first + ".jpg").exists() }
    }.getOrDefault(emptyList())

    /**
     * Locks on the object so two threads never write the same poster. An existing poster is never
     * replaced. The frame is scaled to 960x540 and saved as JPEG 85 through a .part file and
     * rename.
     */
    @JvmStatic
    fun savePoster(video: LocalVideo, bitmap: Bitmap) {
        synchronized(this) {
            val file = posterFile(video)
            if (file.exists()) {
                return
            }
            val part = File(file.path + ".part")
            runCatching {
                val scaled = BitmapTools.centerCrop(bitmap, 960, 540)
                try {
                    FileOutputStream(part).use {
                        check(scaled.compress(Bitmap.CompressFormat.JPEG, 85, it))
                    }
                    check(part.renameTo(file))
                } finally {
                    // scale may hand back the input itself, and that must stay usable by the
                    // caller, so only a new copy is recycled.
                    if (scaled !== bitmap) {
                        scaled.recycle()
                    }
                }
            }.exceptionOrNull()?.let {
                part.delete()
                Log.w("AerialWallpaper", "could not keep a video's poster", it)
            }
        }
    }

    /**
     * The list order is live, then videos, daily images, gradients, photos from oldest to newest
     * file time, and auto last. The "videos:mine" group appears only when at least one video
     * exists.
     */
    @JvmStatic
    fun buildItems(): List<WallpaperItem> {
        val daily = dailyEntries().map {
            WallpaperItem("daily:" + it.first, WallpaperKind.Daily, it.second, it.third)
        }
        val chinese = Locale.getDefault().language == "zh"
        val gradients = Gradients.presets.map {
            WallpaperItem("grad:" + it.id, WallpaperKind.Builtin, if (chinese) it.nameZh else it.nameEn, null)
        }
        val files = photoDir.listFiles(FileFilter { it.isFile && it.name.endsWith(".jpg") })
        val photos = (files ?: arrayOf()).sortedWith(compareBy<File> { it.lastModified() }).map {
            WallpaperItem(
                "photo:" + it.nameWithoutExtension,
                WallpaperKind.Photo,
                if (chinese) "\u6211\u7684\u7167\u7247" else "My Photo",
                null
            )
        }
        val auto = WallpaperItem("auto", WallpaperKind.Auto, app.getString(2131493775), null)
        val live = WallpaperItem("aerial:live", WallpaperKind.Live, if (chinese) "\u822a\u62cd" else "Aerial", null)
        val videos = LocalVideos.listVideos(app)
        val videoItems = if (videos.isEmpty()) {
            emptyList()
        } else {
            val turn = if (chinese) "\u6211\u7684\u89c6\u9891 \u00b7 \u8f6e\u64ad" else "My Videos, In Turn"
            listOf(WallpaperItem("videos:mine", WallpaperKind.Video, turn, null)) + videos.map { video ->
                val base = video.name.substringBeforeLast('.')
                // The title is the file name without its extension, or the full name when that is
                // blank, as for ".mp4".
                WallpaperItem("video:" + video.id, WallpaperKind.Video, if (base.isBlank()) video.name else base, null)
            }
        }
        return listOf(live) + videoItems + daily + gradients + photos + auto
    }

    /**
     * The size is captured before the IO render. Results are published only if the same wallpaper
     * is still selected, the size is unchanged, and resolve still maps the rendered id (the key
     * before its first '|') to itself.
     */
    suspend fun renderSelection(item: WallpaperItem, wallpaperId: String, key: String, width: Int, height: Int) {
        val renderWidth = wallpaperWidth
        val renderHeight = wallpaperHeight
        val result = withContext(Dispatchers.IO) {
            renderPair(item, width, height, true)?.let { (shown, cleared) -> Triple(key, shown, cleared) }
        }
        if (result != null) {
            val renderedId = result.first.substringBefore('|')
            if (wallpaperId == selectedId && wallpaperWidth == renderWidth && wallpaperHeight == renderHeight &&
                resolve(renderedId) == renderedId
            ) {
                renderedKey = result.first
                display = result.second.asImageBitmap()
                clear = result.third.asImageBitmap()
            }
        }
    }

    /**
     * Cancels the previous render and captures id, revision and thumbVersion. The job runs later
     * on Main and quits if any of them changed, so a burst of changes renders only the latest.
     */
    fun rerender() {
        if (itemsPending) return
        renderJob?.cancel()
        val id = selectedId
        val revision = selectionRevision
        val version = thumbVersion
        renderJob = scope.launch {
            val item = findItem(id) ?: return@launch
            if (revision != selectionRevision || version != thumbVersion) return@launch
            renderedRotationStep = rotationStep()
            renderSelection(item, id, renderKey(item), wallpaperWidth, wallpaperHeight)
        }
    }

    /** The id to actually show for [id], falling back to "auto" when its content is gone. */
    fun resolve(id: String): String {
        // Photos must have a non-empty file, and "photos:rotate" needs at least one photo. A
        // missing video falls back to "videos:mine" when that group exists. Other ids, such as
        // daily, gradients and "photo:bingrotation", pass through unchanged.
        if (itemsPending) return id
        if (id.startsWith("photo:") && id != "photo:bingrotation") {
            val item = findItem(id)
            if (item != null) {
                val file = itemFile(item)
                if (file != null && file.isFile && file.length() > 0L) {
                    return id
                }
            }
        } else if (id == "photos:rotate") {
            if (photoItems().isNotEmpty()) {
                return id
            }
        } else {
            if (!isVideo(id)) {
                return id
            }
            if (items.any { it.id == id }) {
                return id
            }
            if (items.any { it.id == "videos:mine" }) {
                return "videos:mine"
            }
        }
        return "auto"
    }

    /**
     * Refreshes when the last attempt is over 6 hours old or in the future, when it failed and is
     * forced or 10 minutes old, or when no current daily exists and 30 minutes have passed. At 40
     * minutes with no current daily and no failure, a refresh starts.
     */
    fun refreshDailyIfDue(force: Boolean) {
        if (!initialized) return
        val age = System.currentTimeMillis() - lastDailyRefresh
        if (age < 0L || age >= 21600000L || dailyFailed && (force || age >= 600000L) ||
            !hasCurrentDaily() && age >= 1800000L
        ) {
            scope.launch { refreshDaily() }
        }
    }

    /**
     * Format is id|stamp|WxH|360, plus "|clear" for Live and Video, such as
     * "grad:aurora|0|1920x1080|360". The stamp is the file time of the content, so rewriting a
     * file or changing size gives a new key.
     */
    fun renderKey(item: WallpaperItem): String {
        val kind = item.kind
        val id = item.id
        val stamp: Any = when (kind) {
            WallpaperKind.Daily, WallpaperKind.Photo -> if (id == "photo:bingrotation") {
                "${itemFile(item)?.lastModified() ?: 0L}:${prefs.getLong("online_bing_revision", 0L)}"
            } else {
                itemFile(item)?.lastModified() ?: 0L
            }
            WallpaperKind.Live -> {
                val aerial = selectedAerialId ?: ""
                val film = prefs.getString("live_film", null)
                // Matches renderItem: the frame time counts only when the saved live film fits the
                // chosen aerial.
                aerial + ":" + (if (film != null && (selectedAerialId == null || selectedAerialId == film))
                    liveFrameFile.lastModified() else 0L)
            }
            WallpaperKind.Video -> if (hasVideoFrame(id)) {
                videoFrameFile.lastModified()
            } else {
                // Without a saved frame, the key follows the poster of the first playlist video,
                // which is what videoFrame would decode.
                videoPlaylist(id).firstOrNull()?.let { it.id + ":" + posterFile(it).lastModified() } ?: 0L
            }
            else -> 0L
        }
        val suffix = if (kind == WallpaperKind.Live || kind == WallpaperKind.Video) "|clear" else ""
        return id + "|" + stamp + "|" + wallpaperWidth + "x" + wallpaperHeight + "|360" + suffix
    }

    /** Issues a new ticket; while one is pinned, only pinning requests get one. */
    @JvmStatic
    fun issueTicket(pin: Boolean): RenderTicket? {
        val id = selectedId
        val revision = selectionRevision
        synchronized(tickets) {
            if (pin || tickets.pinned == null) {
                val next = tickets.issued + 1L
                tickets.issued = next
                val ticket = RenderTicket(next, revision, id)
                if (pin) {
                    tickets.pinned = next
                }
                return ticket
            }
        }
        return null
    }

    /**
     * Acts only while a motion wallpaper is selected and no overlay is set. The film matches
     * aerial:live when no aerial is chosen or it is the chosen one, videos:mine always, and a
     * single video only when it is that film.
     */
    fun showLiveOverlay(bitmap: ImageBitmap?, film: String?) {
        if (isMotionSelected() && bitmap != null && liveOverlay == null) {
            val wallpaper = selectedId
            val aerial = selectedAerialId
            var matches = false
            if (film != null && film.isNotEmpty()) {
                if (wallpaper == "aerial:live") {
                    if (aerial == null || aerial == film) {
                        matches = true
                    }
                } else if (wallpaper == "videos:mine") {
                    matches = true
                } else if (wallpaper.startsWith("video:")) {
                    matches = wallpaper.removePrefix("video:") == film
                }
            }
            if (matches) {
                liveOverlay = bitmap
            }
        }
    }

    /**
     * The ticket must be the latest one issued and taken for the same selection and revision.
     * check runs only when that holds.
     */
    fun isTicketCurrent(ticket: RenderTicket, check: () -> Boolean): Boolean {
        val id = selectedId
        val revision = selectionRevision
        val current = synchronized(tickets) {
            ticket.number == tickets.issued && ticket.selectedId == id && ticket.selection == revision
        }
        return current && check()
    }

    /**
     * Stores the mode and then adjusts the system screensaver through ScreensaverGuard, if it is
     * installed.
     */
    @JvmStatic
    fun setMode(mode: ScreensaverMode) {
        modeState.value = mode
        prefs.edit().putString("screensaver", mode.key).apply()
        val context = app
        if (ScreensaverGuard.isInstalled(context)) {
            // apply updates the in-memory prefs at once, so this reads the key just stored. The
            // guard branch runs unless that key is "system".
            if (context.getSharedPreferences("wallpaper", 0).getString("screensaver", null) != "system") {
                ScreensaverGuard.apply(context)
                ScreensaverGuard.setImmediate(
                    context,
                    context.getSharedPreferences("settings", 0).getInt("screensaver_minutes", 5) == 0
                )
                return
            }
            // With WRITE_SECURE_SETTINGS, a system screensaver that points at this app's dream is
            // handed back to the firmware component, and "own_screensaver" is recorded. Failures
            // are logged and immediate start is turned off either way.
            if (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_SECURE_SETTINGS") ==
                PackageManager.PERMISSION_GRANTED
            ) {
                val resolver = context.contentResolver
                val system = context.getSharedPreferences("system", 0)
                val own = ComponentName(context, AerialDream::class.java)
                val firmware = FirmwareScreensaver.component(context)
                if (firmware != null) {
                    runCatching {
                        val current = Settings.Secure.getString(resolver, "screensaver_components")
                        if ((if (current != null) ComponentName.unflattenFromString(current) else null) == own) {
                            check(Settings.Secure.putString(resolver, "screensaver_components", firmware))
                            system.edit().putBoolean("own_screensaver", true).apply()
                            Log.i("AerialGuard", "restored the firmware screensaver")
                        }
                    }.exceptionOrNull()?.let {
                        Log.w("AerialGuard", "could not give the system screensaver back", it)
                    }
                }
                ScreensaverGuard.setImmediate(context, false)
            }
        }
    }

    /**
     * "photos:rotate", "daily:latest" and "photo:bingrotation" stand for items chosen here. Other
     * ids are looked up in items, and unknown "source:" ids get an item whose title is the text
     * after the last '/'.
     */
    fun findItem(id: String): WallpaperItem? {
        when (id) {
            "photos:rotate" -> {
                val photos = photoItems()
                if (photos.isEmpty()) {
                    return findItem("daily:latest")
                }
                // floorMod keeps the index in range even for a negative offset. With 3 photos,
                // step 100 and offset 2, 102 mod 3 is 0, so the first photo is shown.
                val step = rotationStep() + prefs.getInt("photo_rotation_offset", 0)
                return photos[step.mod(photos.size.toLong()).toInt()]
            }
            "daily:latest" -> {
                val latest = items.firstOrNull { it.kind == WallpaperKind.Daily }
                // A shuffle pick applies only while its anchor equals the first daily item, so a
                // new first daily ends the pick. A pick that is no longer listed falls back to
                // that daily.
                if (prefs.getString("daily_shuffle_anchor", null) == (latest?.id ?: "")) {
                    val pick = prefs.getString("daily_shuffle_pick", null)
                    return items.firstOrNull { it.id == pick } ?: latest
                }
                return latest
            }
            "photo:bingrotation" -> {
                if (!bingCurrentFile.exists() && !File(photoDir, "bingrotation.jpg").exists()) {
                    return null
                }
                return WallpaperItem("photo:bingrotation", WallpaperKind.Photo, "Bing wallpaper", null)
            }
        }
        items.firstOrNull { it.id == id }?.let { return it }
        if (isSource(id)) {
            return WallpaperItem(id, WallpaperKind.Source, id.substringAfterLast('/', id), null)
        }
        return null
    }

    /**
     * The grouped ids share one shuffle revision, which reshuffle bumps.
     */
    fun revisionOf(id: String): Long = when (id) {
        "photo:bingrotation" -> prefs.getLong("online_bing_revision", 0L)
        "daily:latest", "videos:mine", "photos:rotate" -> prefs.getLong("group_shuffle_revision", 0L)
        else -> 0L
    }

    /**
     * Called periodically. It rerenders only when rotation is selected and the step has moved
     * since the last render.
     */
    fun onRotationTick() {
        if (initialized && selectedId == "photos:rotate" && renderedRotationStep != rotationStep()) {
            rerender()
        }
    }

    /**
     * Writes shown as JPEG 90 to a .part file and renames it over home.jpg, then copies it for a
     * locked boot. It checks the generation again after writing, so an older save never lands over
     * a newer one, and it never recycles the bitmaps it gets.
     */
    fun saveRender(key: String, shown: Bitmap, cleared: Bitmap) {
        renderedKey = key
        saveGeneration += 1L
        val generation = saveGeneration
        val revision = selectionRevision
        saveJob?.cancel()
        saveJob = scope.launch(Dispatchers.IO) {
            if (generation != saveGeneration || revision != selectionRevision) return@launch
            backdropDir.mkdirs()
            val home = File(backdropDir, "home.jpg")
            val part = File(backdropDir, "home.jpg.part")
            val written = FileOutputStream(part).use { shown.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            if (written && generation == saveGeneration && part.renameTo(home)) {
                keepBackdrop()
            } else {
                part.delete()
            }
        }
    }

    /**
     * Returns the selected static item only in Photos mode when "photo_single" is off, and never
     * for motion, source or auto selections.
     */
    fun singlePhotoItem(): WallpaperItem? {
        if (!app.getSharedPreferences("local_saver_selection", 0).getBoolean("photo_single", false) &&
            screensaverMode() == ScreensaverMode.Photos && !isMotionSelected() && !isSource(selectedId) &&
            selectedId != "auto"
        ) {
            return findItem(selectedId)
        }
        return null
    }

    /** Drops resume points and saved frames of videos that are no longer in the list. */
    fun pruneVideoState() {
        // Removing video_film also deletes the shared frame file, so hasVideoFrame reports false
        // for every id afterwards.
        videoResume?.let { (film, _) ->
            if (items.none { it.id == "video:$film" }) {
                videoResume = null
            }
        }
        prefs.getString("playlist_start", null)?.let { start ->
            if (items.none { it.id == "video:$start" }) {
                prefs.edit().remove("playlist_start").apply()
            }
        }
        val film = prefs.getString("video_film", null) ?: return
        if (items.any { it.id == "video:$film" }) return
        videoFrameFile.delete()
        prefs.edit().remove("video_film").remove("video_at").apply()
    }

    /** Drops the saved position where live playback was left. */
    fun clearLiveLeft() {
        liveLeftAt = null
        prefs.edit().remove("live_left_film").remove("live_left_at").apply()
    }

    /**
     * Only Daily and Photo items have a backing file. For bingrotation the downloaded current file
     * wins when present.
     */
    fun itemFile(item: WallpaperItem): File? = when (item.kind) {
        WallpaperKind.Daily -> File(dailyDir, item.id.removePrefix("daily:") + ".jpg")
        WallpaperKind.Photo -> if (item.id == "photo:bingrotation") {
            bingCurrentFile.takeIf { it.exists() } ?: File(photoDir, "bingrotation.jpg")
        } else {
            File(photoDir, item.id.removePrefix("photo:") + ".jpg")
        }
        else -> null
    }

    /**
     * Unpins the ticket if it was pinned. If it is still the latest, issued moves past it so it
     * can no longer pass isTicketCurrent: with issued 5, releasing ticket 5 makes issued 6.
     */
    fun releaseTicket(request: RenderTicket) {
        synchronized(tickets) {
            if (tickets.pinned == request.number) {
                tickets.pinned = null
            }
            val issued = tickets.issued
            if (issued == request.number) {
                tickets.issued = issued + 1L
            }
        }
    }

    /**
     * Sizes of zero or less are ignored, and an unchanged size does not rerender.
     */
    fun onSizeChanged(wrapper: ContextWrapper) {
        if (!initialized) return
        val (width, height) = wallpaperSize(wrapper)
        if (width > 0 && height > 0 && (width != wallpaperWidth || height != wallpaperHeight)) {
            EventLog.log("wallpaper size " + wallpaperWidth + "x" + wallpaperHeight + " -> " + width + "x" + height)
            wallpaperWidth = width
            wallpaperHeight = height
            rerender()
        }
    }

    /**
     * Reselecting the current id does nothing unless commit or force is set. With commit, a failed
     * synchronous write returns false before any state changes. Then the per-selection state is
     * reset and a render starts.
     */
    @JvmOverloads
    fun select(id: String, commit: Boolean = false, force: Boolean = false): Boolean {
        if (id == selectedId && !commit && !force) {
            return true
        }
        val editor = prefs.edit().putString("selected", id)
        if (commit) {
            if (!editor.commit()) {
                return false
            }
        } else {
            editor.apply()
        }
        // Forcing the same id keeps the resume point. Only a real change of id drops it.
        if (id != selectedId) {
            videoResume = null
        }
        selectionRevision += 1L
        backdropRevision += 1L
        liveOverlay = null
        backdrop.value = null
        backdropSource = null
        liveJob?.cancel()
        saveJob?.cancel()
        selectedId = id
        // For auto, keepBackdrop deletes the boot copy instead of refreshing it.
        if (id == "auto") {
            scope.launch(Dispatchers.IO) { keepBackdrop() }
        }
        rerender()
        return true
    }

    /**
     * Ignored for static selections. A pushed frame replaces any pending static render.
     */
    fun showFrame(bitmap: Bitmap) {
        if (!isMotionSelected()) return
        renderJob?.cancel()
        renderedKey = null
        display = bitmap.asImageBitmap()
    }

    fun sourceItems(): List<WallpaperItem> =
        sources.map { (id, title) -> WallpaperItem("source:$id", WallpaperKind.Source, title, null) }

    /**
     * clear is dropped because the new frame has no matching clear version yet. The render is
     * cancelled only for aerial:live.
     */
    fun showAerialFrame(bitmap: Bitmap) {
        if (selectedId == "aerial:live") {
            renderJob?.cancel()
        }
        renderedKey = null
        clear = null
        display = bitmap.asImageBitmap()
    }

    /**
     * Serves from the cache first. thumbVersion is captured before rendering so a result made
     * across an invalidation is returned but not cached.
     */
    @JvmStatic
    fun thumbnail(id: String): Bitmap? {
        synchronized(thumbnails) { thumbnails.get(id) }?.let { return it }
        val version = thumbVersion
        val item = when (id) {
            "photos:rotate", "daily:latest", "photo:bingrotation" -> findItem(id)
            else -> items.firstOrNull { it.id == id }
        } ?: return null
        val bitmap: Bitmap? = when (item.kind) {
            WallpaperKind.Builtin -> Gradients.findPreset(item.id.removePrefix("grad:"))?.let { gradientPreview(it, 384, 216) }
            WallpaperKind.Auto -> gradientPreview(Gradients.findPreset("hills_night")!!, 384, 216)
            WallpaperKind.Live -> livePreview?.second ?: renderItem(item, 384, 216)
            // A video with no frame or poster returns a gradient preview straight away, and that
            // preview is never cached under the video id.
            WallpaperKind.Video -> videoFrame(384, 216, id)
                ?: return gradientPreview(Gradients.presets.first(), 384, 216)
            else -> renderItem(item, 384, 216)
        }
        if (bitmap != null) {
            synchronized(thumbnails) {
                if (version == thumbVersion) {
                    thumbnails.put(id, bitmap)
                }
            }
        }
        return bitmap
    }

    /** Drops the live thumbnail kept in memory; thumbnail renders it again when asked. */
    fun trimMemory() {
        livePreview = null
    }

    /** Whether the picture of item [id] is on disk, so it shows without a player. */
    fun isCached(id: String?): Boolean = id != null && findItem(id)?.let { itemFile(it)?.exists() } == true

    fun clearThumbnails() {
        synchronized(thumbnails) { thumbnails.evictAll() }
    }

    /**
     * Captures both revisions before running makeClear on Default. The backdrop is published only
     * if nothing changed and a motion wallpaper is still selected.
     */
    suspend fun updateBackdrop(bitmap: Bitmap, film: String?) {
        if (!isMotionSelected()) return
        val revision = selectionRevision
        val backdropRev = backdropRevision
        val cleared = withContext(Dispatchers.Default) { BitmapTools.makeThumbnail(bitmap) }
        val image = cleared.asImageBitmap()
        if (isMotionSelected() && selectionRevision == revision && backdropRevision == backdropRev) {
            backdrop.value = image
            backdropSource = bitmap
            showLiveOverlay(image, film)
        }
    }

    /**
     * Keeps a playback frame for the current motion selection: it writes a JPEG, updates the
     * playhead and publishes display and clear. Returns false when check fails, when a single
     * video's film differs, or when the selection changed while it ran.
     */
    suspend fun saveFrameChecked(bitmap: Bitmap, film: String, at: Long, check: () -> Boolean): Boolean {
        if (!isMotionSelected() || !check()) {
            return false
        }
        val id = selectedId
        if (id.startsWith("video:") && film != id.removePrefix("video:")) {
            return false
        }
        val revision = selectionRevision
        val kind = if (isVideo(id)) "video" else "live"
        val target = if (isVideo(id)) videoFrameFile else liveFrameFile
        // A random part name keeps two saves running at once from writing the same temp file.
        val part = File(target.parentFile, target.name + "." + UUID.randomUUID() + ".part")
        // If the IO step throws, including on cancellation, the part file is deleted and the
        // exception goes on.
        val (written, cleared) = try {
            withContext(Dispatchers.IO) {
                // A failed compress leaves written false, but the clear version is still made, so
                // the frame is shown without being kept on disk.
                val saved = runCatching {
                    FileOutputStream(part).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                }.getOrDefault(false)
                saved to BitmapTools.makeThumbnail(bitmap)
            }
        } catch (e: Throwable) {
            part.delete()
            throw e
        }
        // check and the selection are tested again after the suspension, because the user may have
        // moved on while the file was written.
        if (check() && selectedId == id && selectionRevision == revision) {
            renderJob?.cancel()
            liveJob?.cancel()
            val kept = written && part.renameTo(target)
            if (!kept) {
                part.delete()
            }
            if (!isVideo(id)) {
                clearLiveLeft()
                liveAt = film to at
            } else {
                // A kept video frame makes the in-memory resume point unnecessary. An unkept one
                // leaves it as the only record of the position.
                videoResume = if (kept) null else film to at
            }
            if (kept) {
                // The key prefix "live" or "video" picks the matching "_film" and "_at" prefs that
                // livePlayhead, videoPlayhead and hasVideoFrame read.
                prefs.edit()
                    .putString(kind + "_film", film)
                    .putLong(kind + "_at", at)
                    .remove(kind + "_left_film")
                    .remove(kind + "_left_at")
                    .apply()
            }
            synchronized(thumbnails) {
                thumbnails.remove(id)
                if (isVideo(id)) {
                    thumbnails.remove("videos:mine")
                    thumbnails.remove("video:$film")
                }
            }
            renderedKey = null
            display = bitmap.asImageBitmap()
            clear = cleared.asImageBitmap()
            showLiveOverlay(clear, film)
            thumbVersion += 1
            if (kept) {
                // home.jpg is updated only when the frame file was kept, so the boot backdrop
                // never shows a frame that is not on disk.
                findItem(id)?.let { saveRender(renderKey(it), bitmap, cleared) }
            }
            if (isVideo(id)) {
                withContext(Dispatchers.IO) {
                    LocalVideos.findVideo(app, film)?.let { savePoster(it, bitmap) }
                }
            }
            return true
        }
        part.delete()
        return false
    }

    /**
     * Reuses the current backdrop when this is the very frame it came from, and otherwise runs
     * makeClear. Results are dropped if aerial:live is no longer selected or the revision moved.
     */
    suspend fun updateLiveClear(bitmap: Bitmap, film: String?) {
        if (selectedId != "aerial:live") return
        val revision = selectionRevision
        renderJob?.cancel()
        val current = backdrop.value?.takeIf { bitmap === backdropSource }
        val image = current ?: withContext(Dispatchers.Default) { BitmapTools.makeThumbnail(bitmap) }.asImageBitmap()
        if (selectedId == "aerial:live" && selectionRevision == revision) {
            clear = image
            showLiveOverlay(image, film)
        }
    }

    /**
     * Builds the backdrop again from the current clear image. backdropSource is dropped because
     * the backdrop no longer comes from a pushed frame.
     */
    suspend fun refreshBackdrop() {
        val image = clear
        if (image == null || !isMotionSelected()) return
        val revision = selectionRevision
        val backdropRev = backdropRevision
        val bitmap = withContext(Dispatchers.Default) { BitmapTools.makeThumbnail(image.asAndroidBitmap()) }
        val result = bitmap.asImageBitmap()
        if (isMotionSelected() && selectionRevision == revision && backdropRevision == backdropRev) {
            backdropSource = null
            backdrop.value = result
        }
    }

    /**
     * Writes the bitmap as a PNG and uses the same bitmap as the thumbnail. It is published only
     * if the revision is unchanged and player still reports this id.
     */
    suspend fun cacheAerialThumb(id: String, bitmap: Bitmap, player: FilmSource) {
        if (id in thumbsInFlight) return
        thumbsInFlight.add(id)
        val revision = selectionRevision
        val file = File(aerialThumbDir, "$id.png")
        val thumb = try {
            withContext(Dispatchers.IO) {
                runCatching {
                    file.parentFile?.mkdirs()
                    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    bitmap
                }.getOrNull()
            }
        } finally {
            thumbsInFlight.remove(id)
        }
        if (thumb != null && revision == selectionRevision && player() == id) {
            val image = thumb.asImageBitmap()
            aerialThumb.value = id to image
            showLiveOverlay(image, id)
        }
    }

    /**
     * Drops video thumbnails, rebuilds items and prunes state for missing videos. If the selected
     * video is gone, choose moves to the fallback from resolve; otherwise the video selection is
     * rendered again.
     */
    fun reloadVideos() {
        synchronized(thumbnails) {
            val videoKeys = thumbnails.snapshot().keys.filter { isVideo(it) }
            for (key in videoKeys) {
                thumbnails.remove(key)
            }
        }
        val built = buildItems()
        itemsPending = false
        items = built + sourceItems()
        pruneVideoState()
        if (isVideoSelected()) {
            val resolved = resolve(selectedId)
            if (resolved != selectedId) {
                choose(resolved)
                return
            }
            rerender()
        }
    }

    /**
     * The poster counts as saved if the file exists afterwards, including one that was there
     * before.
     */
    suspend fun storePoster(bitmap: Bitmap, id: String) {
        val saved = withContext(Dispatchers.IO) {
            val video = LocalVideos.findVideo(app, id)
            if (video != null) {
                savePoster(video, bitmap)
                posterFile(video).exists()
            } else {
                false
            }
        }
        if (saved) {
            onPosterSaved(id)
        }
    }

    /**
     * Names the photo after the current milliseconds in base 36. A failed copy returns null and
     * leaves items unchanged. On success items are rebuilt and the photo is chosen.
     */
    suspend fun importPhoto(stream: FileInputStream): String? {
        refreshMutex.withLock {
            val id = withContext(Dispatchers.IO) {
                runCatching {
                    val name = System.currentTimeMillis().toString(36)
                    photoDir.mkdirs()
                    FileOutputStream(File(photoDir, "$name.jpg")).use { stream.copyTo(it) }
                    "photo:$name"
                }.getOrNull()
            }
            if (id != null) {
                synchronized(thumbnails) { thumbnails.remove("photos:rotate") }
                val built = buildItems()
                itemsPending = false
                items = built + sourceItems()
                choose(id)
            }
            return id
        }
    }

    suspend fun refreshDaily() {
        refreshMutex.withLock {
            lastDailyRefresh = System.currentTimeMillis()
            // When a dated daily is selected, its date is passed to DailyFeed.refresh.
            // "daily:latest" passes null.
            val pinned = selectedId.takeIf { it.startsWith("daily:") && it != "daily:latest" }
                ?.removePrefix("daily:")
            val changed = withContext(Dispatchers.IO, AerialFetchTask(pinned, null, 1) as suspend CoroutineScope.() -> Boolean)
            dailyRetryJob?.cancel()
            // While no current daily exists, a retry is scheduled 30 minutes out. It calls
            // refreshDailyIfDue, so the usual age rules still apply.
            if (!hasCurrentDaily()) {
                dailyRetryJob = scope.launch {
                    delay(1800000L)
                    refreshDailyIfDue(false)
                }
            }
            // Items are rebuilt only when the feed changed, and only a daily selection is rendered
            // again.
            if (changed) {
                synchronized(thumbnails) { thumbnails.remove("daily:latest") }
                val built = buildItems()
                itemsPending = false
                items = built + sourceItems()
                if (selectedId.startsWith("daily:")) {
                    rerender()
                }
            }
        }
    }

    /**
     * Invalidates thumbnails and bumps the shared shuffle revision, then force-selects so the
     * render runs even though the id is the same.
     */
    fun reshuffle(id: String): Boolean {
        thumbVersion += 1
        synchronized(thumbnails) { thumbnails.remove(id) }
        prefs.edit()
            .putLong("group_shuffle_revision", prefs.getLong("group_shuffle_revision", 0L) + 1L)
            .apply()
        return select(id, force = true)
    }

    /**
     * If aerial:live is already selected and the aerial changed, live state is reset in place and
     * the saved live frame prefs are dropped, so an old film's frame is not shown. Otherwise
     * aerial:live is chosen.
     */
    fun selectAerial(id: String?) {
        val same = selectedAerialId == id
        selectedAerialId = id
        prefs.edit().putString("selected_aerial_id", id).apply()
        if (selectedId == "aerial:live" && !same) {
            selectionRevision += 1L
            liveJob?.cancel()
            saveJob?.cancel()
            clearLiveLeft()
            liveAt = null
            prefs.edit().remove("live_film").remove("live_at").apply()
            backdropRevision += 1L
            liveOverlay = null
            backdrop.value = null
            backdropSource = null
            rerender()
            return
        }
        choose("aerial:live")
    }

    /** True when the wallpaper is drawn above 1080p, so the UHD Bing picture is worth fetching. */
    fun currentUhd(): Boolean = wallpaperWidth > 1920 || wallpaperHeight > 1080

    /**
     * Fetches a Bing picture at once for the saved rotation target after rotation is switched on.
     * The job drops its result when generation moved on in the meantime.
     */
    suspend fun refreshBingDetails(generation: Int) {
        val rotation = MediaRotation.prefs
        BingDownloadJob(
            generation,
            rotation.getString("bing_target", null),
            rotation.getString("bing_category", "").orEmpty(),
            rotation.getString("bing_last_date", "").orEmpty(),
        ).invoke()
    }

    /**
     * The ticket is checked before and after writing, so a download that lost its turn never
     * replaces the current image. Temp files are always deleted at the end, and after a successful
     * rename only leftovers remain.
     */
    suspend fun saveBing(bytes: ByteArray, credit: String?, ticket: RenderTicket, check: () -> Boolean): Boolean {
        refreshMutex.withLock {
            if (!isTicketCurrent(ticket, check)) {
                return false
            }
            val pending = File(app.filesDir, "online-bing-current.pending")
            val creditPending = File(app.filesDir, "online-bing-credit.pending")
            val creditFile = File(app.filesDir, "online-bing-current.credit.json")
            try {
                withContext(Dispatchers.IO) {
                    pending.writeBytes(bytes)
                    if (credit != null) {
                        creditPending.writeText(credit)
                    }
                }
                if (!isTicketCurrent(ticket, check)) {
                    return false
                }
                if (!pending.renameTo(bingCurrentFile)) {
                    return false
                }
                // If the new credit cannot be moved in, the old one is deleted so it never
                // describes the new image.
                if (!creditPending.renameTo(creditFile)) {
                    creditFile.delete()
                }
                thumbVersion += 1
                synchronized(thumbnails) { thumbnails.remove("photo:bingrotation") }
                prefs.edit()
                    .putLong("online_bing_revision", prefs.getLong("online_bing_revision", 0L) + 1L)
                    .apply()
                renderedKey = null
                select("photo:bingrotation", force = true)
                return true
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.w("AerialWallpaper", "could not cache the Bing wallpaper", e)
                return false
            } finally {
                pending.delete()
                creditPending.delete()
            }
        }
    }

    /**
     * 0 leaves rotation and moves to the item being shown. Other values set the offset so the
     * current photo stays on screen: with 4 photos, index 1 and step 10, offset (1-10) mod 4 is 3,
     * and findItem gives (10+3) mod 4, which is 1.
     */
    fun setPhotoRotation(minutes: Int) {
        val current = findItem(selectedId)
        if (minutes == 0) {
            if (selectedId == "photos:rotate") {
                choose(current?.id ?: "daily:latest")
            }
            return
        }
        val photos = photoItems()
        if (photos.isEmpty()) return
        val index = photos.indexOfFirst { it.id == current?.id }.coerceAtLeast(0)
        // Only -1 or 1..10080 is stored as the rotation length. Other values still reset the
        // offset below.
        if (minutes == -1 || minutes in 1..10080) {
            AppSettings.photoMinutes.intValue = minutes
            AppSettings.appContext.getSharedPreferences("settings", 0).edit().putInt("photo_minutes", minutes).apply()
        }
        prefs.edit()
            .putInt("photo_rotation_offset", (index - rotationStep()).mod(photos.size.toLong()).toInt())
            .apply()
        if (selectedId == "photos:rotate") {
            reshuffle("photos:rotate")
            return
        }
        choose("photos:rotate")
    }

    /**
     * If the photo is selected, or it is the last one under rotation, auto is committed first, and
     * nothing is deleted if that fails. A file that is already gone still counts as deleted.
     */
    fun deletePhoto(id: String) {
        val item = items.firstOrNull { it.id == id && it.kind == WallpaperKind.Photo } ?: return
        val file = itemFile(item) ?: return
        val lastPhoto = selectedId == "photos:rotate" &&
            items.none { it.kind == WallpaperKind.Photo && it.id != id }
        if ((selectedId != id && !lastPhoto || select("auto", commit = true)) && (file.delete() || !file.exists())) {
            File(photoDir, id.removePrefix("photo:") + ".credit.json").delete()
            synchronized(thumbnails) {
                thumbnails.remove(id)
                thumbnails.remove("photos:rotate")
            }
            val built = buildItems()
            itemsPending = false
            items = built + sourceItems()
            if (selectedId == "photos:rotate") {
                rerender()
            }
        }
    }

    /**
     * Switches away first when the video is selected, or when videos:mine would lose its last
     * film. The target is videos:mine if other films remain, else auto.
     */
    fun deleteVideo(id: String): Boolean {
        val itemId = "video:$id"
        if (items.none { it.id == itemId }) {
            return false
        }
        val othersLeft = items.any { it.id.startsWith("video:") && it.id != itemId }
        if (selectedId != itemId && (selectedId != "videos:mine" || othersLeft) ||
            select(if (othersLeft) "videos:mine" else "auto", commit = true)
        ) {
            var deleted = false
            val context = app
            synchronized(LocalVideos.INSTANCE) {
                // Only ids that match LocalVideos.SCREENSAVER_ID_PATTERN become a directory path to delete,
                // under a lock on LocalVideos. reloadVideos runs whether or not anything was
                // deleted.
                if (LocalVideos.SCREENSAVER_ID_PATTERN.matches(id)) {
                    val dir = File(LocalVideos.getVideoDir(context), id)
                    if (dir.isDirectory && dir.deleteRecursively()) {
                        deleted = true
                    }
                }
            }
            reloadVideos()
            return deleted
        }
        return false
    }

    /**
     * "daily:latest" with an active shuffle pick drops the pick and reshuffles back to the plain
     * latest daily. Any other id is resolved to something showable first.
     */
    fun choose(id: String) {
        if (id == "daily:latest" && prefs.contains("daily_shuffle_pick")) {
            prefs.edit().remove("daily_shuffle_anchor").remove("daily_shuffle_pick").apply()
            reshuffle(id)
            return
        }
        select(resolve(id))
        if (selectedId.startsWith("video:")) {
            MediaRotation.saveLocalVideoNext()
        }
    }

    /**
     * A cached thumbnail for the same id is shown at once. Otherwise the PNG is decoded on IO and
     * used only if the revision did not move.
     */
    suspend fun loadAerialThumb(id: String?) {
        if (id == null) return
        val cached = aerialThumb.value?.takeIf { it.first == id }
        if (cached != null) {
            showLiveOverlay(cached.second, id)
            return
        }
        val revision = selectionRevision
        val file = File(aerialThumbDir, "$id.png")
        val bitmap = withContext(Dispatchers.IO) {
            if (file.isFile) BitmapFactory.decodeFile(file.path) else null
        }
        if (bitmap != null && revision == selectionRevision) {
            val image = bitmap.asImageBitmap()
            aerialThumb.value = id to image
            showLiveOverlay(image, id)
        }
    }

    /**
     * Skips to another item, depending on the selection. Returns false when nothing else fits,
     * when offline for online content, or when the selection changed during the work.
     */
    suspend fun next(current: String?, film: String?, online: Boolean, currentFrame: CurrentFrame): Boolean {
        val id = selectedId
        val revision = selectionRevision
        if (isSource(id) || id == "auto") {
            return false
        }
        if (id == "photo:bingrotation") {
            if (!online) {
                return false
            }
            return MediaRotation.shuffleOnline()
        }
        // Advances the rotation offset with PlaylistOrder.advance and reshuffles. Fewer than two
        // photos leaves nothing to skip to.
        if (id == "photos:rotate") {
            val size = photoItems().size
            if (size < 2) {
                return false
            }
            val offset = prefs.getInt("photo_rotation_offset", 0)
            prefs.edit().putInt("photo_rotation_offset", PlaylistOrder.nextIndexExcluding(offset.mod(size), size)).apply()
            return reshuffle(id)
        }
        // Picks another daily, or a gradient when no other daily exists. It is anchored to the
        // current first daily, so a new daily ends the pick.
        if (id == "daily:latest") {
            val latest = items.firstOrNull { it.kind == WallpaperKind.Daily }
            val shown = findItem(id)?.id ?: "grad:aurora"
            val pick = items.filter { it.kind == WallpaperKind.Daily && it.id != shown }.randomOrNull()
                ?: items.filter { it.kind == WallpaperKind.Builtin && it.id != shown }.randomOrNull()
                ?: return false
            val editor = prefs.edit()
            editor.putString("daily_shuffle_anchor", latest?.id ?: "")
            editor.putString("daily_shuffle_pick", pick.id)
            editor.apply()
            return reshuffle(id)
        }
        // Picks a film other than the one playing and renders its frame first. playlist_start then
        // moves to it, the saved playhead is dropped and playback resumes at 0.
        if (id == "videos:mine") {
            val films = items.filter { it.id.startsWith("video:") }.map { it.id.removePrefix("video:") }
            if (films.size < 2) {
                return false
            }
            val start = prefs.getString("playlist_start", null)?.takeIf { it in films } ?: films.firstOrNull()
            val playing = film ?: (videoPlayhead()?.first?.takeIf { it in films } ?: start)
            val pick = films.filter { it != playing }.randomOrNull() ?: return false
            val bitmap = withContext(Dispatchers.IO) {
                videoFrame(wallpaperWidth, wallpaperHeight, "video:$pick")
                    ?: Gradients.renderPreset(Gradients.presets.first(), wallpaperWidth, wallpaperHeight)
            }
            if (revision != selectionRevision) {
                return false
            }
            val editor = prefs.edit()
            editor.putString("playlist_start", pick)
            editor.remove("video_film")
            editor.remove("video_at")
            editor.apply()
            videoResume = pick to 0L
            videoSkips.intValue += 1
            val selected = reshuffle(id)
            if (selected) {
                showAerialFrame(bitmap)
            }
            return selected
        }
        // Static selections move to a random daily, photo or gradient, preferring the kind now
        // shown.
        if (id != "aerial:live" && !isVideo(id)) {
            val shownItem = findItem(selectedId)
            val shownId = shownItem?.id
            val shownKind = shownItem?.kind
            val pool = items.filter {
                it.id != shownId &&
                    (it.kind == WallpaperKind.Daily || it.kind == WallpaperKind.Photo || it.kind == WallpaperKind.Builtin)
            }
            val pick = pool.filter { it.kind == shownKind }.randomOrNull() ?: pool.randomOrNull() ?: return false
            return select(pick.id)
        }
        // Reached only for aerial:live or a video. A single video, or live while offline, moves to
        // a random other video; with none, offline returns false below.
        if (isVideo(id) || !online) {
            val pick = items.filter {
                it.id.startsWith("video:") && it.id != id && it.id.removePrefix("video:") != film
            }.randomOrNull()
            if (pick != null) {
                val pickFilm = pick.id.removePrefix("video:")
                val bitmap = withContext(Dispatchers.IO) {
                    videoFrame(wallpaperWidth, wallpaperHeight, "video:$pickFilm")
                        ?: Gradients.renderPreset(Gradients.presets.first(), wallpaperWidth, wallpaperHeight)
                }
                if (revision != selectionRevision) {
                    return false
                }
                val selected = select(pick.id)
                if (selected) {
                    showAerialFrame(bitmap)
                }
                return selected
            }
        }
        if (!online) {
            return false
        }
        val aerial = selectedAerialId
        val exclude = LinkedHashSet<String>()
        // Excludes the clip now playing and, for aerial:live, the chosen aerial, so pickAerial
        // returns a different clip.
        for (candidate in arrayOf(current, if (id != "aerial:live") null else aerial)) {
            if (candidate != null) {
                exclude.add(candidate)
            }
        }
        val clip = withContext(Dispatchers.IO) { MediaRotation.pickAerial(exclude) }
        if (clip == null || revision != selectionRevision) {
            return false
        }
        val bitmap = withContext(Dispatchers.IO) {
            Gradients.renderPreset(Gradients.presets.first(), wallpaperWidth, wallpaperHeight)
        }
        if (revision != selectionRevision) {
            return false
        }
        // The live frame from currentFrame is kept on screen when there is one, so the switch does
        // not flash to the gradient.
        val frame = currentFrame() ?: bitmap
        selectAerial(clip.id)
        showAerialFrame(frame)
        MediaRotation.saveVideoNext()
        return true
    }
}
