package app.wallpaper

import android.os.SystemClock
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

class FrameWatchdog(private val action: () -> Any?, private val kind: Int) {
  /**
   * Kind 0 returns false, kind 1 returns true, any other kind returns Unit.
   */
  suspend fun run(): Any = when (kind) {
    // Waits until the observed value holds.
    0 -> {
      // snapshotFlow re-reads the action whenever snapshot state it reads changes.
      snapshotFlow { action() }.first { it == true }
      false
    }
    // Waits until two minutes have passed since the reported uptime.
    1 -> {
      while (true) {
        // The action must return an uptime in ms; at 90_000 ms elapsed it waits 30_000 ms, then
        // checks again.
        val elapsed = SystemClock.uptimeMillis() - (action() as Number).toLong()
        if (elapsed >= 120_000L) break
        delay(120_000L - elapsed)
      }
      true
    }
    // Runs the action once after thirty seconds.
    else -> {
      delay(30_000L)
      action()
      Unit
    }
  }
}
