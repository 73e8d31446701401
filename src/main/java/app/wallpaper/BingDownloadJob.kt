/*
 * Downloads a Bing photo on the IO dispatcher and, if the run that started it is still current,
 * saves the photo as the wallpaper and records the next rotation time in preferences. A ticket
 * from AerialWallpaperState guards the run: without one the status goes to Idle and nothing is
 * fetched, and once issued it is released in the finally block on every path. After the fetch, the
 * generation, a nonzero bingMinutes and the selected source id must all still match before
 * anything is applied. A missing photo or a failed save sets Failed and moves bing_next five
 * minutes ahead.
 */
package app.wallpaper

import app.wallpaper2.AerialWallpaperState
import app.wallpaper2.RotationScheduler as BingRotation
import app.wallpaper2.LoadState as BingStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

internal class BingDownloadJob(
    private val generation: Int,
    private val sourceId: String?,
    private val market: String,
    private val resolution: String,
) {
    suspend fun invoke() {
        val session = AerialWallpaperState.issueTicket(false)
        if (session == null) {
            BingRotation.setStatus(BingStatus.Idle)
            return
        }
        try {
            // The triple holds the image bytes, a second string passed to saveBing, and a value
            // stored as bing_last_date; the lambda lets the fetch call ensureActive, which throws
            // once this coroutine is cancelled.
            val result: Triple<ByteArray, String, String>? = withContext(Dispatchers.IO) {
                BingRotation.fetchPhoto(market, resolution, AerialWallpaperState.currentUhd()) { ensureActive() }
            }
            // If any of these differ, the result belongs to a stale run and is discarded without
            // saving.
            if (generation == BingRotation.generation && BingRotation.bingMinutes.intValue != 0 &&
                AerialWallpaperState.selectedId == sourceId
            ) {
                if (result != null) {
                    val applied = AerialWallpaperState.saveBing(
                        result.first,
                        result.second,
                        session,
                        @Suppress("UNCHECKED_CAST") (ActionDispatcher(generation, 18) as () -> Boolean)
                    )
                    if (applied) {
                        val editor = BingRotation.prefs.edit()
                        editor.putString("bing_target", "photo:bingrotation")
                        editor.putString("bing_last_date", result.third)
                        // The next time is computed from the current minutes setting, not from the
                        // value this run started with.
                        editor.putLong("bing_next", BingRotation.computeNextTime(BingRotation.bingMinutes.intValue))
                        editor.apply()
                        BingRotation.setStatus(BingStatus.Started)
                        return
                    }
                }
                // Conditions are checked again, since they may have changed while applying.
                if (generation == BingRotation.generation && BingRotation.bingMinutes.intValue != 0 &&
                    AerialWallpaperState.selectedId == sourceId
                ) {
                    BingRotation.setStatus(BingStatus.Failed)
                    val editor = BingRotation.prefs.edit()
                    // 300000 ms is five minutes from now.
                    editor.putLong("bing_next", System.currentTimeMillis() + 300000L)
                    editor.apply()
                }
                return
            }
            // Only the matching generation resets the status, so a newer run's status is left
            // alone.
            if (generation == BingRotation.generation) {
                BingRotation.setStatus(BingStatus.Idle)
            }
        } finally {
            AerialWallpaperState.releaseTicket(session)
        }
    }
}
