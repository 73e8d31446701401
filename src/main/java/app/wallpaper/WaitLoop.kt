package app.wallpaper

import android.os.SystemClock
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

private const val TIMEOUT_MS = 120_000L

private const val QuietPeriodMs = 30_000L

/** Suspends until [condition] becomes `true`, then returns `false`. */
private suspend fun waitForFlag(
    scope: CoroutineScope,
    condition: () -> Boolean
): Boolean {
    // Re-evaluated whenever snapshot state read by condition changes; completes at once if
    // condition is already true.
    snapshotFlow { condition() }.first { it }
    return false
}

/** Suspends until [TIMEOUT_MS] have passed since [startTimeMs], then returns `true`. */
suspend fun waitUntilTimeout(startTimeMs: () -> Long): Boolean {
    while (true) {
        // Uptime does not advance during deep sleep, so sleep time does not count toward the
        // timeout.
        val elapsed = SystemClock.uptimeMillis() - startTimeMs()
        if (elapsed >= TIMEOUT_MS) return true
        // The start time may have moved while waiting, so check again after the delay.
        delay(TIMEOUT_MS - elapsed)
    }
}

/** Waits [QuietPeriodMs], then runs [action]. */
private suspend fun pause(action: () -> Unit) {
    delay(QuietPeriodMs)
    action()
}
