/*
 * Handles a start whose first frame may not arrive. After eight seconds it retries at lower
 * quality when the format is UHD. Otherwise it logs the miss, counts it in watchdogCrashCycles and
 * skips to the next item, or calls watchdogFired once two misses accumulate without useTwilight.
 * Every path past the wait clears allowWifiCellular.
 */
package app.wallpaper

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import aerial.sources.DiagLog
import app.wallpaper2.AerialQuality
import app.wallpaper2.PlaybackStatusTracker
import kotlinx.coroutines.delay

suspend fun `frameTimeoutWatcher`(loader: ExoPlayer, watchdogFired: () -> Unit, allowWifiCellular: MutableState<Boolean>, autoStartOnCharge: MutableState<Boolean>, autoStartFormat: MutableState<Any?>, titleSections: List<*>, mainHandler: Context, firstFrameRendered: AerialQuality, effectiveAllowWifiCellular: MutableState<Any?>, holder: PlaybackStatusTracker, stuckCycles: MutableIntState, watchdogCrashCycles: MutableIntState, useTwilight: MutableState<Boolean>) {
      // Only the combination of allowWifiCellular true and autoStartOnCharge false ends the watch
      // before the wait.
      if (allowWifiCellular.value && !autoStartOnCharge.value) return
      // Give the first frame 8 seconds before moving on
      delay(8_000)
      // Cleared before branching, so the lower-quality retry, the watchdog and the skip all start
      // with the flag false.
      allowWifiCellular.value = false
      if (autoStartFormat.value == AerialQuality.Uhd) {
        val backend = "first_frame_timeout"
        retryWithLowerQuality(loader, titleSections, mainHandler, firstFrameRendered, autoStartFormat, effectiveAllowWifiCellular, holder, stuckCycles, backend, false)
        return
      }
      val url = loader.currentMediaItem
      DiagLog.log("no picture from ${url?.mediaId} after 8000 ms; next film")
      watchdogCrashCycles.intValue = watchdogCrashCycles.intValue + 1
      // Example, starting from 0 with useTwilight false: the first miss makes the counter 1 and
      // skips, and the second makes it 2 and fires the watchdog instead of skipping.
      if (!useTwilight.value && watchdogCrashCycles.intValue >= 2) {
        watchdogFired()
        return
      }
      skipToNext(loader, allowWifiCellular as MutableState<Any?>, stuckCycles)
}
