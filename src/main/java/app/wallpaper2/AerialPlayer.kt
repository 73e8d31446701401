/*
 * Sets up the networking, caching and playback used to stream aerial films, and reads a film's mp4
 * index. buildMediaItem picks a URL for the quality with selectUri and tags the item with
 * buildCacheKey. createPlayer builds a muted, looping ExoPlayer whose progressive media source
 * reads through the HTTP factory from buildDataSourceFactory. getCache lazily builds one
 * process-wide SimpleCache, and extractIndex reads through a CacheDataSource.Factory that the
 * caller passes in. selectUri and createPlayer both branch on the quality ordinal, so ordinals 2
 * and 3 choose the larger URL and the larger buffer together.
 */
package app.wallpaper2

import android.content.Context
import app.wallpaper2.PrefetchTask as MediaPrefetchTask
import app.wallpaper.DownloadRequest as FilmSortOrder
import android.net.Uri
import android.os.Build
import androidx.media3.datasource.cache.CacheDataSource
import app.wallpaper.GraphicsOffsetLambda
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import java.io.File

/**
 * Helpers for caching aerial films on disc, building players for them and reading
 * the mp4 index.
 */
object AerialPlayer {

    /**
     * Starts at 64 MiB (67,108,864 bytes); getCache overwrites it with 3,000,000,000 when it
     * builds the cache.
     */
    @Volatile var maxCacheBytes: Long = 64L * 1024L * 1024L
    @Volatile var cache: androidx.media3.datasource.cache.SimpleCache? = null
    @Volatile var databaseProvider: Pair<String, AerialQuality>? = null

    /** IO dispatcher that runs one task at a time. */
    val lazyLoader: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(1)

    /**
     * Reads the total length of [uri] from the Content-Range header of a one-byte request.
     */
    @JvmStatic fun getContentLength(context: Context, uri: Uri): Long {
        // A new data source for each call, closed in the finally block even when open or parsing
        // throws.
        val source = buildDataSourceFactory(context).createDataSource()
        try {
            // Asking for byte 0 only keeps the transfer to one byte, while the server's
            // Content-Range still carries the full size.
            source.open(androidx.media3.datasource.DataSpec(uri, 0L, 1L))
            val contentRange = source.responseHeaders.entries
                .firstOrNull { it.key.equals("Content-Range", ignoreCase = true) }
                ?.value?.firstOrNull()
            if (contentRange != null) {
                // Format: "bytes 0-0/TOTAL" — total length is the bit after the slash.
                val total = contentRange.substringAfter('/').toLongOrNull()
                // For "bytes 0-0/52428800" total is 52428800; a non-numeric total such as "*"
                // gives null and falls through to error().
                if (total != null) {
                    return total
                }
            }
            // Reached when the header is missing or unparsable; error() throws
            // IllegalStateException, so callers never receive a made-up length.
            error("no Content-Range: $contentRange")
        } finally {
            source.close()
        }
    }

