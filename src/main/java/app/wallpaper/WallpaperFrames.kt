package app.wallpaper

import aerial.sources.DiagLog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.media.Image
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.TextureView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.VideoSize
import app.family.AppSettings
import app.wallpaper2.VideoStore
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import kotlin.coroutines.resume
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Frames of the playing wallpaper film: copies from its view, key frames decoded in the app, the
 * check for the green frames broken decoders give, and whether copies may be made at all.
 */
object WallpaperFrames {

    private const val PREFS = "wallpaper_frames"

    /** A copy that takes this long is recorded as slow, and no more are made on this firmware. */
    private const val SLOW_COPY_MS = 1000L

    /** The version FilmController writes with its stuck mark. */
    private const val STUCK_VERSION = 360

    /** Set once a frame was classified as green in this process. */
    @JvmField @Volatile var greenSeen = false

    /**
     * Whether frames may be copied from the film's surface. FilmWallpaper.init clears it for a
     * firmware where a copy was slow or crashed, or where films are decoded in the app only.
     */
    @JvmField @Volatile var copyState = true

    /** A copy on this firmware once took longer than it should. */
    @JvmField @Volatile var copySlow = false

    /** The platform failed to copy a SurfaceView in this process, so it is not asked again. */
    @JvmField @Volatile var surfaceCaptureBlocked = false

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private var copyDepth = 0

    /** A key frame decoded in the app: its time in the film, the samples fed and the time taken. */
    class KeyFrame(val bitmap: Bitmap, val time: Long, val count: Int, val ms: Long)

