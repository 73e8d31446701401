/*
 * Composes a video wallpaper: it picks a TextureView or SurfaceView, builds an ExoPlayer over the
 * stored videos while the wallpaper is active, and when playback has to end it tries to leave a
 * still frame of the current position on screen. All state lives in remembered Compose holders
 * (player, view, poster, surface mode, first-frame flag), which the top-level helpers receive and
 * change directly. Each stop or release bumps the TokenIssuer epoch and clears its media id, so
 * frame captures launched earlier can find out they are stale. Playback ends in one of two ways:
 * stopPlayback releases the player and clears the refs, while releasePlayer stops the player but
 * keeps it. Frames come first from the live view, then from a key-frame decode, then from a
 * fallback decode on the IO dispatcher.
 */
package app.wallpaper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.AudioAttributes
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.SeekParameters
import app.aerial.uhd.PosterView
import app.aerial.uhd.VideoTextureView
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import app.update2.DeviceHelper
import app.family.AppSettings
import aerial.sources.DiagLog
import app.util.TvPlatform
import app.wallpaper2.AerialWallpaperState
import app.wallpaper2.VideoStore
import app.wallpaper.RenderStage as VideoSurfaceMode
import app.wallpaper.VisibilityController as CacheConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Shapes keyed by media id. This map is read when composition first seeds preloadedShape, in
 * createPlayer once the resume index is found, and on every media item transition.
 */
@JvmField val players = ConcurrentHashMap<String, FilmShape>()

