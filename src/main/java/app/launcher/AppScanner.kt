@file:JvmName("AppScanner")

package app.launcher

import app.launcher.KidsPage as DerivedStateRecord
import app.launcher.UnlockedState.INSTANCE as ScreenIdle
import kotlinx.coroutines.delay

// Times since boot, in ms, at which home re-scans for apps that turn up late in the boot.
val refreshDelays = listOf(60_000L, 180_000L)

// Whether this screen is one of the retryable kinds; a PinPage defers to the screen it cancels to.
val ViewModelState.isRetryable: Boolean get() = when (this) {
    is SettingsPage, is FlagPage, is SupportPage, is DerivedStateRecord, ScreenIdle -> true
    is PinPage -> cancelTo.isRetryable
    else -> false
}

// Runs block, and once more after delayMs if it throws; null if both attempts failed.
suspend fun <T> scanWithRetry(delayMs: Long, block: suspend () -> T): T? {
    // Two attempts in all.
    repeat(2) { attempt ->
        try {
            // The inline repeat lets this return leave scanWithRetry directly.
            return block()
        } catch (e: kotlinx.coroutines.CancellationException) {
            // Cancellation is passed on, not retried.
            throw e
        } catch (e: Exception) {
            aerial.sources.DiagLog.log("app scan failed " +
                "(attempt ${attempt + 1}): ${e.javaClass.simpleName}")
            // Only the first failure waits; the second falls through to null at once.
            if (attempt == 0) delay(delayMs)
        }
    }
    return null
}
