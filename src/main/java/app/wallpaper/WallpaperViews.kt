package app.wallpaper

import android.content.Context
import android.net.Uri
import android.text.format.DateFormat
import android.view.SurfaceView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.animation.ActionContinuation
import app.animation.MappingFunction
import app.family.AppSettings
import app.wallpaper2.AerialWallpaperState
import app.wallpaper2.MediaItemSet
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date
import java.util.Locale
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

    /**
     * The flip clock on black, for the flip-clock mode and a preview without a picture: the hour
     * and minute on four cards (12- or 24-hour by the flip-clock setting) over the date, moved by
     * the drift against burn-in. The view's seconds, style and dim text follow the settings.
     */
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun ClockPanel(time: LocalDateTime) {
        val hour = if (AppSettings.flipClock24Hour.value as Boolean) time.hour else (time.hour % 12).let { if (it == 0) 12 else it }
        // Locale.ROOT keeps the digits ASCII whatever the device locale.
        val digits = String.format(Locale.ROOT, "%02d%02d", hour, time.minute)
        val info = dateLine(time)
        val drift = driftOffset(time, currentComposer)
        Box(Modifier.fillMaxSize().background(Color.Black)) {
            AndroidView(
                factory = remember { MappingFunction(25) as (Context) -> FlipClockView },
                modifier = Modifier.fillMaxSize().graphicsLayer(remember(drift) { OffsetLayer(1, drift) }),
                update = remember(digits, info) { ActionContinuation(digits, 13, info) as (FlipClockView) -> Unit },
            )
        }
    }

    /**
     * [time]'s date with the weekday and the month spelled out, in the locale's order; the
     * weekday is kept a space apart from the rest ("MMMMdEEEE" becomes "MMMMd EEEE").
     */
    @Composable
    private fun dateLine(time: LocalDateTime): String {
        val locale = Locale.getDefault()
        val pattern = remember(locale) {
            DateFormat.getBestDateTimePattern(locale, "MMMMdEEEE")
                .replace(Regex("(?<=[^\\s,\uff0c'])EEEE"), " EEEE")
                .replace(Regex("EEEE(?=[^\\s,\uff0c'])"), "EEEE ")
        }
        return SimpleDateFormat(pattern, locale).format(Date(time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()))
    }

    /** [bitmap] filling the screen, cropped to it. */
    @JvmStatic
    @Composable
    fun bitmapBackground(bitmap: ImageBitmap) {
        ScreensaverParts.cover(bitmap, currentComposer, 0)
    }

    /**
     * The Videos screensaver: the user's videos of the current selection (all of them unless one
     * video is selected), silent and looping, under [poster] until the first frame. The dream's
     * [skips] step through them; [hidden] pauses. The start asks [showContent] first, as the
     * aerial screen does, and calls [onDenied] when refused; a playback error or no video calls
     * [onError].
     */
    @JvmStatic
    @Composable
    fun videoContent(
        skips: Flow<*>,
        poster: ImageBitmap?,
        hidden: Boolean,
        onDenied: () -> Unit,
        showContent: () -> Unit,
        onError: () -> Unit,
        @Suppress("UNUSED_PARAMETER") isPreview: Boolean,
    ) {
        VideoScreen(skips, poster, hidden, onDenied, showContent, onError)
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
        // cover takes the composer itself, so the compiler gives its condition no group: one is
        // opened here, as ScreensaverParts.bingFrame does.
        val composer = currentComposer
        composer.startReplaceGroup(-1497380122)
        if (!shown && poster != null) {
            ScreensaverParts.cover(poster, composer, 0)
        }
        composer.endReplaceGroup()
    }
}
