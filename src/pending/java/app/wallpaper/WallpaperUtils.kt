/*
 * Drives a video wallpaper: one composable picks how the video is drawn from device checks, starts
 * an ExoPlayer while the wallpaper should move, and stops it otherwise. The stop paths either
 * pause the player, which keeps the object but stops it into STATE_IDLE, or release it. Both paths
 * bump the RendererState generation, which invalidates earlier tokens. stopVideo and leaveOnFrame
 * then keep a still frame in WallpaperStore through a coroutine held in frameJob, and that frame
 * is dropped if its token is no longer current. A frame comes from the on-screen view when the
 * aspect allows it, otherwise from a decoded key frame, and last from a saved frame.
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
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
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
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.SeekParameters
import app.cec.DeviceProfile
import app.cec.DiagLog
import app.device.DeviceUtils
import app.peltedex.AppSettings
import app.player.FrameWatchdog
import app.player.PlayerSurfaceView
import app.wallpaper2.ScreensaverVideo
import app.wallpaper2.WallpaperStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/** Aspect ratios of wallpaper videos, keyed by video id. */
val videoAspects = ConcurrentHashMap<String, AspectState>()

/**
 * Shares remembered state (player ref, view holder, showing flag, watchdog, renderer, frame job)
 * with the top-level functions, which read and clear it in place. The player is built only by the
 * start effect below and dropped by stopVideo, releaseVideo or disposal.
 */