@OptIn(UnstableApi::class)
@Composable
fun renderWallpaper(
    reset: Boolean,
    paused: Boolean,
    hideFrame: Boolean,
    hasState: Boolean,
    home: CacheConfig,
    lock: Boolean,
    lastInputAt: () -> Long,
    onStop: (() -> Unit)?,
    cover: Animatable<Float, AnimationVector1D>,
    keepAwake: Boolean,
    suspended: Boolean
) {
    // Captured once, at first composition. stopPlayback compares it with the live skip counter, so
    // the playhead is stored only if no skip happened after this wallpaper was composed.
    val wallpaperId = remember { AerialWallpaperState.videoSkips.intValue }
    val latestOnStop = rememberUpdatedState(onStop)
    val context = LocalContext.current
    val playerState = remember { mutableStateOf<ExoPlayer?>(null) }
    val viewState = remember { mutableStateOf<View?>(null) }
    // Baofeng 6A838 sets on Android 6.
    val newWebview = remember(context) {
        val identity = arrayOf(
            Build.MANUFACTURER, Build.BRAND, Build.MODEL, Build.DEVICE, Build.BOARD, Build.PRODUCT
        ).filterNotNull().joinToString(" ")
        // filterNotNull drops absent Build fields before joining. The result is true only on API
        // 23, only when the identity holds both markers, and only when the platform is not ThisTv
        // or the texture quirk is set.
        Build.VERSION.SDK_INT == 23 &&
            identity.contains("baofeng", ignoreCase = true) &&
            identity.contains("6a838", ignoreCase = true) &&
            (DeviceHelper.platform(context) != TvPlatform.ThisTv || DeviceHelper.quirks(context).localVideoTexture)
    }
    // Always true when newWebview is true. Otherwise it follows the texture quirk on ThisTv, the
    // hardware and model checks on API 30, and is false everywhere else.
    val probeFirst = remember {
        if (!newWebview) {
            val quirks = DeviceHelper.quirks(context)
            if (DeviceHelper.platform(context) == TvPlatform.ThisTv) {
                quirks.localVideoTexture
            } else if (Build.VERSION.SDK_INT == 30) {
                val hardware = Build.HARDWARE
                hardware == "amlogic" && quirks.localVideoTexture ||
                    Build.MODEL.equals("tcl_mt5879_cn", ignoreCase = true) && hardware == "mt9952"
            } else {
                false
            }
        } else {
            true
        }
    }
    val screenRoute = AerialWallpaperState.selectedId
    // Only the "videos:mine" route builds this list. Lists compare by content, so an unchanged set
    // of ids keeps the keys below stable across recompositions.
    val mineIds: List<String> = if (screenRoute == "videos:mine") {
        AerialWallpaperState.items.mapNotNull { item -> item.id.takeIf { it.startsWith("video:") } }
    } else {
        emptyList()
    }
    // Rebuilt whenever the route or the id list changes, so the surface choice starts over each
    // time.
    val surfaceMode = remember(screenRoute, mineIds) {
        mutableStateOf(if (probeFirst) VideoSurfaceMode.Probe else VideoSurfaceMode.Surface)
    }
    // While the mode is Probe, no view is composed and the main playback effect returns at once.
    val surfaceReady = surfaceMode.value != VideoSurfaceMode.Probe
    val useTexture = surfaceMode.value == VideoSurfaceMode.Texture
    LaunchedEffect(screenRoute, mineIds) {
        if (surfaceMode.value == VideoSurfaceMode.Probe) {
            // Probe is only the starting mode when probeFirst is true, and that makes this
            // condition true. With the assignments shown here, a Probe start therefore always
            // resolves to Texture.
            surfaceMode.value = if (newWebview || probeFirst) VideoSurfaceMode.Texture else VideoSurfaceMode.Surface
        }
    }
    val fpsTick = remember { mutableStateOf(false) }
    val posterState = remember { mutableStateOf<PosterView?>(null) }
    val preloadedShape = remember {
        val resume = AerialWallpaperState.videoPlayhead()
        // Null when there is no saved playhead, or when no shape is stored for that media id.
        mutableStateOf(resume?.first?.let { players[it] })
    }
    val idle = remember { mutableStateOf(false) }
    val restartCount = remember { mutableIntStateOf(0) }
    val frameCount = remember { mutableIntStateOf(0) }
    val startedAt = remember { mutableStateOf(0L) }
    val stalledAt = remember { mutableStateOf(0L) }
    val inputAtForIdle = rememberUpdatedState(lastInputAt)
    val idleWatch = remember { IdleWatch() }
    // Changing either key cancels a pending wait and clears idle. When reset is true, the effect
    // suspends until awaitIdle returns, always reading the latest input-time lambda.
    LaunchedEffect(reset, AppSettings.isHomeLocked()) {
        idle.value = false
        if (reset) {
            idleWatch.awaitIdle { inputAtForIdle.value() }
            idle.value = true
        }
    }
    // Example: reset true, idle false and home locked gives active. Reset false with hasState
    // false gives inactive, and suspended forces inactive in every case.
    val active = !suspended && (reset && (idle.value || AppSettings.isHomeLocked()) || hasState)
    val hideFrameState = rememberUpdatedState(hideFrame)
    val keepAwakeState = rememberUpdatedState(keepAwake)
    val lockState = rememberUpdatedState(lock)
    val activeState = rememberUpdatedState(active)
    CoverFade(cover, home.isVisible, hideFrame && active)
    val awaitingTracks = surfaceMode.value == VideoSurfaceMode.AwaitTracks
    // Once a player exists, the AwaitTracks mode gives way to Surface, and that lets the view be
    // composed.
    LaunchedEffect(awaitingTracks, playerState.value, active, hideFrame) {
        if (awaitingTracks && playerState.value != null) {
            surfaceMode.value = VideoSurfaceMode.Surface
        }
    }
    val inputAtForPlayback = rememberUpdatedState(lastInputAt)
    val scope = rememberCoroutineScope()
    val session = remember { TokenIssuer() }
    LaunchedEffect(playerState.value, home.isVisible, AppSettings.videoWallpaperMuted.value) {
        // The muted setting is a key only so that this effect re-runs. The player itself stays at
        // volume 0.
        playerState.value?.let { it.playWhenReady = home.isVisible }
    }
    // Re-applies the scaling mode, and the TextureView transform, whenever the player, the shape
    // or the fit setting changes.
    LaunchedEffect(playerState.value, preloadedShape.value, AppSettings.isVideoWallpaperFit()) {
        val player = playerState.value ?: return@LaunchedEffect
        player.videoScalingMode = getDisplayMode(preloadedShape.value, AppSettings.isVideoWallpaperFit())
        (viewState.value as? TextureView)?.let { applyAspectScale(it, player.videoSize, AppSettings.isVideoWallpaperFit()) }
    }
    val frameJob = remember { mutableStateOf<Job?>(null) }
    val reportedIds = remember { HashSet<String>() }
    LaunchedEffect(active, fpsTick.value, paused) {
        // Being inactive, being paused, or having no rendered frame yet each clear keepScreenOn
        // and forget the reported ids. The next start can then set the flag again.
        if (!active || paused || !fpsTick.value) {
            viewState.value?.keepScreenOn = false
            reportedIds.clear()
            return@LaunchedEffect
        }
        val id = playerState.value?.currentMediaItem?.mediaId ?: return@LaunchedEffect
        // The screen is kept on once per media id while playback runs.
        if (reportedIds.add(id)) {
            viewState.value?.keepScreenOn = true
        }
    }
    LaunchedEffect(active, fpsTick.value) {
        // Fires once the wallpaper turns inactive after a frame was rendered. It calls whichever
        // onStop is current at that moment.
        if (!active && fpsTick.value) {
            latestOnStop.value?.invoke()
        }
    }
    val resumeTicks = WallpaperFrames.rememberResumeTicks {
        // The current hideFrame value is passed as the keep flag. A hidden frame keeps the stopped
        // player, while otherwise the player is released.
        resetPlayback(
            home, session, scope, playerState, posterState, viewState, fpsTick, screenRoute, wallpaperId,
            frameJob, context, preloadedShape, hideFrameState, hideFrameState.value
        )
    }
    // The order matters. Nothing happens until the surface is chosen. An inactive, paused or
    // hidden state tries to swap the video for a still frame. Otherwise an idle player is rebuilt,
    // or a live one resumes.
    LaunchedEffect(active, resumeTicks, hideFrame, restartCount.intValue, paused, suspended, surfaceReady) {
        if (!surfaceReady) return@LaunchedEffect
        var player = playerState.value
        if (!active || paused || hideFrame) {
            if (player != null) {
                // The result is ignored. If no frame is captured, the player stays paused, because
                // probeFrame pauses it first.
                probeFrame(
                    session, cover, scope, viewState, preloadedShape, playerState, lockState, keepAwakeState,
                    home, posterState, fpsTick, screenRoute, wallpaperId, frameJob, player
                )
            }
            return@LaunchedEffect
        }
        // A player that was stopped and kept is idle and would not play again, so it is released
        // and built anew.
        if (player?.playbackState == Player.STATE_IDLE) {
            stopPlayback(wallpaperId, posterState, playerState, viewState, fpsTick, home, session, screenRoute)
            player = null
        }
        if (player == null) {
            // This suspends while the videos are listed. It stores null when no videos exist, and
            // the next run of this effect then tries again.
            playerState.value = createPlayer(
                context, preloadedShape, home, posterState, viewState, stalledAt, newWebview, surfaceMode,
                fpsTick, idleWatch, startedAt, activeState, session, scope, screenRoute, wallpaperId,
                restartCount, cover, lockState, inputAtForPlayback, frameCount
            )
        } else {
            player.play()
        }
    }
    LaunchedEffect(fpsTick.value) {
        // The frame count restarts whenever the first-frame flag falls, which happens on every
        // stop or release.
        if (!fpsTick.value) {
            frameCount.intValue = 0
        }
    }
    LaunchedEffect(hideFrame) {
        if (hideFrame) {
            // This pauses right away, without waiting for the main effect to capture a frame.
            playerState.value?.pause()
        }
    }
    DisposableEffect(home) {
        onDispose {
            // Leaving composition, or receiving a different home object, releases the player and
            // clears all the refs.
            stopPlayback(wallpaperId, posterState, playerState, viewState, fpsTick, home, session, screenRoute)
        }
    }
    LaunchedEffect(hideFrame, playerState.value) {
        // Checks the updated state rather than the key, and acts only while no surface mode has
        // been settled.
        if (hideFrameState.value && playerState.value != null && !surfaceReady) {
            stopPlayback(wallpaperId, posterState, playerState, viewState, fpsTick, home, session, screenRoute)
        }
    }
    // No view exists during Probe or AwaitTracks. A player built meanwhile is attached later, by
    // the factory.
    if (surfaceReady && !awaitingTracks) {
        // Switching between texture and surface disposes the old AndroidView and creates a new
        // one.
        key(useTexture) {
            // It stays 0 (treated as matching the screen) in fit mode, and whenever no turned
            // shape is known.
            var aspect = 0f
            if (!AppSettings.isVideoWallpaperFit()) {
                val shape = preloadedShape.value
                if (shape != null && shape.turned) {
                    aspect = shape.shape
                }
            }
            // Oversizes the child so it covers the screen. Example: with 1920x1080 constraints and
            // aspect 2.0, the child is max(1920, 2160)=2160 by max(1080, 960)=1080, placed at
            // (-120, 0), which crops 120 px on each side.
            val modifier = if (!isNearScreenAspect(aspect)) {
                Modifier.fillMaxSize().layout { measurable, constraints ->
                    val width = constraints.maxWidth
                    val height = constraints.maxHeight
                    val childWidth = maxOf(width, (height * aspect).roundToInt())
                    val childHeight = maxOf(height, (width / aspect).roundToInt())
                    val placeable = measurable.measure(Constraints.fixed(childWidth, childHeight))
                    layout(width, height) {
                        placeable.place((width - childWidth) / 2, (height - childHeight) / 2)
                    }
                }
            } else {
                Modifier.fillMaxSize()
            }
            // The factory records the new view and attaches any existing player. onRelease clears
            // the ref only if it still holds this view, so a replacement created by the key change
            // is not dropped.
            AndroidView(
                factory = { viewContext ->
                    val view: View = if (useTexture) TextureView(viewContext) else SurfaceView(viewContext)
                    viewState.value = view
                    playerState.value?.let { attachToView(it, view) }
                    view
                },
                modifier = modifier,
                onRelease = { view ->
                    if (viewState.value === view) {
                        viewState.value = null
                    }
                    (view as? VideoTextureView)?.setPoster(null)
                },
                update = {}
            )
        }
    }
}

