/*
 * Runs a RotationChecker for each new selectedId; a changed id cancels the run still in progress.
 */
package app.wallpaper2

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest

suspend fun refreshJob(forceRefresh: Boolean) {
    snapshotFlow { AerialWallpaperState.selectedId }.collectLatest { key -> RotationChecker(forceRefresh).run(key) }
}