    /**
     * Below API 24 (N) every source is an HttpRangeDataSource; from N on it is a
     * DefaultHttpDataSource factory with a 5 s connect and 8 s read timeout. No cache layer is
     * added here.
     */
    @JvmStatic fun buildDataSourceFactory(context: Context): androidx.media3.datasource.DataSource.Factory =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) androidx.media3.datasource.DataSource.Factory { HttpRangeDataSource(context) }
        else androidx.media3.datasource.DefaultHttpDataSource.Factory().also {
            it.setConnectTimeoutMs(5_000)
            it.setReadTimeoutMs(8_000)
        }

    /** Cache key for one film in one quality. */
    @JvmStatic fun buildCacheKey(film: CatalogueEntry, quality: AerialQuality): String =
        film.id + "@" + quality.suffix

    /** Builds a media item for one film + quality, cached under [buildCacheKey]. */
    fun buildMediaItem(film: CatalogueEntry, quality: AerialQuality): androidx.media3.common.MediaItem {
        val clippingConfig = androidx.media3.common.MediaItem.ClippingConfiguration.Builder()
        androidx.media3.common.MediaItem.Builder()
        val subtitles = com.google.common.collect.ImmutableList.of<androidx.media3.common.MediaItem.SubtitleConfiguration>()
        val liveConfig = androidx.media3.common.MediaItem.LiveConfiguration.Builder()
        val requestMetadata = androidx.media3.common.MediaItem.RequestMetadata.EMPTY
        val uri: Uri? = Uri.parse(selectUri(film, quality))
        val mediaId = film.id
        // As a custom cache key, a Media3 cache layer stores this item under film id plus quality
        // instead of the URL, so the same film and quality map to one cache entry.
        val cacheKey = buildCacheKey(film, quality)
        val localConfig = if (uri != null) {
            uri
        } else {
            null
        }
        return androidx.media3.common.MediaItem.Builder().setMediaId(mediaId).setClippingConfiguration(clippingConfig.build()).setUri(localConfig).setCustomCacheKey(cacheKey).setSubtitleConfigurations(subtitles).setLiveConfiguration(liveConfig.build()).setMediaMetadata(androidx.media3.common.MediaMetadata.EMPTY).setRequestMetadata(requestMetadata).build()
    }

    /**
     * Builds a player for [quality]. `lowLatency` shortens the playback buffer holds;
     * `useCustomSource` switches to [AerialProvider] for rendering.
     */
    fun createPlayer(
        context: Context,
        quality: AerialQuality,
        useCustomSource: Boolean = false,
        lowLatency: Boolean = false,
    ): androidx.media3.exoplayer.ExoPlayer {
        // Only the data source stack gets the application context; the player builder and
        // renderers use the context as passed.
        val appContext = context.applicationContext
        val dataSourceFactory = buildDataSourceFactory(appContext)
        val focusedSourceFactory = BoundConsumer(appContext, dataSourceFactory)

        // These two values become the playback-start buffers, not the min/max buffer: 250/1000 ms
        // with lowLatency, 1000/2000 ms without.
        val minBufferMs = if (lowLatency) 250 else 1000
        val maxBufferMs = if (lowLatency) 1000 else 2000

        require(minBufferMs >= 0) { "bufferForPlaybackMs cannot be less than 0" }
        require(maxBufferMs >= 0) { "bufferForPlaybackAfterRebufferMs cannot be less than 0" }
        require(10_000 >= minBufferMs) { "minBufferMs cannot be less than bufferForPlaybackMs" }
        require(10_000 >= maxBufferMs) { "minBufferMs cannot be less than bufferForPlaybackAfterRebufferMs" }
        require(30_000 >= 10_000) { "maxBufferMs cannot be less than minBufferMs" }
        // Buffer target in bytes grows with the quality.
        val targetBytes = (when (quality.ordinal) {
            // Ordinal 2 gives 32 MiB (33,554,432 bytes), 3 gives 48 MiB (50,331,648), and every
            // other quality 24 MiB (25,165,824).
            2 -> 32
            3 -> 48
            else -> 24
        }) * 1048576
        // Buffers between 10 s and 30 s of media. Playback starts once minBufferMs is buffered, or
        // once maxBufferMs is buffered after a rebuffer. The allocator hands out 64 KiB segments
        // and trims memory on reset.
        val loadControl = androidx.media3.exoplayer.DefaultLoadControl.Builder().setAllocator(
            androidx.media3.exoplayer.upstream.DefaultAllocator(true, 65536)).setBufferDurationsMs(10_000, 30_000, minBufferMs, maxBufferMs).setTargetBufferBytes(targetBytes,
        ).build()

        // AerialProvider replaces the default renderers; the default path instead enables decoder
        // fallback, so a decoder that fails can be swapped for another.
        val builder = if (useCustomSource) {
            androidx.media3.exoplayer.ExoPlayer.Builder(context, AerialProvider(context))
        } else {
            val renderersFactory = androidx.media3.exoplayer.DefaultRenderersFactory(context)
            renderersFactory.setEnableDecoderFallback(true)
            androidx.media3.exoplayer.ExoPlayer.Builder(context, renderersFactory)
        }
        builder.setLoadControl(loadControl)

        val extractorsFactory = androidx.media3.extractor.DefaultExtractorsFactory()
        val mediaSourceFactory = androidx.media3.exoplayer.source.ProgressiveMediaSource.Factory(focusedSourceFactory, extractorsFactory)
        // A minimum retry count of 1 makes failed loads surface as errors after few attempts.
        mediaSourceFactory.setLoadErrorHandlingPolicy(androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy(1))
        builder.setMediaSourceFactory(mediaSourceFactory)
        val player = builder.build()

        val playbackParameters = androidx.media3.common.PlaybackParameters.DEFAULT
        // Forces normal speed and pitch, skipping the setter when the player already has them.
        if (player.playbackParameters != playbackParameters) {
            player.playbackParameters = playbackParameters
        }
        val audioAttributes = androidx.media3.common.AudioAttributes.DEFAULT
        // The false argument keeps the player from handling audio focus, in line with the zero
        // volume below.
        player.setAudioAttributes(audioAttributes, false)
        player.volume = 0.0f
        player.repeatMode = androidx.media3.common.Player.REPEAT_MODE_ALL
        player.videoScalingMode = androidx.media3.common.C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
        return player
    }

    /** Runs both prefetch steps for [film] off the main thread, one after the other. */
    suspend fun prepareMedia(
        context: Context,
        film: CatalogueEntry,
        quality: AerialQuality,
    ) {
        // runInterruptible blocks a Default thread until each task returns. So the task with
        // argument 0 starts only after the one with 1 finishes, and not at all if that one throws.
        // Cancellation interrupts the running thread.
        runInterruptible(Dispatchers.Default, MediaPrefetchTask(context, film, quality, 1))
        runInterruptible(Dispatchers.Default, MediaPrefetchTask(context, film, quality, 0))
    }

    /**
     * Extract the [androidx.media3.extractor.SeekMap] index from the mp4, following the extractor's seeks for at
     * most 8 reads.
     */
    @JvmStatic fun extractIndex(state: CacheDataSource.Factory, uri: Uri, cacheKey: String): androidx.media3.extractor.SeekMap {
        // Filled by the extractor output once the index is known.
        val result = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
        // Flags 0 and no subtitle parsing. Only the seek map is wanted, so every track writes into
        // a discarding output.
        val extractor = androidx.media3.extractor.mp4.Mp4Extractor(androidx.media3.extractor.text.SubtitleParser.Factory.UNSUPPORTED, 0)
        extractor.init(object : androidx.media3.extractor.ExtractorOutput {
            override fun track(id: Int, type: Int): androidx.media3.extractor.TrackOutput = androidx.media3.extractor.DiscardingTrackOutput()
            override fun endTracks() {}
            // Called from inside extractor.read, so result is set synchronously while the loop
            // below runs.
            override fun seekMap(seekMap: androidx.media3.extractor.SeekMap) { result.element = seekMap }
        })
        val positionHolder = androidx.media3.extractor.PositionHolder()
        var position = 0L
        // Each pass reopens the source at the current position, so at most 8 opens occur. For
        // example, when the index box follows the media data, the extractor asks to seek past that
        // data and the second pass reads the index.
        repeat(8) {
            val rtx = state.createDataSource()
            try {
                val length = rtx.open(
                    androidx.media3.datasource.DataSpec(uri, position, -1L, cacheKey),
                )
                // Passing position keeps the extractor's offsets absolute. The end is position +
                // length when open reports a length, otherwise -1 (unknown).
                val wrapped = androidx.media3.extractor.DefaultExtractorInput(rtx, position, if (length != -1L) position + length else -1L)
                var flags = 0
                // read returns 0 (continue) until the index arrives, 1 when the extractor needs a
                // seek, and -1 at end of input.
                while (flags == 0 && result.element == null) {
                    flags = extractor.read(wrapped, positionHolder)
                }
                (result.element as androidx.media3.extractor.SeekMap?)?.let { return it }
                // End of input without a seek map means the file yielded no index.
                if (flags != 1) error("no index")
                // The extractor asked for a seek; reopen at the requested position.
                position = positionHolder.position
            } finally {
                rtx.close()
            }
        }
        error("no index after 8 seeks")
    }

    /** Pick the film's URL for the given quality. */
    @JvmStatic fun selectUri(film: CatalogueEntry, quality: AerialQuality): String = when (quality.ordinal) {
        // Ordinal 2 maps to highUrl and 3 to highestUrl; any other ordinal falls back to
        // standardUrl.
        2 -> film.highUrl
        3 -> film.highestUrl
        else -> film.standardUrl
    }

    /** Lazily creates the shared film cache. */
    fun getCache(context: Context): androidx.media3.datasource.cache.SimpleCache {
        // Lock-free fast path. The second check inside synchronized stops two threads from each
        // building a SimpleCache, which Media3 permits only once per folder.
        cache?.let { return it }
        synchronized(this) {
            cache?.let { return it }
            val dir = File(context.applicationContext.cacheDir, "aerials")
            // Free space is sampled once, when the cache is first built, and handed to the
            // evictor.
            val freeBytes = context.applicationContext.cacheDir.usableSpace
            maxCacheBytes = 3_000_000_000L
            val evictor = CacheEvictor(FilmSortOrder(26), GraphicsOffsetLambda(freeBytes))
            val newCache = androidx.media3.datasource.cache.SimpleCache(
                dir,
                evictor,
                androidx.media3.database.StandaloneDatabaseProvider(
                    context.applicationContext.applicationContext,
                ),
            )
            // Published only after construction succeeds. If SimpleCache throws, cache stays null
            // and the next call tries again.
            cache = newCache
            return newCache
        }
    }
}