/**
 * Schedules the poster to hide. Nothing happens when no poster is set.
 */
fun dispose(txContainer: MutableState<PosterView?>) {
    val view = txContainer.value
    if (view != null) {
        view.scheduleHide()
    }
}

fun setFlag(zRef: MutableState<Boolean>, enabled: Boolean) {
    zRef.value = enabled
}

fun readFlag(zRef: State<Boolean>): Boolean = zRef.value

/**
 * Ends playback and then asynchronously puts a still frame of the last position on screen. When
 * flag is true, the player is stopped and kept; otherwise it is released.
 */
fun resetPlayback(
    cacheConfig: CacheConfig,
    clock: TokenIssuer,
    scope: CoroutineScope,
    playerRef: MutableState<ExoPlayer?>,
    posterRef: MutableState<PosterView?>,
    viewRef: MutableState<View?>,
    flagRef: MutableState<Boolean>,
    sourceId: String,
    wallpaperId: Int,
    jobRef: MutableState<Job?>,
    context: Context,
    shapeRef: MutableState<FilmShape?>,
    hideRef: State<Boolean>,
    flag: Boolean
) {
    val player = playerRef.value ?: return
    // A kept player that is already idle gets no capture. Only the poster is hidden and the host
    // is told nothing is visible.
    if (flag && player.playbackState == Player.STATE_IDLE) {
        dispose(posterRef)
        cacheConfig.isVisible = false
        return
    }
    // These are read before stopping, because both stop paths change the player, and releasing it
    // loses the media item.
    val mediaId = player.currentMediaItem?.mediaId
    val position = player.currentPosition
    if (flag) {
        releasePlayer(clock, cacheConfig, playerRef, posterRef, viewRef, flagRef)
    } else {
        stopPlayback(wallpaperId, posterRef, playerRef, viewRef, flagRef, cacheConfig, clock, sourceId)
    }
    if (mediaId != null) {
        // Only the newest capture job survives. The issued token lets a capture that finishes late
        // find out that it was superseded.
        jobRef.value?.cancel()
        val token = clock.issue(mediaId)
        jobRef.value = scope.launch {
            val frame = captureFrame(context, viewRef, shapeRef, mediaId, position, !hideRef.value)
                ?: return@launch
            // The frame is kept only if no newer capture has begun and, unless the player was
            // kept, the ref no longer holds the player read above. Otherwise the bitmap is
            // recycled at once.
            if (clock.isCurrent(token) && (flag || playerRef.value !== player)) {
                AerialWallpaperState.showFrame(frame.first)
            } else {
                frame.first.recycle()
            }
        }
    }
}