@Composable
fun WallpaperContent(
    focused: Boolean,
    isVisible: Boolean,
    launcherMode: Boolean,
    isScreensaver: Boolean,
    home: TvActivity,
    isProbe: Boolean,
    lastInputAt: () -> Long,
    onActionCloseLauncher: () -> Unit,
    cover: Animatable<Float, AnimationVector1D>,
    sawBlackFrame: Boolean,
    isSoloITEPlayback: Boolean
) {
    // Read once, so releaseVideo can tell whether the rotation has moved on since this composition
    // began; it saves a position only when it has not.
    val rotationAtStart = remember { WallpaperStore.rotationCounter.intValue }
    // Wrapped so the effect keyed on rotationOff and videoShowing calls the newest callback
    // without being restarted when the lambda changes.
    val canCloseLauncher = rememberUpdatedState(onActionCloseLauncher)
    val context = LocalContext.current
    // Holds the one player for this composition; null means none, and several effects are keyed on
    // it to react to creation and release.
    val videoPlayerRef = remember { mutableStateOf<ExoPlayer?>(null) }
    // Set by the AndroidView factory and cleared in onRelease; stopVideo and captureCurrentFrame
    // read it for size and pixels.
    val screenWallpaperHolder = remember { mutableStateOf<View?>(null) }

    // Baofeng 6A838 boxes on Android 6
    val isLowPower = remember(context) {
        // Joining the build fields makes a match in any one of them count for both substring
        // checks.
        val identity = listOf(Build.MANUFACTURER, Build.BRAND, Build.MODEL, Build.DEVICE, Build.BOARD, Build.PRODUCT).joinToString(" ")
        Build.VERSION.SDK_INT == 23 && identity.contains("baofeng", ignoreCase = true) && identity.contains("6a838", ignoreCase = true) &&
            (DeviceUtils.profileSource(context) != DeviceProfile.ThisTv || DeviceUtils.getDeviceProfile(context).limitedDecoder)
    }

    // Computed once without keys. A low-power device always counts, a ThisTv profile source uses
    // its limitedDecoder flag, and other devices count only on SDK 30 with the listed hardware and
    // model matches.
    val isHEVCIssueDevice = remember {
        if (isLowPower) true else {
            val profile = DeviceUtils.getDeviceProfile(context)
            if (DeviceUtils.profileSource(context) == DeviceProfile.ThisTv) profile.limitedDecoder else {
                if (Build.VERSION.SDK_INT == 30) {
                    val hardware = Build.HARDWARE
                    (hardware == "amlogic" && profile.limitedDecoder) || (Build.MODEL.equals("tcl_mt5879_cn", ignoreCase = true) && hardware == "mt9952")
                } else false
            }
        }
    }

    // The id list is filled only for the "videos:mine" selection and holds the ids of items
    // prefixed "video:"; any other selection gives an empty list.
    val selectedId = WallpaperStore.selectedId()
    val videoIds: List<String> = if (selectedId == "videos:mine") {
        WallpaperStore.items.mapNotNull { item -> item.wallpaperId.takeIf { it.startsWith("video:") } }
    } else emptyList()

    // Recreated whenever the selection or id list changes. It starts in Probe on devices with the
    // decoder issue and in Surface elsewhere.
    val currentWallpaperType = remember(selectedId, videoIds) {
        mutableStateOf(if (isHEVCIssueDevice) SessionPlayer.Probe else SessionPlayer.Surface)
    }
    // True in every mode except Probe; it gates both the start path of the playback effect and the
    // composed view.
    val fallbackToPlayerView = currentWallpaperType.value != SessionPlayer.Probe
    val isTextureView = currentWallpaperType.value == SessionPlayer.Texture

    // Moves Probe on right away: to Texture on low-power devices, or to AwaitTracks otherwise. In
    // AwaitTracks a player is built but no view is composed until the next effect switches to
    // Surface.
    LaunchedEffect(selectedId, videoIds) {
        if (isHEVCIssueDevice && currentWallpaperType.value == SessionPlayer.Probe) {
            currentWallpaperType.value = if (isLowPower) SessionPlayer.Texture else SessionPlayer.AwaitTracks
        }
    }

    val videoShowing = remember { mutableStateOf(false) }
    val watchdogState = remember { mutableStateOf<FrameWatchdog?>(null) }
    // Seeded from the cached aspect of the saved video id, so the crop is right before the player
    // reports a size.
    val aspectState = remember {
        val saved = WallpaperStore.savedVideoPosition()
        mutableStateOf(saved?.first?.let { videoAspects[it] })
    }
    val userIdle = remember { mutableStateOf(false) }
    // Passed to createWallpaperPlayer as restartCounter; a player error increments it, and because
    // it keys the playback effect, that effect runs again.
    val sessionCounter = remember { mutableIntStateOf(0) }
    // Incremented each time the video becomes visible.
    val playerLifecycle = remember { mutableIntStateOf(0) }
    val playStartedAt = remember { mutableStateOf(0L) }
    val playStoppedAt = remember { mutableStateOf(0L) }
    val latestInputAt = rememberUpdatedState(lastInputAt)
    val needsIdleTrigger = remember { IdleTracker() }

    // Keyed on the always-moves setting as well, so changing it restarts the idle wait.
    LaunchedEffect(focused, AppSettings.getWallpaperAlwaysMoves()) {
        // Losing focus clears idle at once; regaining focus starts a fresh wait.
        if (!focused) userIdle.value = false
        // While focused, the user counts as idle once the idle wait on the last input ends.
        if (focused) {
            needsIdleTrigger.awaitIdle { latestInputAt.value() }
            userIdle.value = true
        }
    }

    // True when playback is wanted. Solo ITE playback always blocks it. Otherwise screensaver mode
    // is enough, or focus with the user idle or the always-moves setting on. Example: focused, not
    // idle, always-moves off, not screensaver gives false, so the stop path runs.
    val rotationOff = !isSoloITEPlayback && (focused && (userIdle.value || AppSettings.getWallpaperAlwaysMoves()) || isScreensaver)
    // These wrappers let the player listener and the coroutines started later read current values
    // instead of the ones captured when they were created.
    val launcherModeState = rememberUpdatedState(launcherMode)
    val sawBlackFrameState = rememberUpdatedState(sawBlackFrame)
    val isProbeState = rememberUpdatedState(isProbe)
    val shouldPlayState = rememberUpdatedState(rotationOff)
    val awaitTracks = currentWallpaperType.value == SessionPlayer.AwaitTracks

    // AwaitTracks falls back to Surface once a player exists and the video should play or launcher
    // mode is on.
    LaunchedEffect(awaitTracks, videoPlayerRef.value, rotationOff, launcherMode) {
        if (awaitTracks && videoPlayerRef.value != null && (rotationOff || launcherMode)) {
            currentWallpaperType.value = SessionPlayer.Surface
        }
    }

    val inputAtForPlayback = rememberUpdatedState(lastInputAt)
    val scope2 = rememberCoroutineScope()
    val renderer = remember { RendererState() }

    // Keeps the activity's wallpaperPlayer equal to the ref; it reassigns when foreground state or
    // the wallpaper setting changes too.
    LaunchedEffect(videoPlayerRef.value, home.isInForeground(), AppSettings.videoWallpaperOn.value) {
        home.wallpaperPlayer = videoPlayerRef.value
    }

    // Reapplies scaling whenever the player, the measured aspect or the fit setting changes; a
    // TextureView also gets its matrix recomputed.
    LaunchedEffect(videoPlayerRef.value, aspectState.value, AppSettings.getVideoWallpaperFit()) {
        val player = videoPlayerRef.value ?: return@LaunchedEffect
        val fit = AppSettings.getVideoWallpaperFit()
        player.videoScalingMode = videoScalingMode(aspectState.value, fit)
        (screenWallpaperHolder.value as? TextureView)?.let { fitTextureView(it, player.videoSize, fit) }
    }

    // Holds only the latest frame-saving coroutine; each new stop cancels the previous one before
    // launching.
    val frameJob = remember { mutableStateOf<Job?>(null) }
    // Collects ids of videos that were on screen while playback was wanted; it is only added to
    // here.
    val shownVideoIds = remember { HashSet<String>() }

    LaunchedEffect(rotationOff, videoShowing.value) {
        // The media id is read when the effect runs, which is the moment the video is shown or
        // playback becomes wanted.
        val videoId = videoPlayerRef.value?.currentMediaItem?.mediaId
        if (rotationOff && videoShowing.value && videoId != null) shownVideoIds.add(videoId)
    }

    LaunchedEffect(rotationOff, videoShowing.value) {
        // Closes the launcher only once the video is both wanted and actually rendering.
        if (rotationOff && videoShowing.value) canCloseLauncher.value()
    }

    // A screen event stops the video, keeping the player only in launcher mode. The returned value
    // also keys the playback effect so that it re-evaluates.
    val screenEvents = FrameCapture.rememberScreenEvents {
        stopVideo(
            home, renderer, scope2, videoPlayerRef, watchdogState, videoShowing, selectedId, rotationAtStart,
            screenWallpaperHolder, frameJob, context, aspectState, launcherModeState, launcherModeState.value
        )
    }

    // The stop path records the stop time, then pauses in launcher mode or releases otherwise. The
    // start path releases an idle player and builds a player only when none exists.
    LaunchedEffect(rotationOff, screenEvents, launcherMode, sessionCounter.intValue, isVisible, isSoloITEPlayback, fallbackToPlayerView) {
        // The stop path is taken in Probe mode or when playback is not wanted. The stop time is
        // recorded only if a player existed.
        if (!fallbackToPlayerView || !rotationOff) {
            if (videoPlayerRef.value != null) {
                playStoppedAt.value = SystemClock.elapsedRealtime()
                stopVideo(
                    home, renderer, scope2, videoPlayerRef, watchdogState, videoShowing, selectedId, rotationAtStart,
                    screenWallpaperHolder, frameJob, context, aspectState, launcherModeState, launcherModeState.value
                )
            }
            return@LaunchedEffect
        }
        // An idle player (stopped by pauseVideo or after an error) is released first, so the null
        // check below builds a fresh one.
        if (videoPlayerRef.value?.playbackState == Player.STATE_IDLE) {
            releaseVideo(rotationAtStart, watchdogState, videoPlayerRef, screenWallpaperHolder, videoShowing, home, renderer, selectedId)
        }
        if (videoPlayerRef.value == null) {
            // Set before building; the listener resets it when the first frame actually renders.
            playStartedAt.value = SystemClock.elapsedRealtime()
            // Suspends on the IO listing of videos and may return null when none are downloaded,
            // leaving the ref empty until a key change runs this again.
            videoPlayerRef.value = createWallpaperPlayer(
                context, aspectState, home, watchdogState, screenWallpaperHolder, videoShowing, isLowPower,
                currentWallpaperType, sawBlackFrameState, needsIdleTrigger, playStartedAt, playStoppedAt, renderer,
                scope2, selectedId, rotationAtStart, playerLifecycle, cover, frameJob, launcherModeState, sessionCounter
            )
        }
    }

    LaunchedEffect(videoShowing.value) {
        if (videoShowing.value) playerLifecycle.intValue++
    }

    LaunchedEffect(launcherMode) {
        // Only pauses; stopping and frame capture are left to the stop path.
        if (launcherMode) videoPlayerRef.value?.pause()
    }

    DisposableEffect(home) {
        // Runs when the composable leaves or when home changes, so the player never outlives its
        // activity reference.
        onDispose {
            releaseVideo(rotationAtStart, watchdogState, videoPlayerRef, screenWallpaperHolder, videoShowing, home, renderer, selectedId)
        }
    }

    LaunchedEffect(launcherMode, videoPlayerRef.value) {
        // Releases a player left in STATE_IDLE whenever launcher mode or the player reference
        // changes.
        if (launcherMode && videoPlayerRef.value?.playbackState == Player.STATE_IDLE) {
            releaseVideo(rotationAtStart, watchdogState, videoPlayerRef, screenWallpaperHolder, videoShowing, home, renderer, selectedId)
        }
    }

    // No view is composed in Probe or AwaitTracks, so in AwaitTracks the player runs with no
    // output view.
    if (fallbackToPlayerView && !awaitTracks) {
        // Switching between TextureView and SurfaceView must build a new view, so the key forces
        // the factory to run again.
        key(isTextureView) {
            // Stays 0 when fit is on or the aspect is unmeasured; 0 counts as screen aspect, so no
            // crop is applied.
            var videoAspect = 0.0f
            if (!AppSettings.getVideoWallpaperFit()) {
                val aspect = aspectState.value
                if (aspect != null && aspect.measured) {
                    videoAspect = aspect.ratio
                }
            }
            val fullSize = Modifier.fillMaxSize()
            // Crop example on a 1920x1080 screen with aspect 1.333: scaledWidth = max(1920, 1440)
            // = 1920, scaledHeight = max(1080, 1440) = 1440, placed at (0, -180), so 180 px are
            // cut from top and bottom.
            val videoModifier = if (!isScreenAspect(videoAspect)) {
                // Crops a video whose aspect differs from the screen's so that it fills the screen
                fullSize.layout { measurable, constraints ->
                    val width = constraints.maxWidth
                    val height = constraints.maxHeight
                    val scaledWidth = max(width, (height * videoAspect).roundToInt())
                    val scaledHeight = max(height, (width / videoAspect).roundToInt())
                    val placeable = measurable.measure(Constraints.fixed(scaledWidth, scaledHeight))
                    layout(width, height) {
                        placeable.place((width - scaledWidth) / 2, (height - scaledHeight) / 2)
                    }
                }
            } else fullSize
            // The factory attaches an existing player. A player built later is attached in
            // createWallpaperPlayer. onRelease clears the holder only if it still points at this
            // view, so a newer view is kept.
            AndroidView(
                factory = { viewContext ->
                    val view: View = if (isTextureView) TextureView(viewContext) else SurfaceView(viewContext)
                    screenWallpaperHolder.value = view
                    videoPlayerRef.value?.let { attachPlayerView(it, view) }
                    view
                },
                modifier = videoModifier,
                onRelease = { view ->
                    if (screenWallpaperHolder.value === view) screenWallpaperHolder.value = null
                },
                update = {}
            )
        }
    }
}

