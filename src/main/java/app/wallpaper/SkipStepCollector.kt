package app.wallpaper

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the dream's skip steps for a player: each step moves it one item forward (positive) or
 * back (negative), wrapping around, as stepVideo does. Without a player, or with fewer than two
 * items, steps are ignored.
 */
class SkipStepCollector(private val player: ExoPlayer?) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val player = player ?: return
        val count = player.mediaItemCount
        if (count < 2) {
            return
        }
        val target = player.currentMediaItemIndex + Integer.signum((value as Number).toInt())
        player.seekTo(target.mod(count), 0L)
        if (player.playbackState == Player.STATE_IDLE) {
            player.prepare()
        }
    }
}

/** The average colour of [image] as an ARGB int (the image scaled down to one pixel), or null when it cannot be read. */
fun averageColor(image: ImageBitmap): Int? = runCatching {
    val source = image.asAndroidBitmap()
    val readable = if (source.config == Bitmap.Config.HARDWARE) source.copy(Bitmap.Config.ARGB_8888, false) else source
    val pixel = Bitmap.createScaledBitmap(readable, 1, 1, true)
    pixel.getPixel(0, 0)
}.getOrNull()