/**
 * Stops the player but leaves it in playerRef, so the main effect later sees STATE_IDLE and
 * rebuilds it. A player that is already idle is left completely untouched.
 */
fun releasePlayer(
    clock: TokenIssuer,
    cacheConfig: CacheConfig,
    playerRef: MutableState<ExoPlayer?>,
    posterRef: MutableState<PosterView?>,
    viewRef: MutableState<View?>,
    flagRef2: MutableState<Boolean>
) {
    val player = playerRef.value ?: return
    if (player.playbackState == Player.STATE_IDLE) return
    dispose(posterRef)
    val mediaId = player.currentMediaItem?.mediaId
    if (mediaId != null) {
        AerialWallpaperState.rememberVideoAt(player.currentPosition, mediaId)
    }
    // The epoch bump makes every token issued earlier stale, so pending captures discard their
    // frames.
    clock.epoch += 1L
    clock.mediaId = null
    (viewRef.value as? VideoTextureView)?.reset()
    cacheConfig.isVisible = false
    player.pause()
    player.stop()
    setFlag(flagRef2, false)
    AerialWallpaperState.releaseCount += 1L
}

/**
 * Releases the player and clears the refs. The playhead is stored only while this route is still
 * selected and the skip counter still equals the value captured at composition.
 */
fun stopPlayback(
    throwIfStale: Int,
    flagRef: MutableState<PosterView?>,
    playerRef: MutableState<ExoPlayer?>,
    viewRef: MutableState<View?>,
    flagRef2: MutableState<Boolean>,
    cacheConfig: CacheConfig,
    playerClass: TokenIssuer,
    loop: String
) {
    dispose(flagRef)
    if (loop == AerialWallpaperState.selectedId &&
        throwIfStale == AerialWallpaperState.videoSkips.intValue
    ) {
        val current = playerRef.value
        if (current != null) {
            val mediaId = current.currentMediaItem?.mediaId
            if (mediaId != null) {
                AerialWallpaperState.rememberVideoAt(current.currentPosition, mediaId)
            }
        }
    }
    playerClass.epoch += 1L
    playerClass.mediaId = null
    cacheConfig.isVisible = false
    // The ref is cleared before release, so effects keyed on playerState only ever see null after
    // this point.
    val exoPlayer = playerRef.value
    playerRef.value = null
    cacheConfig.host = null
    (viewRef.value as? VideoTextureView)?.setPlayer(null)
    exoPlayer?.release()
    setFlag(flagRef2, false)
    AerialWallpaperState.releaseCount += 1L
}