/**
 * Stops the watchdog, if any, but leaves it in state.
 */
fun stopWatchdog(watchdogState: MutableState<FrameWatchdog?>) {
    watchdogState.value?.stop()
}

/**
 * Stops playback and, when a media item was playing, launches a coroutine that captures a frame
 * and stores it as the last frame. An idle player that is being kept is only hidden, and no
 * capture starts. The video id and position are read before pausing or releasing, because
 * releasing drops the player.
 */
fun stopVideo(
    home: TvActivity,
    renderer: RendererState,
    scope: CoroutineScope,
    playerState: MutableState<ExoPlayer?>,
    watchdogState: MutableState<FrameWatchdog?>,
    showingState: MutableState<Boolean>,
    selectedId: String,
    rotation: Int,
    viewState: MutableState<View?>,
    frameJob: MutableState<Job?>,
    context: Context,
    aspectState: MutableState<AspectState?>,
    keepFrameState: State<Boolean>,
    keepPlayer: Boolean
) {
    // Nothing to stop when no player exists.
    val player = playerState.value ?: return
    if (keepPlayer && player.playbackState == Player.STATE_IDLE) {
        stopWatchdog(watchdogState)
        home.setVideoVisible(false)
        return
    }
    val videoId = player.currentMediaItem?.mediaId
    val position = player.currentPosition
    if (keepPlayer) {
        pauseVideo(renderer, home, playerState, watchdogState, showingState)
    } else {
        releaseVideo(rotation, watchdogState, playerState, viewState, showingState, home, renderer, selectedId)
    }
    if (videoId != null) {
        frameJob.value?.cancel()
        // The token is taken after pause or release has bumped the generation, so only a later
        // stop or release can make it stale.
        val token = renderer.begin(videoId)
        frameJob.value = scope.launch {
            val frame = captureCurrentFrame(context, viewState, aspectState, videoId, position, keepFrameState.value)
                ?: return@launch
            // The frame is kept only if no later stop or release has changed the renderer since
            // the token was taken and, unless the player was kept, the stopped player is no longer
            // the one in state; otherwise the bitmap is recycled so it is not leaked.
            if (renderer.isCurrent(token) && (keepPlayer || playerState.value !== player)) {
                WallpaperStore.setLastFrame(frame.first)
            } else {
                frame.first.recycle()
            }
        }
    }
}

