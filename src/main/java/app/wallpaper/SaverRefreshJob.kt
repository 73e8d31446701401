/*
 * Runs single-pass suspend jobs for playback and the saver image. startWhenPermitted gates the
 * playlist start on a permission result. autoAdvanceJob waits one interval and hands refreshTick
 * to stepVideo for a single step. saverRefreshJob fetches and decodes artwork on the IO dispatcher
 * and publishes it into Compose state. It then waits a delay chosen by success or failure and
 * increments refreshTick.
 */
package app.wallpaper

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.common.C
import aerial.sources.DiagLog
import app.ui.loadArtwork
import app.wallpaper2.AerialQuality
import app.wallpaper2.PlaybackStatusTracker
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun `startWhenPermitted`(onGranted: () -> Unit, onDenied: () -> Unit, player: ExoPlayer, startDelay: Long, tracker: PlaybackStatusTracker, quality: AerialQuality, queue: List<*>, queued: MutableState<Any?>, playing: MutableState<Any?>) {
      if (awaitStartPermission(onGranted, onDenied)) {
        // Set only on the granted path; a denial leaves the flag, the frame-rate strategy and the
        // playlist untouched.
        startPermitted = true
        // As for the video wallpaper, the display's frame rate is left unchanged (the first
        // commit's argument-less player call in this place; read as this setting).
        player.videoChangeFrameRateStrategy = C.VIDEO_CHANGE_FRAME_RATE_STRATEGY_OFF
        startPlaylist(tracker, quality, player, queue, queued, playing, 0, startDelay)
      }
}

suspend fun `autoAdvanceJob`(interval: Long, queue: List<*>, autoAdvance: MutableState<Boolean>, player: ExoPlayer, mainHandler: Handler, refreshTick: MutableIntState, playing: MutableState<Any?>, paging: MutableState<Any?>, listStamp: MutableState<Any?>) {
      // Nothing to rotate when disabled, without an interval or with a single entry
      if (!autoAdvance.value || interval <= 0L || queue.size <= 1) return
      // Waits once and steps once per call, so continued rotation needs the job to be launched
      // again.
      delay(interval)
      stepVideo(player, mainHandler, refreshTick, autoAdvance as MutableState<Any?>, playing, paging, listStamp, 1)
}

suspend fun `saverRefreshJob`(loadTimeout: Long, bingUrl: MutableState<String?>, appContext: Context, store: SharedPreferences, bingHolder: MutableState<ImageBitmap?>, bingSource: MutableState<String?>, bingLoading: MutableState<Boolean>, refreshTick: MutableIntState) {
      try {
        val key = bingUrl.value
        // The key is read on the calling context before switching, and both the fetch and the
        // decode run on IO, keeping the network and bitmap work off the caller's thread.
        val data = withContext(Dispatchers.IO) {
          fetchArtwork(key)
        }
        val bmp = withContext(Dispatchers.IO) {
          loadArtwork(appContext, data, store)
        }
        // The states are written only after both steps succeed, so a failed load keeps the
        // previous bitmap, source and url.
        bingHolder.value = bmp
        bingSource.value = data.second
        bingUrl.value = data.third
        bingLoading.value = false
      } catch (e: CancellationException) {
        // Rethrown so cancelling the coroutine is not swallowed by the generic handler below and
        // logged as a load failure.
        throw e
      } catch (e: Exception) {
        DiagLog.log("Bing saver load failed: ${e.javaClass.simpleName}")
        bingLoading.value = true
      }
      // After a failed load, try again in a minute instead of the regular interval
      val delay = if (bingLoading.value) 60_000L else loadTimeout
      delay(delay)
      refreshTick.intValue = refreshTick.intValue + 1
}