/**
 * Returns a bitmap together with its position. A live grab reports the requested position, while
 * decodes report the time they actually landed on. When the view has no size yet, the wallpaper's
 * size is used instead.
 */
suspend fun captureFrame(
    context: Context,
    txRef: MutableState<View?>,
    zRef: MutableState<FilmShape?>,
    videoUrl: String,
    uri: Long,
    start: Boolean
): Pair<Bitmap, Long>? {
    val width = txRef.value?.width?.takeIf { it > 0 } ?: AerialWallpaperState.wallpaperWidth
    val height = txRef.value?.height?.takeIf { it > 0 } ?: AerialWallpaperState.wallpaperHeight
    // The live grab is tried only when start is true and the video's aspect is unknown or close to
    // the screen's. For SurfaceView, it is also skipped when surface capture is blocked.
    if (start && isNearScreenAspect(zRef.value?.shape ?: 0f)) {
        val view = txRef.value
        if (view != null) {
            val liveFrame = when (view) {
                is TextureView -> WallpaperFrames.captureTexture(view, 0, 0)
                is SurfaceView -> if (!WallpaperFrames.surfaceCaptureBlocked) {
                    WallpaperFrames.captureSurface(view, view.width, view.height)
                } else {
                    null
                }
                else -> null
            }
            if (liveFrame != null) return Pair(liveFrame, uri)
        }
    }
    val keyFrame = extractKeyFrame(context, videoUrl, uri, width, height)
    if (keyFrame != null) return keyFrame
    return withContext(Dispatchers.IO) {
        WallpaperFrames.decodeFrame(videoUrl, width, height, uri)
    }
}