/**
 * Keeps the player object but stops it into STATE_IDLE, which makes the playback effect release
 * and rebuild it the next time playback is wanted. An already idle player returns early, so
 * repeated calls change nothing. Unlike releaseVideo, the position is saved without checking the
 * selection or rotation.
 */
fun pauseVideo(
    renderer: RendererState,
    home: TvActivity,
    playerState: MutableState<ExoPlayer?>,
    watchdogState: MutableState<FrameWatchdog?>,
    showingState: MutableState<Boolean>
) {
    val player = playerState.value ?: return
    if (player.playbackState == Player.STATE_IDLE) return
    stopWatchdog(watchdogState)
    val videoId = player.currentMediaItem?.mediaId
    if (videoId != null) {
        WallpaperStore.saveVideoPosition(player.currentPosition, videoId)
    }
    // Bumping the generation invalidates tokens taken before this pause, so pending frame jobs
    // discard their bitmaps.
    renderer.generation += 1L
    renderer.videoId = null
    home.setVideoVisible(false)
    player.pause()
    player.stop()
    showingState.value = false
    WallpaperStore.playerReleaseCount += 1L
}

/**
 * Saves the position only if the selection and rotation counter still match those captured at
 * start, then tears the player down. The ref is cleared before release, so effects keyed on it see
 * null.
 */
