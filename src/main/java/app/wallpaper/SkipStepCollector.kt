package app.wallpaper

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
