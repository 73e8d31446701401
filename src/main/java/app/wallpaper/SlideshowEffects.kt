package app.wallpaper

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import app.wallpaper2.AerialWallpaperState
import app.wallpaper2.Wallpaper
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/** The host slideshowScreen takes: the photo wallpaper handed over to the screensaver. */
typealias SlideshowHost = PhotoMarker

/** Pause before the next photo when one could not be drawn. Chosen: one second. */
private const val FAILED_PHOTO_PAUSE_MS = 1000L

/** [wallpaper] drawn at the wallpaper size, or null when it cannot be drawn. */
private suspend fun renderPhoto(wallpaper: Wallpaper): ImageBitmap? = withContext(Dispatchers.IO) {
    val state = AerialWallpaperState
    runCatching { state.renderItem(wallpaper, state.wallpaperWidth, state.wallpaperHeight) }.getOrNull()?.asImageBitmap()
}

/**
 * The slideshow's cycle, keyed on the playlist and the round in [counter]: an empty playlist
 * switches to the ambient screen, and a playlist that arrives switches back; otherwise the photo
 * of this round is drawn and shown as (round, image) in [shownPhoto], held for [holdMs], and the
 * round moves on.
 */
class SlideshowEffect(
    private val playlist: List<*>,
    private val host: SlideshowHost?,
    private val holdMs: Long,
    private val showAmbient: MutableState<Any?>,
    private val counter: MutableIntState,
    private val shownPhoto: MutableState<Any?>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        showAmbient.value = playlist.isEmpty()
        if (playlist.isEmpty()) {
            return
        }
        val round = counter.intValue
        val image = renderPhoto(playlist[round.mod(playlist.size)] as Wallpaper)
        if (image != null) {
            shownPhoto.value = Pair(round, image)
        }
        delay(if (image != null) holdMs else FAILED_PHOTO_PAUSE_MS)
        counter.intValue = round + 1
    }
}

/**
 * Keyed on whether a photo is shown: with a [host] and no photo yet, the host's own photo is
 * shown as round 0 at once, so the handed-over wallpaper holds until the slideshow's first photo.
 */
class PhotoHoldEffect(
    private val host: SlideshowHost?,
    private val fadeMs: Int,
    private val shownPhoto: MutableState<Any?>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (host == null || shownPhoto.value != null) {
            return
        }
        val image = renderPhoto(host.wallpaper) ?: return
        if (shownPhoto.value == null) {
            shownPhoto.value = Pair(0, image)
        }
    }
}

/**
 * One frame of the slideshow's cross-fade: the (round, image) pair's image, filling the screen and
 * cropped to it; no pair draws nothing. The frame does not move, so [reducedMotion] changes
 * nothing.
 */
class PhotoFrameContent(private val reducedMotion: Boolean) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(shown: Any?, composer: Any?, changed: Any?): Any? {
        val image = (shown as Pair<*, *>?)?.second as ImageBitmap?
        (composer as Composer).startReplaceGroup(526443677)
        if (image != null) {
            ScreensaverParts.cover(image, composer, 0)
        }
        composer.endReplaceGroup()
        return Unit
    }
}