fun releaseVideo(
    rotation: Int,
    watchdogState: MutableState<FrameWatchdog?>,
    playerState: MutableState<ExoPlayer?>,
    viewState: MutableState<View?>,
    showingState: MutableState<Boolean>,
    home: TvActivity,
    renderer: RendererState,
    selectedId: String
) {
    stopWatchdog(watchdogState)
    // The position is only kept while the same wallpaper and rotation are still current
    if (selectedId == WallpaperStore.selectedId() && rotation == WallpaperStore.rotationCounter.intValue) {
        val current = playerState.value
        if (current != null) {
            val videoId = current.currentMediaItem?.mediaId
            if (videoId != null) {
                WallpaperStore.saveVideoPosition(current.currentPosition, videoId)
            }
        }
    }
    renderer.generation += 1L
    renderer.videoId = null
    home.setVideoVisible(false)
    val player = playerState.value
    playerState.value = null
    home.wallpaperPlayer = null
    (viewState.value as? PlayerSurfaceView)?.setPlayer(null)
    // The other steps run even when no player was held.
    player?.release()
    showingState.value = false
    WallpaperStore.playerReleaseCount += 1L
}

/**
 * Returns a bitmap and the position it shows, trying the view, then a decoded key frame, then a
 * saved frame. Size falls back to the screen size when the view is missing or not yet laid out.
 */
