package app.wallpaper

import android.content.Context
import android.net.Uri
import android.view.SurfaceView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.wallpaper2.AerialWallpaperState
import app.wallpaper2.MediaItemSet
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow

/** Screens of the screensaver that ScreenSaverContent composes besides the ScreensaverScreens ones. */
object WallpaperViews {

    /** The media item the aerial screensaver last started from; cleared when a new one is loaded. */
    @JvmField
    var pendingItem: MediaItemSet? = null

    /** The key of the media item the aerial screensaver starts from. */
    @JvmField
    var currentKey: String? = null

    /**
     * The saved media item: the aerial film last played live, or the empty key (no film to lead
     * the playlist) when none was saved.
     */
    @JvmStatic
    fun loadMediaItem(context: Context): MediaItemSet = MediaItemSet(AerialWallpaperState.lastAerial()?.first ?: "")

    private val clockPanel: @Composable (LocalDateTime) -> Unit = { time ->
        Box(Modifier.fillMaxSize().background(Color.Black)) {
            timeDisplay(null, time, false, false, currentComposer, 0, 12)
        }
    }

    /** The clock on black, for the flip-clock mode and a preview without a picture. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ClockPanel(time: LocalDateTime, composer: Composer, changed: Int) {
        (clockPanel as (LocalDateTime, Composer, Int) -> Unit).invoke(time, composer, 0)
    }

    private val bitmapBox: @Composable (ImageBitmap) -> Unit = { bitmap ->
        Image(bitmap, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
    }

    /** [bitmap] filling the screen, cropped to it. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun bitmapBackground(bitmap: ImageBitmap, composer: Composer, changed: Int) {
        (bitmapBox as (ImageBitmap, Composer, Int) -> Unit).invoke(bitmap, composer, 0)
    }

    private val videoBox: @Composable (Flow<*>, ImageBitmap?, Boolean, () -> Unit, () -> Unit, () -> Unit) -> Unit =
        { skips, poster, hidden, onDenied, showContent, onError -> VideoScreen(skips, poster, hidden, onDenied, showContent, onError) }

    /**
     * The Videos screensaver: the user's videos of the current selection (all of them unless one
     * video is selected), silent and looping, under [poster] until the first frame. The dream's
     * [skips] step through them; [hidden] pauses. The start asks [showContent] first, as the
     * aerial screen does, and calls [onDenied] when refused; a playback error or no video calls
     * [onError].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun videoContent(
        skips: Flow<*>,
        poster: ImageBitmap?,
        hidden: Boolean,
        onDenied: () -> Unit,
        showContent: () -> Unit,
        onError: () -> Unit,
        isPreview: Boolean,
        composer: Composer,
        changed: Int,
    ) {
        (videoBox as (Flow<*>, ImageBitmap?, Boolean, () -> Unit, () -> Unit, () -> Unit, Composer, Int) -> Unit)
            .invoke(skips, poster, hidden, onDenied, showContent, onError, composer, 0)
    }
}

@Composable
private fun VideoScreen(
    skips: Flow<*>,
    poster: ImageBitmap?,
    hidden: Boolean,
    onDenied: () -> Unit,
    showContent: () -> Unit,
    onError: () -> Unit,
) {
    val context = LocalContext.current
    val videos = remember {
        val state = AerialWallpaperState
        state.videoPlaylist(if (state.isVideo(state.selectedId)) state.selectedId else "videos:mine")
    }
    if (videos.isEmpty()) {
        LaunchedEffect(Unit) { onError() }
        return
    }
    var shown by remember { mutableStateOf(false) }
    val player = remember {
        ExoPlayer.Builder(context).build().apply {
            volume = 0f
            repeatMode = Player.REPEAT_MODE_ALL
            // As for the video wallpaper, the display's frame rate is left unchanged.
            videoChangeFrameRateStrategy = C.VIDEO_CHANGE_FRAME_RATE_STRATEGY_OFF
            setMediaItems(videos.map { MediaItem.Builder().setMediaId(it.id).setUri(Uri.fromFile(it.file)).build() })
        }
    }
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onRenderedFirstFrame() {
                shown = true
            }

            override fun onPlayerError(error: PlaybackException) {
                onError()
            }
        }
        player.addListener(listener)
        onDispose {
            player.removeListener(listener)
            player.release()
        }
    }
    LaunchedEffect(player) {
        if (awaitStartPermission(showContent, onDenied)) {
            startPermitted = true
            player.prepare()
        }
    }
    LaunchedEffect(player, hidden) {
        player.playWhenReady = !hidden
    }
    LaunchedEffect(player, skips) {
        skips.collect(SkipStepCollector(player))
    }
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        AndroidView(
            factory = { SurfaceView(it).also { view -> player.setVideoSurfaceView(view) } },
            modifier = Modifier.fillMaxSize(),
        )
        if (!shown && poster != null) {
            Image(poster, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        }
    }
}
