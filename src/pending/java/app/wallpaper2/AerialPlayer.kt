package app.wallpaper2

import android.content.Context
import android.net.Uri
import android.os.Build
import app.animation.ActivityHost
import app.animation.DrawCanvas
import app.compose.PageContentState
import app.wallpaper.FilmSortOrder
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
     * 64 MiB is only the starting value. getCache sets 3,000,000,000 when it first builds the
     * cache.
     */
    @Volatile var maxCacheBytes: Long = 64L * 1024L * 1024L
    @Volatile var cache: q1.s_2? = null
    @Volatile var databaseProvider: ActivityHost? = null

    /** IO dispatcher that runs one task at a time. */
    val lazyLoader: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(1)

    /**
     * Reads the total length of [uri] from the Content-Range header of a one-byte request.
     */
    fun getContentLength(context: Context, uri: Uri): Long {
        val source = buildDataSourceFactory(context).r()
        try {
            source.g(p1.k_2(uri, 0L, 1, null, emptyMap(), 0L, 1L, null, 0))
            val contentRange = source.h().entries
                .firstOrNull { it.key.equals("Content-Range", ignoreCase = true) }
                ?.value?.firstOrNull()
            if (contentRange != null) {
                // Format: "bytes 0-0/TOTAL" — total length is the bit after the slash.
                val total = contentRange.substringAfter('/').toLongOrNull()
                if (total != null) {
                    return total
                }
            }
            // Throws IllegalStateException when the header is missing or unparsable. The finally
            // block still closes the source.
            error("no Content-Range: $contentRange")
        } finally {
            source.close()
        }
    }

    fun buildDataSourceFactory(context: Context): p1.g_2 =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) B1.e_2(3, context)
        else C.i0_2().also {
            it.j = 5_000
            it.k = 8_000
        }

    /** Cache key for one film in one quality. */
    fun buildCacheKey(film: CatalogueEntry, quality: AerialQuality): String =
        film.id + "@" + quality.suffix

    /** Builds a media item for one film + quality, cached under [buildCacheKey]. */
    fun buildMediaItem(film: CatalogueEntry, quality: AerialQuality): j1.z_2 {
        val clippingConfig = G1.s_2()
        j1.a0_2()
        val subtitles = P2.Y_2.m
        val liveConfig = j1.u_2()
        val requestMetadata = j1.x_2.a
        val uri: Uri? = Uri.parse(selectUri(film, quality))
        val mediaId = film.id
        val cacheKey = buildCacheKey(film, quality)
        val localConfig = if (uri != null) {
            j1.w_2(uri, null, null, emptyList(), cacheKey, subtitles, -9223372036854775807L)
        } else {
            null
        }
        return j1.z_2(mediaId, j1.t_2(clippingConfig), localConfig, j1.v_2(liveConfig), j1.C_2.B, requestMetadata)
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
    ): s1.D_2 {
        val appContext = context.applicationContext
        val dataSourceFactory = buildDataSourceFactory(appContext)
        val focusedSourceFactory = BoundConsumer(appContext, dataSourceFactory)

        // lowLatency uses 250/1000 ms holds; otherwise 1000/2000 ms.
        val minBufferMs = if (lowLatency) 250 else 1000
        val maxBufferMs = if (lowLatency) 1000 else 2000

        // Each call pairs a value with the bound named beside it. Keep these in step with the
        // s1.j_2 arguments below if either changes.
        s1.j_2.a(minBufferMs, 0, "bufferForPlaybackMs", "0")
        s1.j_2.a(maxBufferMs, 0, "bufferForPlaybackAfterRebufferMs", "0")
        s1.j_2.a(10_000, minBufferMs, "minBufferMs", "bufferForPlaybackMs")
        s1.j_2.a(10_000, maxBufferMs, "minBufferMs", "bufferForPlaybackAfterRebufferMs")
        s1.j_2.a(30_000, 10_000, "maxBufferMs", "minBufferMs")
        // Buffer target in bytes grows with the quality.
        val targetBytes = (when (quality.ordinal) {
            2 -> 32
            3 -> 48
            else -> 24
        }) * 1048576
        val loadControl = s1.j_2(
            C1.f_2(), 10_000, 30_000, minBufferMs, maxBufferMs, targetBytes,
        )

        val builder = if (useCustomSource) {
            s1.o_2(context, AerialProvider(context))
        } else {
            val renderersFactory = s1.k_2(context)
            renderersFactory.c = true
            s1.o_2(context, renderersFactory)
        }
        builder.b(loadControl)

        val extractorsFactory = G1.m_2()
        val mediaSourceFactory = z1.o_2(focusedSourceFactory, extractorsFactory)
        mediaSourceFactory.g(C1.i_2(1))
        m1.b_2.j(!builder.t)
        builder.d = s1.n_2(1, mediaSourceFactory)
        val player = builder.a()

        val playbackParameters = j1.I_2.d
        player.i0()
        // Playback parameters are only pushed when they differ from the current ones.
        if (player.o0.o != playbackParameters) {
            val playbackInfo = player.o0.g(playbackParameters)
            player.M++
            player.t.p.a(4, playbackParameters).b()
            player.g0(playbackInfo, 0, false, 5, -9223372036854775807L, -1, false)
        }
        val audioAttributes = j1.e_2.b
        player.Q()
        player.b0(0.0f)
        player.U()
        player.Y(2)
        return player
    }

    /** Runs both prefetch steps for [film] off the main thread, one after the other. */
    suspend fun prepareMedia(
        context: Context,
        film: CatalogueEntry,
        quality: AerialQuality,
    ) {
        // Step 1 runs before step 0, and the second starts only after the first returns.
        // runInterruptible lets cancellation interrupt the blocking work.
        runInterruptible(Dispatchers.Default, MediaPrefetchTask(context, film, quality, 1))
        runInterruptible(Dispatchers.Default, MediaPrefetchTask(context, film, quality, 0))
    }

    /**
     * Extract the [G1.C_2] index from the mp4, following the extractor's seeks for at
     * most 8 reads.
     */
    fun extractIndex(state: PageContentState, uri: Uri, cacheKey: String): G1.C_2 {
        // Filled by the extractor output once the index is known.
        val result = q3.t_2(0)
        val extractor = a2.o_2(d2.h_2.f, 0)
        extractor.j(DrawCanvas(13, result))
        val positionHolder = G1.s_2(0)
        var position = 0L
        // At most 8 opens. Each one starts at position and is closed in finally, even when the
        // index is returned.
        repeat(8) {
            val rtx = state.r()
            try {
                val length = rtx.g(
                    p1.k_2(uri, 0L, 1, null, emptyMap(), position, -1L, cacheKey, 0),
                )
                // The end bound is -1 when the source reports an unknown length.
                val wrapped = G1.l_2(rtx, position, if (length != -1L) position + length else -1L)
                var flags = 0
                // Reads until the extractor returns a non-zero flag or the index appears.
                while (flags == 0 && result.i == null) {
                    flags = extractor.e(wrapped, positionHolder)
                }
                (result.i as G1.C_2?)?.let { return it }
                // Only flag 1 continues the loop. Any other non-zero flag without an index fails.
                if (flags != 1) error("no index")
                // The extractor asked for a seek; reopen at the requested position.
                position = positionHolder.a
            } finally {
                rtx.close()
            }
        }
        error("no index after 8 seeks")
    }

    /** Pick the film's URL for the given quality. */
    fun selectUri(film: CatalogueEntry, quality: AerialQuality): String = when (quality.ordinal) {
        // Same ordinal mapping as the buffer target in createPlayer: 2 is high, 3 is highest,
        // everything else is standard.
        2 -> film.highUrl
        3 -> film.highestUrl
        else -> film.standardUrl
    }

    /** Lazily creates the shared film cache. */
    fun getCache(context: Context): q1.s_2 {
        // Double-checked on the volatile field. The second check inside the lock ensures only one
        // q1.s_2 is built per process.
        cache?.let { return it }
        synchronized(this) {
            cache?.let { return it }
            val dir = File(context.applicationContext.cacheDir, "aerials")
            // Free space is sampled once, when the cache is created.
            val freeBytes = context.applicationContext.cacheDir.usableSpace
            // Raises the cap to 3,000,000,000 bytes (about 2.8 GiB) for the evictor's lifetime.
            maxCacheBytes = 3_000_000_000L
            val evictor = CacheEvictor(FilmSortOrder(26), GraphicsOffsetLambda(freeBytes))
            val newCache = q1.s_2(
                dir,
                evictor,
                o1.a_2(
                    context.applicationContext.applicationContext,
                    "exoplayer_internal.db",
                    null,
                    1,
                ),
            )
            cache = newCache
            return newCache
        }
    }
}