suspend fun captureCurrentFrame(
    context: Context,
    viewState: MutableState<View?>,
    aspectState: MutableState<AspectState?>,
    videoId: String,
    position: Long,
    fromView: Boolean
): Pair<Bitmap, Long>? {
    val width = viewState.value?.width?.takeIf { it > 0 } ?: WallpaperStore.screenWidth
    val height = viewState.value?.height?.takeIf { it > 0 } ?: WallpaperStore.screenHeight
    if (fromView) {
        // Reading from the view is tried only when the aspect is unknown or matches the screen,
        // because a view cropped by the layout would not match a full frame.
        if (isScreenAspect(aspectState.value?.ratio ?: 0.0f)) {
            val view = viewState.value
            if (view != null) {
                val bitmap = when (view) {
                    is TextureView -> FrameCapture.captureTextureView(view, 0, 0)
                    is SurfaceView -> if (!FrameCapture.pixelCopyBroken) {
                        FrameCapture.captureSurfaceView(view, view.width, view.height)
                    } else null
                    else -> null
                }
                if (bitmap != null) {
                    return Pair(bitmap, position)
                }
            }
        }
    }
    val decoded = decodeKeyFrame(context, videoId, position, width, height)
    if (decoded != null) {
        return decoded
    }
    // The last source runs on IO and may still give null.
    return withContext(Dispatchers.IO) {
        WallpaperStore.loadSavedFrame(videoId, width, height, position)
    }
}

/**
 * Pauses and tries to freeze the wallpaper on the frame now on screen. It returns true only when
 * that frame was set as the last frame and the player was paused or released. If it returns false,
 * the player stays paused and nothing else changes.
 */
suspend fun leaveOnFrame(
    renderer: RendererState,
    cover: Animatable<Float, AnimationVector1D>,
    scope: CoroutineScope,
    viewState: MutableState<View?>,
    aspectState: MutableState<AspectState?>,
    playerState: MutableState<ExoPlayer?>,
    blockedState: State<Boolean>,
    keepPlayerState: State<Boolean>,
    home: TvActivity,
    watchdogState: MutableState<FrameWatchdog?>,
    showingState: MutableState<Boolean>,
    selectedId: String,
    rotation: Int,
    frameJob: MutableState<Job?>,
    player: ExoPlayer
): Boolean {
    player.pause()
    val videoId = player.currentMediaItem?.mediaId ?: return false
    val position = player.currentPosition
    val startedAt = SystemClock.elapsedRealtime()
    // The token is taken before capture, so a stop or release during capture makes it stale and
    // the bitmap is dropped.
    val token = RenderToken(renderer.generation, renderer.videoId)
    var view = viewState.value ?: return false
    // A non-Texture view is used only at screen aspect, for the same cropping reason as in
    // captureCurrentFrame.
    if (view !is TextureView) {
        if (!isScreenAspect(aspectState.value?.ratio ?: 0.0f)) {
            return false
        }
    }
    // Capture is capped at 350 ms; a timeout returns false.
    val bitmap = withTimeoutOrNull(350L) {
        when (view) {
            is TextureView -> FrameCapture.captureTextureView(view, 0, 0)
            is SurfaceView -> FrameCapture.captureSurfaceView(view, view.width, view.height)
            else -> null
        }
    } ?: return false
    // The bitmap is recycled if the player was replaced, the renderer moved on, or the block flag
    // is set.
    if (playerState.value !== player || !renderer.isCurrent(token) || blockedState.value) {
        bitmap.recycle()
        return false
    }
    WallpaperStore.setLastFrame(bitmap)
    // The cover is cleared only after the frame is in place as the last frame.
    cover.snapTo(0.0f)
    if (keepPlayerState.value) {
        pauseVideo(renderer, home, playerState, watchdogState, showingState)
    } else {
        releaseVideo(rotation, watchdogState, playerState, viewState, showingState, home, renderer, selectedId)
    }
    WallpaperStore.saveVideoPosition(position, videoId)
    DiagLog.log("video wallpaper left on its frame in " + (SystemClock.elapsedRealtime() - startedAt) + " ms")
    frameJob.value?.cancel()
    // A new token is needed because pauseVideo or releaseVideo has just bumped the generation.
    val newToken = renderer.begin(videoId)
    frameJob.value = scope.launch {
        // Saving needs no player in state; pauseVideo leaves the player in state, so after the
        // keep path this save does not run unless something else clears it.
        if (renderer.isCurrent(newToken) && !blockedState.value && playerState.value == null) {
            WallpaperStore.saveFrame(videoId, position, bitmap)
        }
    }
    return true
}