    /**
     * True when a SurfaceView's frame can be copied: PixelCopy exists (API 24), copies are allowed
     * and the platform has not failed one in this process.
     */
    @JvmStatic
    fun canCopy(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && copyState && !surfaceCaptureBlocked

    /**
     * True when the film file is not to be read by the retriever, so its frame is taken from the
     * playing film instead: copies are possible, or the retriever got stuck on this boot.
     */
    @JvmStatic
    fun shouldCopyFrame(context: Context): Boolean = canCopy() || retrieverStuck(context)

    /**
     * "green" for the flat green picture a decoder gives from empty buffers, "black" for a frame
     * with nothing drawn, null for a usable frame. Samples a 16 by 9 grid.
     */
    @JvmStatic
    fun classifyFrame(bitmap: Bitmap): String? {
        if (bitmap.isRecycled || bitmap.width <= 0 || bitmap.height <= 0) return null
        var green = 0
        var black = 0
        var total = 0
        for (row in 0 until 9) {
            val y = (bitmap.height * (2 * row + 1)) / 18
            for (col in 0 until 16) {
                val x = (bitmap.width * (2 * col + 1)) / 32
                val pixel = bitmap.getPixel(x, y)
                val r = Color.red(pixel)
                val g = Color.green(pixel)
                val b = Color.blue(pixel)
                if (g >= 80 && r < 40 && b < 40) green++
                if (r < 20 && g < 20 && b < 20) black++
                total++
            }
        }
        // Nine in ten samples decide, so a small logo or caption does not hide a broken frame.
        if (green * 10 >= total * 9) {
            greenSeen = true
            return "green"
        }
        if (black == total) return "black"
        return null
    }

    /**
     * The TextureView's current frame at width x height, or at the view's size when either is 0.
     * Null when the view has no surface yet or the read fails.
     */
    @JvmStatic
    suspend fun captureTexture(view: TextureView, width: Int, height: Int): Bitmap? =
        withContext(Dispatchers.Main.immediate) {
            if (!view.isAvailable) return@withContext null
            runCatching {
                if (width > 0 && height > 0) view.getBitmap(width, height) else view.bitmap
            }.getOrNull()
        }

    /**
     * The SurfaceView's current frame copied at width x height (the view's size when either is 0).
     * Null when copies are not possible or the copy fails. A slow copy is recorded for this
     * firmware, and a copy in progress is marked on disk so a crash inside it is found next start.
     */
    @JvmStatic
    suspend fun captureSurface(view: SurfaceView, width: Int, height: Int): Bitmap? {
        if (!canCopy()) return null
        val w = if (width > 0) width else view.width
        val h = if (height > 0) height else view.height
        if (w <= 0 || h <= 0) return null
        val surface = view.holder.surface
        if (surface == null || !surface.isValid) return null
        val prefs = view.context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val started = SystemClock.elapsedRealtime()
        beginCopy(prefs)
        return suspendCancellableCoroutine { cont ->
            // The bitmap is recycled here unless it reaches the caller; a caller that gave up
            // before the copy ended never sees it.
            val listener = PixelCopy.OnPixelCopyFinishedListener { result ->
                endCopy(prefs)
                val took = SystemClock.elapsedRealtime() - started
                if (took >= SLOW_COPY_MS) recordSlowCopy(prefs, took)
                if (result == PixelCopy.ERROR_UNKNOWN || result == PixelCopy.ERROR_TIMEOUT) {
                    surfaceCaptureBlocked = true
                    DiagLog.log("wallpaper frame copy failed ($result); the surface is not copied again")
                }
                if (result == PixelCopy.SUCCESS && cont.isActive) {
                    cont.resume(bitmap) { _ -> bitmap.recycle() }
                } else {
                    bitmap.recycle()
                    if (cont.isActive) cont.resume(null)
                }
            }
            try {
                PixelCopy.request(view, bitmap, listener, mainHandler)
            } catch (e: Exception) {
                endCopy(prefs)
                bitmap.recycle()
                if (cont.isActive) cont.resume(null)
            }
        }
    }

    /**
     * Scales the film view so the video covers it at the video's own aspect, centred, cutting the
     * overflow evenly. Left unchanged while the view or the video has no size.
     */
    @JvmStatic
    fun fitTransform(view: TextureView, videoSize: VideoSize) {
        val viewWidth = view.width
        val viewHeight = view.height
        if (viewWidth <= 0 || viewHeight <= 0 || videoSize.width <= 0 || videoSize.height <= 0) return
        val videoAspect = videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height
        val ratio = videoAspect / (viewWidth.toFloat() / viewHeight)
        val matrix = Matrix()
        matrix.setScale(max(1f, ratio), max(1f, 1f / ratio), viewWidth / 2f, viewHeight / 2f)
        view.setTransform(matrix)
    }

    /** Whether the file holds the text's bytes, as codec lists and libraries name their parts. */
    @JvmStatic
    fun fileContains(file: File, text: String): Boolean {
        val needle = text.toByteArray(Charsets.UTF_8)
        if (needle.isEmpty()) return true
        BufferedInputStream(FileInputStream(file)).use { input ->
            val chunk = ByteArray(65536)
            // The last needle.size - 1 bytes are kept, so a match across two reads is found.
            var window = ByteArray(0)
            while (true) {
                val read = input.read(chunk)
                if (read < 0) return false
                val data = window + chunk.copyOf(read)
                if (indexOf(data, needle) >= 0) return true
                window = data.copyOfRange(max(0, data.size - needle.size + 1), data.size)
            }
        }
    }

    private fun indexOf(data: ByteArray, needle: ByteArray): Int {
        outer@ for (start in 0..data.size - needle.size) {
            for (i in needle.indices) if (data[start + i] != needle[i]) continue@outer
            return start
        }
        return -1
    }

    /**
     * The key frame at or before positionMs, decoded in the app with MediaCodec and scaled to
     * width x height. source is a screensaver video id, a file path or a URL. Null when the source
     * is unknown or no frame comes out; cancelling stops the decode.
     */
    @JvmStatic
    suspend fun decodeKeyFrame(context: Context, source: String, positionMs: Long, width: Int, height: Int): KeyFrame? =
        withContext(Dispatchers.IO) {
            val path = resolveSource(context, source) ?: return@withContext null
            val started = SystemClock.elapsedRealtime()
            val extractor = MediaExtractor()
            var codec: MediaCodec? = null
            try {
                if (path.contains("://")) extractor.setDataSource(path, emptyMap()) else extractor.setDataSource(path)
                val track = (0 until extractor.trackCount).firstOrNull {
                    extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith("video/") == true
                } ?: return@withContext null
                val format = extractor.getTrackFormat(track)
                val mime = format.getString(MediaFormat.KEY_MIME)!!
                extractor.selectTrack(track)
                extractor.seekTo(positionMs * 1000, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
                format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible)
                val decoder = MediaCodec.createDecoderByType(mime)
                codec = decoder
                decoder.configure(format, null, null, 0)
                decoder.start()
                val info = MediaCodec.BufferInfo()
                var inputDone = false
                var samples = 0
                while (true) {
                    ensureActive()
                    if (!inputDone) {
                        val inIndex = decoder.dequeueInputBuffer(10_000L)
                        if (inIndex >= 0) {
                            val buffer = decoder.getInputBuffer(inIndex)!!
                            val size = extractor.readSampleData(buffer, 0)
                            if (size < 0) {
                                decoder.queueInputBuffer(inIndex, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                                inputDone = true
                            } else {
                                decoder.queueInputBuffer(inIndex, 0, size, extractor.sampleTime, 0)
                                samples++
                                extractor.advance()
                            }
                        }
                    }
                    val outIndex = decoder.dequeueOutputBuffer(info, 10_000L)
                    if (outIndex < 0) continue
                    // The first picture after the seek is the sync frame; its time can be before
                    // the one asked for.
                    if (info.size > 0) {
                        val image = decoder.getOutputImage(outIndex)
                        val bitmap = try {
                            image?.let { toBitmap(it, width, height) }
                        } finally {
                            image?.close()
                            decoder.releaseOutputBuffer(outIndex, false)
                        }
                        return@withContext bitmap?.let {
                            KeyFrame(it, info.presentationTimeUs / 1000, samples, SystemClock.elapsedRealtime() - started)
                        }
                    }
                    decoder.releaseOutputBuffer(outIndex, false)
                    if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) return@withContext null
                }
                @Suppress("UNREACHABLE_CODE")
                null
            } finally {
                codec?.let { runCatching { it.stop() }; runCatching { it.release() } }
                runCatching { extractor.release() }
            }
        }

    /**
     * The frame at positionMs decoded in full by the platform's retriever, scaled to width x
     * height, with the position it was asked for. Blocks; callers run it on the IO dispatcher.
     * Null when the source is unknown, the decode fails or the frame is green.
     */
    @JvmStatic
    fun decodeFrame(source: String, width: Int, height: Int, positionMs: Long): Pair<Bitmap, Long>? {
        val context = AppSettings.appContext ?: return null
        val path = resolveSource(context, source) ?: return null
        val retriever = MediaMetadataRetriever()
        try {
            if (path.contains("://")) retriever.setDataSource(path, emptyMap()) else retriever.setDataSource(path)
            val frame = retriever.getFrameAtTime(positionMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST) ?: return null
            val scaled = if (width > 0 && height > 0 && (frame.width != width || frame.height != height)) {
                Bitmap.createScaledBitmap(frame, width, height, true).also { if (it !== frame) frame.recycle() }
            } else frame
            if (classifyFrame(scaled) == "green") {
                scaled.recycle()
                return null
            }
            return Pair(scaled, positionMs)
        } catch (e: Exception) {
            DiagLog.log("video wallpaper frame decode failed: ${e.javaClass.simpleName} ${e.message}")
            return null
        } finally {
            runCatching { retriever.release() }
        }
    }

    /** State of the film's frame copies, one line for the diagnostics report. */
    @JvmStatic
    fun debugState(context: Context): String {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val fingerprint = Build.FINGERPRINT
        return "copy=${if (copyState) "on" else "off"} can_copy=${canCopy()} slow=$copySlow " +
            "surface_blocked=$surfaceCaptureBlocked green_seen=$greenSeen " +
            "crashed=${prefs.getString("copy_crashed", null) == fingerprint} " +
            "retriever=${if (retrieverStuck(context)) "stuck" else "ok"}"
    }

    /**
     * A tick that grows each time the screen resumes after a pause. onPause runs when it pauses,
     * and the tick is meant as an effect key, so the effect runs again on return.
     */
    @Composable
    @JvmStatic
    fun rememberResumeTicks(onPause: () -> Unit): Int {
        val latestOnPause = rememberUpdatedState(onPause)
        val ticks = remember { mutableIntStateOf(0) }
        val owner = LocalLifecycleOwner.current
        DisposableEffect(owner) {
            // Only a resume that follows a pause counts, not the one delivered on registering.
            var paused = false
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_PAUSE -> {
                        paused = true
                        latestOnPause.value()
                    }
                    Lifecycle.Event.ON_RESUME -> if (paused) {
                        paused = false
                        ticks.intValue += 1
                    }
                    else -> {}
                }
            }
            owner.lifecycle.addObserver(observer)
            onDispose { owner.lifecycle.removeObserver(observer) }
        }
        return ticks.intValue
    }

    /** The film's frozen flag. */
    @JvmStatic
    fun isFrozen(state: State<Boolean>): Boolean = state.value

    /** The film's stopped flag. */
    @JvmStatic
    fun isStopped(state: State<Boolean>): Boolean = state.value

    /**
     * Whether FilmController marked the film file stuck on this boot and in this version. The mark
     * is the boot counter, or the negated boot instant in minutes, which may move by one between
     * readings.
     */
    private fun retrieverStuck(context: Context): Boolean {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        if (prefs.getInt("stuck_version", -1) != STUCK_VERSION || !prefs.contains("stuck_boot")) return false
        val mark = prefs.getLong("stuck_boot", 0L)
        val bootCount = if (Build.VERSION.SDK_INT >= 24) {
            Settings.Global.getInt(context.contentResolver, "boot_count", -1)
        } else -1
        if (bootCount >= 0) return mark == bootCount.toLong()
        val bootMinutes = -(System.currentTimeMillis() - SystemClock.elapsedRealtime()) / 60000L
        return mark < 0 && kotlin.math.abs(mark - bootMinutes) <= 1
    }

    /** A screensaver video id (with or without "video:"), an existing file, or a URL. */
    private fun resolveSource(context: Context, source: String): String? {
        val id = source.removePrefix("video:")
        VideoStore.findVideo(context, id)?.let { return it.file.path }
        if (source.contains("://")) return source
        return File(id).takeIf { it.isFile }?.path
    }

    private fun toBitmap(image: Image, width: Int, height: Int): Bitmap {
        val crop = image.cropRect
        val cropWidth = crop.width()
        val cropHeight = crop.height()
        val w = if (width > 0) width else cropWidth
        val h = if (height > 0) height else cropHeight
        val yPlane = image.planes[0]
        val uPlane = image.planes[1]
        val vPlane = image.planes[2]
        val yBuffer = yPlane.buffer
        val uBuffer = uPlane.buffer
        val vBuffer = vPlane.buffer
        val pixels = IntArray(w * h)
        for (ty in 0 until h) {
            val sy = crop.top + (ty * cropHeight) / h
            for (tx in 0 until w) {
                val sx = crop.left + (tx * cropWidth) / w
                val y = yBuffer.get(sy * yPlane.rowStride + sx * yPlane.pixelStride).toInt() and 0xFF
                val u = uBuffer.get((sy / 2) * uPlane.rowStride + (sx / 2) * uPlane.pixelStride).toInt() and 0xFF
                val v = vBuffer.get((sy / 2) * vPlane.rowStride + (sx / 2) * vPlane.pixelStride).toInt() and 0xFF
                // BT.601, limited range.
                val c = 298 * (y - 16)
                val d = u - 128
                val e = v - 128
                val r = ((c + 409 * e + 128) shr 8).coerceIn(0, 255)
                val g = ((c - 100 * d - 208 * e + 128) shr 8).coerceIn(0, 255)
                val b = ((c + 516 * d + 128) shr 8).coerceIn(0, 255)
                pixels[ty * w + tx] = (0xFF shl 24) or (r shl 16) or (g shl 8) or b
            }
        }
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        return bitmap
    }

    @Synchronized
    private fun beginCopy(prefs: SharedPreferences) {
        // commit() puts the mark on disk before the copy starts, so it outlives a crash inside it.
        if (copyDepth++ == 0) prefs.edit().putString("copy_under_way", Build.FINGERPRINT).commit()
    }

    @Synchronized
    private fun endCopy(prefs: SharedPreferences) {
        if (copyDepth <= 0) return
        if (--copyDepth == 0) prefs.edit().remove("copy_under_way").apply()
    }

    private fun recordSlowCopy(prefs: SharedPreferences, took: Long) {
        prefs.edit().putString("copy_slow_read", Build.FINGERPRINT).apply()
        copySlow = true
        copyState = false
        DiagLog.log("wallpaper frame copy took $took ms; not copied again on this firmware")
    }
}
