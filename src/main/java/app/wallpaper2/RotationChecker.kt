/*
 * Waits until the earliest rotation deadline in RotationScheduler.prefs that applies to the given
 * key, calls RotationScheduler.refresh, and repeats. Deadlines are read again on every pass, so a
 * refresh that moves them forward sets the next wait, and the loop returns once no positive
 * deadline applies.
 */
package app.wallpaper2

import android.util.Log
import kotlinx.coroutines.delay
import java.util.concurrent.CancellationException

class RotationChecker(val initialCheck: Boolean) {

    suspend fun run(key: String) {
        var shouldChange = initialCheck
        while (true) {
            val currentTime = System.currentTimeMillis()
            // Each trigger is null when its interval is zero or the key is not its target; the
            // bing target is whatever key is stored under bing_target.
            val bingTrigger = if (RotationScheduler.bingMinutes.intValue > 0 && key == RotationScheduler.prefs.getString("bing_target", null)) RotationScheduler.prefs.getLong("bing_next", 0L) else null
            val videoTrigger = if (RotationScheduler.videoMinutes.intValue > 0 && key == "aerial:live") RotationScheduler.prefs.getLong("video_next", 0L) else null
            val localVideoTrigger = if (RotationScheduler.localVideoMinutes.intValue > 0 && key.startsWith("video:")) RotationScheduler.prefs.getLong("local_video_next", 0L) else null

            val nextTrigger = listOfNotNull(bingTrigger, videoTrigger, localVideoTrigger).filter { it > 0L }.minOrNull() ?: return
            val remainingTime = (nextTrigger - currentTime).coerceAtLeast(0L)

            // An overdue trigger on the first pass refreshes at once
            if (!shouldChange || remainingTime > 0L) {
                // After the first pass an overdue deadline waits 30 seconds, so a deadline the
                // refresh does not advance is retried at that pace instead of in a busy loop; next
                // = now + 5000 waits 5000 ms.
                delay(remainingTime.takeIf { it > 0L } ?: 30_000L)
            }
            try {
                RotationScheduler.refresh(3)
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (error: Exception) {
                Log.w("OnlineRotation", "rotation check failed", error)
            }
            shouldChange = false
        }
    }
}
