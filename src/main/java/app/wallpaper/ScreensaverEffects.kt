package app.wallpaper

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.media3.exoplayer.ExoPlayer
import app.wallpaper2.AerialQuality
import app.wallpaper2.PlaybackStatusTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlin.coroutines.Continuation

/**
 * Launched effects of the online screensavers. Each constructor picks the body: the video start,
 * the per-video time limit, or the Bing photo cycle.
 */
@Suppress("UNCHECKED_CAST")
class SaverEffect private constructor(private val body: suspend () -> Unit) : suspend (CoroutineScope) -> Unit {

    /** Starts the playlist at [startOffsetMs] once the start is allowed. */
    constructor(
        onVideoLoaded: () -> Unit,
        onVideoShown: () -> Unit,
        player: ExoPlayer,
        startOffsetMs: Long,
        stats: PlaybackStatusTracker,
        defaultQuality: AerialQuality,
        playlist: List<*>,
        qualityState: MutableState<Any?>,
        urlState: MutableState<Any?>,
        completion: Continuation<*>?,
    ) : this({
        startWhenPermitted(onVideoLoaded, onVideoShown, player, startOffsetMs, stats, defaultQuality, playlist, qualityState, urlState)
    })

    /** Moves on to the next video after [videoLimitMs] of play. */
    constructor(
        videoLimitMs: Long,
        playlist: List<*>,
        visible: MutableState<Any?>,
        player: ExoPlayer,
        handler: Handler,
        skipCount: MutableIntState,
        qualityState: MutableState<Any?>,
        surface: MutableState<Any?>,
        frozenFrame: MutableState<Any?>,
        completion: Continuation<*>?,
    ) : this({
        autoAdvanceJob(videoLimitMs, playlist, visible as MutableState<Boolean>, player, handler, skipCount, qualityState, surface, frozenFrame)
    })

    /** Loads the next Bing photo, holds it for [holdMs], then bumps [refresh]. */
    constructor(
        holdMs: Long,
        lastPhoto: MutableState<Any?>,
        context: Context,
        preferences: SharedPreferences,
        photo: MutableState<Any?>,
        title: MutableState<Any?>,
        loading: MutableState<Any?>,
        refresh: MutableIntState,
        completion: Continuation<*>?,
    ) : this({
        saverRefreshJob(
            holdMs, lastPhoto as MutableState<String?>, context, preferences, photo as MutableState<ImageBitmap?>,
            title as MutableState<String?>, loading as MutableState<Boolean>, refresh,
        )
    })

    override suspend fun invoke(scope: CoroutineScope) = body()
}

/** Steps through the playlist by each skip the remote sends. */
@Suppress("UNCHECKED_CAST")
class VideoSkipEffect(
    private val skips: Flow<*>,
    private val playlist: List<*>,
    private val player: ExoPlayer,
    private val handler: Handler,
    private val skipCount: MutableIntState,
    private val visible: MutableState<Any?>,
    private val qualityState: MutableState<Any?>,
    private val surface: MutableState<Any?>,
    private val frozenFrame: MutableState<Any?>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        saverSyncJob(
            skips as SharedFlow<*>, playlist, player, handler, skipCount, visible as MutableState<Boolean>,
            qualityState as MutableState<Boolean>, surface as MutableState<Boolean>, frozenFrame as MutableState<Boolean>,
        )
    }
}

/** Watches for a first frame that never comes and then lowers the quality or moves on. */
@Suppress("UNCHECKED_CAST")
class PlaybackWatchEffect(
    private val player: ExoPlayer,
    private val onFinished: () -> Unit,
    private val visible: MutableState<Any?>,
    private val buffering: MutableState<Any?>,
    private val qualityState: MutableState<Any?>,
    private val playlist: List<*>,
    private val context: Context,
    private val defaultQuality: AerialQuality,
    private val urlState: MutableState<Any?>,
    private val stats: PlaybackStatusTracker,
    private val skipCount: MutableIntState,
    private val finishCount: MutableIntState,
    private val prepared: MutableState<Any?>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        frameTimeoutWatcher(
            player, onFinished, visible as MutableState<Boolean>, buffering as MutableState<Boolean>, qualityState, playlist,
            context, defaultQuality, urlState, stats, skipCount, finishCount, prepared as MutableState<Boolean>,
        )
    }
}