/**
 * Builds a muted, looping player over every downloaded video, starting at the saved video and
 * position, and returns null when none exist. The listener marks the video shown on first frame.
 * On error it records the stop time, hides the video and bumps restartCounter so the caller
 * rebuilds.
 */
suspend fun createWallpaperPlayer(
    context: Context,
    aspectState: MutableState<AspectState?>,
    home: TvActivity,
    watchdogState: MutableState<FrameWatchdog?>,
    viewState: MutableState<View?>,
    showingState: MutableState<Boolean>,
    isLowPower: Boolean,
    modeState: MutableState<SessionPlayer>,
    sawBlackFrameState: State<Boolean>,
    idleTracker: IdleTracker,
    playStartedAt: MutableState<Long>,
    playStoppedAt: MutableState<Long>,
    renderer: RendererState,
    scope: CoroutineScope,
    selectedId: String,
    rotation: Int,
    shownCounter: MutableIntState,
    cover: Animatable<Float, AnimationVector1D>,
    frameJob: MutableState<Job?>,
    launcherModeState: State<Boolean>,
    restartCounter: MutableIntState
): ExoPlayer? {
    val videos = withContext(Dispatchers.IO) { ScreensaverVideo.downloaded() }
    if (videos.isEmpty()) {
        return null
    }
    val saved = WallpaperStore.savedVideoPosition()
    // This is -1 when there is no saved entry or its video is gone, which starts at index 0,
    // position 0.
    val startIndex = videos.indexOfFirst { it.id == saved?.first }
    // Lets only the first rendered frame reset playStartedAt; later ones only set showing.
    var firstFrameRendered = false
    if (startIndex >= 0) {
        val aspect = videoAspects[videos[startIndex].id]
        if (aspect != null) {
            aspectState.value = aspect
        }
    }
    // Media3 order: 2000 ms minimum and 8000 ms maximum buffer, playback may start with 0 ms
    // buffered, and 250 ms after a rebuffer, with a byte target capping memory.
    val loadControl = DefaultLoadControl.Builder()
        .setBufferDurationsMs(2000, 8000, 0, 250)
        .setTargetBufferBytes(25165824)
        .build()
    val player = ExoPlayer.Builder(context).setLoadControl(loadControl).build()
    // Exact seeking makes a resume land on the saved position rather than a nearby sync point.
    player.setSeekParameters(SeekParameters.EXACT)
    home.wallpaperPlayer = player
    // Audio focus is not handled and the volume is zero, so the wallpaper never takes audio.
    player.setAudioAttributes(AudioAttributes.DEFAULT, false)
    player.volume = 0.0f
    player.repeatMode = Player.REPEAT_MODE_ALL
    player.videoScalingMode = videoScalingMode(aspectState.value, AppSettings.getVideoWallpaperFit())
    // Stops the player from changing the display frame rate to match the video.
    player.videoChangeFrameRateStrategy = C.VIDEO_CHANGE_FRAME_RATE_STRATEGY_OFF
    player.addListener(object : Player.Listener {
        override fun onRenderedFirstFrame() {
            if (!firstFrameRendered) {
                firstFrameRendered = true
                playStartedAt.value = SystemClock.elapsedRealtime()
            }
            showingState.value = true
        }

        override fun onPlayerError(error: PlaybackException) {
            DiagLog.log("video wallpaper player error: " + error.errorCodeName + " " + error.message)
            playStoppedAt.value = SystemClock.elapsedRealtime()
            showingState.value = false
            // In WallpaperContent this is sessionCounter, a key of the playback effect; the failed
            // player is idle, so that effect releases and rebuilds it.
            restartCounter.intValue++
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            (viewState.value as? TextureView)?.let { fitTextureView(it, videoSize, AppSettings.getVideoWallpaperFit()) }
        }
    })
    val mediaItems = videos.map { video ->
        MediaItem.Builder()
            .setMediaId(video.id)
            .setUri(Uri.fromFile(video.file))
            .build()
    }
    player.setMediaItems(
        mediaItems,
        if (startIndex >= 0) startIndex else 0,
        if (startIndex >= 0 && saved != null) saved.second.toLong() else 0L
    )
    // Without a view yet, the AndroidView factory attaches the player later.
    val view = viewState.value
    if (view != null) {
        attachPlayerView(player, view)
    }
    // Set before prepare so playback starts as soon as the player is ready.
    player.playWhenReady = true
    player.prepare()
    return player
}

