package island

import androidx.compose.runtime.withFrameNanos

/** After the next frame, runs [fallback] unless [condition] succeeds with true. */
suspend fun runFallbackAfterFrame(condition: () -> Boolean, fallback: () -> Boolean) {
    withFrameNanos { }
    // A throwing condition counts as failure, so the fallback still runs.
    val succeeded = runCatching { condition() }.getOrDefault(false)
    if (!succeeded) {
        // Fallback errors and its result are ignored.
        runCatching { fallback() }
    }
}

/** After the next frame, runs [first], or [second] when there is no [first]. */
suspend fun runAfterFrame(first: (() -> Boolean)?, second: () -> Boolean) {
    withFrameNanos { }
    val p = first ?: second
    runCatching { p() }
}
