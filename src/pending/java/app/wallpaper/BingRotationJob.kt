/*
 * Waits a backoff of one second per attempt, capped at five seconds, then acts only if the
 * observed state still matches what the job was created with. That means isRotating still holds
 * the same currentWallpaper object, the region equals AerialWallpaperState.currentRegion(), isIdle
 * is true, delay.i equals attempt and c()?.a equals name. When all of these hold, K() runs, and
 * o() also runs first on every third attempt.
 */
package app.wallpaper

import app.wallpaper2.AerialWallpaperState
import C.g0_2
import q3.r_2
import s1.D_2

internal class BingRotationJob(
    private val attempt: Int,
    private val currentWallpaper: D_2,
    private val delay: r_2,
    private val name: String?,
    private val isRotating: g0_2,
    private val currentRegion: g0_2,
    private val isIdle: g0_2,
) {
    suspend fun invoke() {
        val ms = attempt * 1000L
        // For example, attempt 0 waits nothing, attempt 2 waits 2000 ms, and attempt 7 would wait
        // 7000 ms but is capped at 5000.
        kotlinx.coroutines.delay(if (ms > 5_000L) 5_000L else ms)
        // Identity comparison, so an equal but different object does not pass.
        if (isRotating.getValue() === currentWallpaper) {
            val region = currentRegion.getValue() as String?
            if (region == AerialWallpaperState.currentRegion() && isIdle.getValue() as Boolean && delay.i == attempt) {
                val ticket = currentWallpaper.c()
                if (ticket?.a == name) {
                    val snapshotRotationIndex = currentWallpaper.d()
                    val currentWallpaperId = currentWallpaper.c()?.a
                    // Holds on attempts 3, 6, 9 and so on when d() is above 1; a null name skips
                    // o() even though it passed the check above.
                    if (attempt > 0 && attempt % 3 == 0 && snapshotRotationIndex > 1 && name != null && name == currentWallpaperId) {
                        currentWallpaper.o()
                    }
                    currentWallpaper.K()
                }
            }
        }
    }
}
