package app.effects

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import app.wallpaper2.CatalogueEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * Launched effects of the screensaver screens. Kind 6, the only one built, follows the timed
 * captions of the current video: restarted for each new video, it clears the caption left by the
 * one before, then once a second, while the video is visible, shows the caption for the player's
 * position.
 */
class EffectLambdas(
    private val asset: CatalogueEntry,
    private val player: ExoPlayer,
    private val captionOverride: MutableState<Any?>,
    private val visible: MutableState<Any?>,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            6 -> {
                captionOverride.value = null
                while (true) {
                    if (visible.value as Boolean) {
                        captionOverride.value = asset.caption((player.currentPosition / 1000).toInt())
                    }
                    delay(1000L)
                }
            }
            else -> throw IllegalStateException("effect kind $kind")
        }
    }
}
