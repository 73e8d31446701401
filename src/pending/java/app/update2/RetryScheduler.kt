/*
 * Runs an update check on the main dispatcher and re-triggers rotation only for a caller whose
 * generation still matches the running scheduler.
 */
package app.update2

import app.update.UpdateChecker
import app.wallpaper2.RotationScheduler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RetryScheduler {

    /**
     * Suspends the caller until checkAndUpdate has run on the main dispatcher.
     */
    suspend fun checkCase(version: Int) {
        withContext(Dispatchers.Main) {
            UpdateChecker(version).checkAndUpdate()
        }
    }

    // Only retries while the scheduler is still on the same generation.
    suspend fun retryRotation(version: Int) {
        // Started and a nonzero minutes setting are also required; otherwise the call does
        // nothing.
        if (RotationScheduler.started && version == RotationScheduler.generation && RotationScheduler.config.getBingMinutes() != 0) {
            RotationScheduler.refresh(1)
        }
    }
}