/**
 * Pauses, grabs the current frame within 350 ms, shows it, and then stops or releases the player.
 * It returns true only when the frame was put on screen.
 */
suspend fun probeFrame(
    clock: TokenIssuer,
    cover: Animatable<Float, AnimationVector1D>,
    scope: CoroutineScope,
    host: MutableState<View?>,
    shapeRef: MutableState<FilmShape?>,
    playerRef: MutableState<ExoPlayer?>,
    keepRef: State<Boolean>,
    finishRef: State<Boolean>,
    cacheConfig: CacheConfig,
    posterRef: MutableState<PosterView?>,
    flagRef: MutableState<Boolean>,
    sourceId: String,
    wallpaperId: Int,
    jobRef: MutableState<Job?>,
    inPlayer: ExoPlayer
): Boolean {
    inPlayer.pause()
    val key = inPlayer.currentMediaItem?.mediaId ?: return false
    val position = inPlayer.currentPosition
    val captureStartedAt = SystemClock.elapsedRealtime()
    // The token is taken before the capture suspends, so that a stop or a new issue during the
    // capture can be detected afterwards.
    val token = PlaybackToken(clock.epoch, clock.mediaId)
    val target = host.value ?: return false
    // A SurfaceView is only captured when the video matches the screen's aspect. A TextureView is
    // always tried.
    if (target !is TextureView && !isNearScreenAspect(shapeRef.value?.shape ?: 0f)) return false
    val frame = withTimeoutOrNull(350L) {
        when (target) {
            is TextureView -> WallpaperFrames.captureTexture(target, 0, 0)
            is SurfaceView -> WallpaperFrames.captureSurface(target, target.width, target.height)
            else -> null
        }
    } ?: return false
    // The frame is discarded if another player replaced this one, if the token went stale, or if
    // the lock flag is set.
    if (playerRef.value !== inPlayer || !clock.isCurrent(token) || readFlag(keepRef)) {
        frame.recycle()
        return false
    }
    AerialWallpaperState.showFrame(frame)
    cover.snapTo(0f)
    // finishRef decides the outcome. When true, the player is stopped but kept; when false, it is
    // released.
    if (finishRef.value) {
        releasePlayer(clock, cacheConfig, playerRef, posterRef, host, flagRef)
    } else {
        stopPlayback(wallpaperId, posterRef, playerRef, host, flagRef, cacheConfig, clock, sourceId)
    }
    AerialWallpaperState.rememberVideoAt(position, key)
    DiagLog.log("video wallpaper left on its frame in " + (SystemClock.elapsedRealtime() - captureStartedAt) + " ms")
    jobRef.value?.cancel()
    // The launched job stores the playhead again, but only if no newer token was issued and the
    // lock flag is still clear.
    val nextToken = clock.issue(key)
    jobRef.value = scope.launch {
        if (clock.isCurrent(nextToken) && !readFlag(keepRef)) {
            AerialWallpaperState.rememberVideoAt(position, key)
        }
    }
    return true
}

/**
 * Lists the videos on IO and returns null when there are none. It resumes at the saved media id
 * and position when that id is in the list, and otherwise starts at the first item from 0.
 */