fun attachPlayerView(player: ExoPlayer, view: View) {
    // PlayerSurfaceView is checked first so its own setPlayer is used before the generic branches.
    // Other view types are ignored.
    if (view is PlayerSurfaceView) {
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
 * Scales the texture so the video fits (fit) or fills (crop) the view. Example: view 1920x1080
 * with video 1440x1080 gives ratio 1.333/1.778 = 0.75. Fit gives scaleX 0.75, scaleY 1 (bars at
 * the sides); crop gives scaleX 1, scaleY 1.333. A zero size on any side leaves the old transform.
 */
fun fitTextureView(view: TextureView, videoSize: VideoSize, fit: Boolean) {
    if (view.width > 0 && view.height > 0) {
        val videoWidth = videoSize.width
        if (videoWidth > 0) {
            val videoHeight = videoSize.height
            if (videoHeight > 0) {
                val ratio = videoWidth * videoSize.pixelWidthHeightRatio / videoHeight / (view.width.toFloat() / view.height)
                val scaleX = if (fit) min(1.0f, ratio) else max(1.0f, ratio)
                val scaleY = if (fit) min(1.0f, 1.0f / ratio) else max(1.0f, 1.0f / ratio)
                val matrix = Matrix()
                matrix.setScale(scaleX, scaleY, view.width / 2.0f, view.height / 2.0f)
                view.setTransform(matrix)
            }
        }
    }
}

/**
 * Finds the video on IO and decodes the key frame near the position within 4000 ms. It returns
 * null when the video is not found, on timeout, on any error, or when the frame is mostly green.
 */
suspend fun decodeKeyFrame(context: Context, videoId: String, position: Long, width: Int, height: Int): Pair<Bitmap, Long>? {
    val video = withContext(Dispatchers.IO) { ScreensaverVideo.find(context, videoId) } ?: return null
    val startedAt = SystemClock.elapsedRealtime()
    val frame = try {
        withTimeoutOrNull(4000L) { video.decodeKeyFrame(videoId, position, width, height) }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        DiagLog.log(
            "video wallpaper key frame in the app failed after " + (SystemClock.elapsedRealtime() - startedAt) + " ms: " +
                e.javaClass.simpleName + " " + e.message
        )
        return null
    }
    if (frame == null) {
        DiagLog.log("video wallpaper key frame in the app took over 4000 ms")
        return null
    }
    // The frame's own time is returned, which may differ from the requested position; the log
    // records that offset.
    val frameAt = frame.timeMs
    val bitmap = frame.bitmap
    DiagLog.log(
        "video wallpaper key frame decoded in the app in " + (SystemClock.elapsedRealtime() - startedAt) + " ms (" +
            frame.source + " " + frame.decodeMs + " ms, " + (frameAt - position) + " ms off)"
    )
    // A frame whose dominant color is green is recycled and rejected.
    if (FrameCapture.dominantColorName(bitmap) == "green") {
        DiagLog.log("video wallpaper decoded frame is green; not used")
        bitmap.recycle()
        return null
    }
    return Pair(bitmap, frameAt)
}

/**
 * Cropping by the player is used only when fit is off and the aspect is unmeasured or matches the
 * screen. For other aspects the player scales to fit, and the WallpaperContent layout enlarges the
 * view to crop instead.
 */
fun videoScalingMode(aspect: AspectState?, fit: Boolean): Int {
    if (!fit && isScreenAspect(if (aspect != null && aspect.measured) aspect.ratio else 0.0f)) {
        return C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
    }
    return C.VIDEO_SCALING_MODE_SCALE_TO_FIT
}

/** True when the aspect is unknown or within 2% of the screen's. */
fun isScreenAspect(aspectRatio: Float): Boolean {
    if (aspectRatio <= 0f) return true
    // On a 1920x1080 screen, 1.75 gives 1.75*1080/1920 = 0.984, within 0.02 so true. 1.7 gives
    // 0.956, so false.
    return abs((aspectRatio * WallpaperStore.screenHeight) / WallpaperStore.screenWidth - 1f) < 0.02f
}
