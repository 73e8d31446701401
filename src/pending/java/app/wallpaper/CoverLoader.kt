/*
 * Captures a frame of the media with ImageCache2, applies it as the wallpaper frame under
 * mediaKey, and, if that succeeds, may move the player to the captured position.
 */
package app.wallpaper

import android.content.Context
import androidx.compose.runtime.MutableState
import app.launcher.MediaSource
import app.launcher.VideoPlayer
import app.wallpaper2.AerialWallpaperState
import kotlinx.coroutines.CoroutineScope

class CoverLoader(
    private val mediaKey: String,
    private val ttl: Long,
    private val context: Context,
    private val stateA: MutableState<*>,
    private val stateB: MutableState<*>,
    private val requestSource: MediaSource,
    private val memPolicy: ImageCache,
    private val diskLimit: CacheKey,
    private val stateC: MutableState<*>,
    private val stateD: MutableState<MediaSource?>
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // A null capture ends the call before anything is applied.
        val (frame, position) = ImageCache2.captureFrame(context, stateA, stateB, mediaKey, ttl, false) ?: return
        if (AerialWallpaperState.applyFrame(frame, mediaKey, position, FrameCallback(memPolicy, diskLimit, mediaKey, ttl, stateC, stateD))) {
            // Needs the same source object still in stateD, a cache not busy, and memPolicy
            // allowing diskLimit.
            if (stateD.value === requestSource && !ImageCache2.isBusy(stateC) && memPolicy.allows(diskLimit)) {
                val player = requestSource as VideoPlayer
                if (player.playbackState() == 1) {
                    // Move the player to the position of the captured frame
                    if (player.currentItem()?.id == mediaKey && position != ttl) {
                        // Seeks only if the current item is still mediaKey and position differs
                        // from ttl, staying on the current index.
                        player.seekTo(position, false, player.currentIndex())
                    }
                }
            }
        }
    }
}