@OptIn(UnstableApi::class)
suspend fun createPlayer(
    context: Context,
    currentVideoRef: MutableState<FilmShape?>,
    cacheConfig: CacheConfig,
    posterRef: MutableState<PosterView?>,
    txRef: MutableState<View?>,
    stalledAt: MutableState<Long>,
    fitVideo: Boolean,
    surfaceMode: MutableState<VideoSurfaceMode>,
    flagRef: MutableState<Boolean>,
    idleWatch: IdleWatch,
    startedAt: MutableState<Long>,
    activeRef: State<Boolean>,
    clock: TokenIssuer,
    scope: CoroutineScope,
    route: String,
    wallpaperId: Int,
    restartCount: MutableIntState,
    cover: Animatable<Float, AnimationVector1D>,
    lockRef: State<Boolean>,
    inputAtRef: State<() -> Long>,
    frameCount: MutableIntState
): ExoPlayer? {
    val videos = withContext(Dispatchers.IO) { VideoStore.listVideos(context) }
    if (videos.isEmpty()) return null
    val current = AerialWallpaperState.videoPlayhead()
    val index = videos.indexOfFirst { it.id == current?.first }
    // Captured by the listener. The poster is dismissed, and the first-frame flag set, only on the
    // first render of this player.
    var firstFrame = true
    if (index >= 0) {
        val id = videos[index].id
        players[id]?.let { currentVideoRef.value = it }
    }
    // Buffers between 2000 and 8000 ms of media. Playback may start with no buffer, and needs 250
    // ms after a rebuffer.
    val loadControl = DefaultLoadControl.Builder()
        .setBufferDurationsMs(2000, 8000, 0, 250)
        .setTargetBufferBytes(25165824)
        .build()
    val player = ExoPlayer.Builder(context).setLoadControl(loadControl).build()
    // Seeks snap to the nearest sync frame, so a resumed position can land a little off the one
    // stored.
    player.setSeekParameters(SeekParameters.CLOSEST_SYNC)
    cacheConfig.host = player
    // Audio focus is not requested, and the volume is forced to 0.
    player.setAudioAttributes(AudioAttributes.DEFAULT, false)
    player.volume = 0f
    player.repeatMode = Player.REPEAT_MODE_ALL
    player.videoScalingMode = getDisplayMode(currentVideoRef.value, AppSettings.isVideoWallpaperFit())
    player.playWhenReady = true
    val listener = object : Player.Listener {
        override fun onRenderedFirstFrame() {
            frameCount.intValue++
            startedAt.value = SystemClock.elapsedRealtime()
            // The host counts the video as shown once a frame of it is on screen.
            cacheConfig.isVisible = true
            if (firstFrame) {
                firstFrame = false
                dispose(posterRef)
                setFlag(flagRef, true)
            }
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            (txRef.value as? TextureView)?.let { applyAspectScale(it, videoSize, AppSettings.isVideoWallpaperFit()) }
        }

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            val id = mediaItem?.mediaId ?: return
            players[id]?.let { currentVideoRef.value = it }
        }

        // Records when the stall happened and prepares the player again. restartCount is a key of
        // the main effect, so that effect runs again too.
        override fun onPlayerError(error: PlaybackException) {
            stalledAt.value = SystemClock.elapsedRealtime()
            player.prepare()
            restartCount.intValue++
        }
    }
    player.addListener(listener)
    val items = videos.map { video ->
        MediaItem.Builder()
            .setMediaId(video.id)
            .setUri(Uri.fromFile(video.file))
            .build()
    }
    // The saved position applies only when the saved id was found. Otherwise playback starts at
    // item 0 from 0 ms.
    player.setMediaItems(
        items,
        if (index < 0) 0 else index,
        if (index >= 0 && current != null) current.second.toLong() else 0L
    )
    val view = txRef.value
    // When no view exists yet, the AndroidView factory attaches the player once it creates one.
    if (view != null) {
        attachToView(player, view)
    }
    player.prepare()
    return player
}

@OptIn(UnstableApi::class)
fun attachToView(player: ExoPlayer, view: View) {
    // Checked first: a VideoTextureView receives the player through setPlayer rather than through
    // the player's texture view binding.
    if (view is VideoTextureView) {
        view.setPlayer(player)
        return
    }
    if (view is TextureView) {
        player.setVideoTextureView(view)
        return
    }
    if (view is SurfaceView) {
        player.setVideoSurfaceView(view)
    }
}

/**
 * Example: a 1920x1080 video (ratio 1.778) in a 1080x1920 view (ratio 0.5625) gives scaleRatio
 * 3.16. Fill mode then scales x by 3.16 and y by 1; fit mode scales x by 1 and y by 0.316. Both
 * are centred on the view.
 */
fun applyAspectScale(textureView: TextureView, displayMode: VideoSize, fitVideo: Boolean) {
    // A zero size on either side would divide by zero, so the transform is left as it is.
    if (textureView.width <= 0 || textureView.height <= 0 || displayMode.width <= 0 || displayMode.height <= 0) return
    val targetRatio = displayMode.width * displayMode.pixelWidthHeightRatio / displayMode.height
    val viewRatio = textureView.width.toFloat() / textureView.height
    val scaleRatio = targetRatio / viewRatio
    val scaleX = if (fitVideo) minOf(1f, scaleRatio) else maxOf(1f, scaleRatio)
    val scaleY = if (fitVideo) minOf(1f, 1f / scaleRatio) else maxOf(1f, 1f / scaleRatio)
    val matrix = Matrix()
    matrix.setScale(scaleX, scaleY, textureView.width / 2f, textureView.height / 2f)
    textureView.setTransform(matrix)
}

/**
 * Returns null when the video is unknown, when decoding throws, when it takes longer than 4000 ms,
 * or when the frame is classified as green. A green bitmap is recycled first. Cancellation is
 * rethrown, so the caller's coroutine still stops.
 */
@OptIn(UnstableApi::class)
suspend fun extractKeyFrame(
    context: Context,
    videoId: String,
    timeMs: Long,
    width: Int,
    height: Int
): Pair<Bitmap, Long>? {
    val entry = withContext(Dispatchers.IO) { VideoStore.findVideo(context, videoId) } ?: return null
    val started = SystemClock.elapsedRealtime()
    val selection = try {
        withTimeoutOrNull(4000L) {
            WallpaperFrames.decodeKeyFrame(context, videoId, timeMs, width, height)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        DiagLog.log(
            "video wallpaper key frame in the app failed after " + (SystemClock.elapsedRealtime() - started) +
                " ms: " + e.javaClass.simpleName + " " + e.message
        )
        return null
    }
    if (selection == null) {
        DiagLog.log("video wallpaper key frame in the app took over 4000 ms")
        return null
    }
    val time = selection.time
    val bmp = selection.bitmap
    DiagLog.log(
        "video wallpaper key frame decoded in the app in ${SystemClock.elapsedRealtime() - started} ms " +
            "(${selection.count} ${selection.ms} ms, ${time - timeMs} ms off)"
    )
    if (WallpaperFrames.classifyFrame(bmp) == "green") {
        DiagLog.log("video wallpaper decoded frame is green; not used")
        bmp.recycle()
        return null
    }
    return Pair(bmp, time)
}

// 2 scales the video to fill the view with cropping, 1 fits it whole.
fun getDisplayMode(film: FilmShape?, fallback: Boolean): Int {
    // Example: when not fitting and the shape is turned and matches the screen, the result is 2; a
    // turned shape at aspect 2.0 on a 16:9 screen gives 1. A shape that is not turned counts as
    // aspect 0, which means unknown, and so gives 2.
    if (!fallback && isNearScreenAspect(if (film != null && film.turned) film.shape else 0f)) {
        return 2
    }
    return 1
}

// True when the aspect is unknown or within 2% of the screen's.
fun isNearScreenAspect(aspect: Float): Boolean {
    if (aspect <= 0f) return true
    // Example: on a 1920x1080 screen, aspect 1.78 gives 1.78*1080/1920 = 1.001, which is near;
    // aspect 2.0 gives 1.125, which is not.
    return abs(aspect * AerialWallpaperState.wallpaperHeight / AerialWallpaperState.wallpaperWidth - 1f) < 0.02f
}
