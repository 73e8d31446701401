/*
 * Loads the app list for a SourcesViewModel, publishes it through recomputeState and
 * reloadSources, and logs timings to DiagLog. isDirty stays true until every scan succeeds, so a
 * failed scan returns early and leaves it set. Late-boot rescans and the IconSync job are launched
 * in viewModelScope, so they outlive the calling scope.
 */
package app.launcher

import aerial.tiles.HomeAppsLoader
import androidx.lifecycle.viewModelScope
import app.halo.ui.ActionHandler
import app.coroutines.BackgroundTask as IconSync
import app.halo.ui.BackgroundTask as IconsChanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.homeLoader(viewModel: SourcesViewModel) {
    val app = viewModel.getApp()
    viewModel.isDirty = true

    // Below API 26 the cached count is reused; otherwise the tiles are counted on the IO
    // dispatcher. The count is stored back only at the end.
    val tileCount = if (android.os.Build.VERSION.SDK_INT < 26) {
        viewModel.tileCount
    } else {
        withContext(Dispatchers.IO) { viewModel.countTiles(app) }
    }

    val startTime = android.os.SystemClock.uptimeMillis()
    viewModel.refreshThrottled(30_000)

    // No handler while a load is already under way.
    val handler = if (viewModel.isLoading()) null
    else ActionHandler(viewModel, 10) as (Set<String>) -> Set<String>?

    val items = scanWithRetry(1000L) {
        // If both attempts fail, the function returns here with nothing stored.
        withContext(Dispatchers.Default) { HomeAppsLoader(app, handler).load() } }
        ?: return

    viewModel.items = items
    val (tScan, tQueries, tTiles) = aerial.tiles.AppRepository.tileTimestamps
    val tEnd = android.os.SystemClock.uptimeMillis()
    // Each phase is the gap between consecutive timestamps: with startTime 1000, tScan 1200 and
    // tQueries 1350, the log shows wait 200 and queries 150.
    aerial.sources.DiagLog.log("${items.size} apps in ${tEnd - startTime} ms " +
        "(wait ${tScan - startTime}, queries ${tQueries - tScan}, " +
        "tiles ${tTiles - tQueries}, main ${tEnd - tTiles})")
    viewModel.recomputeState()
    viewModel.reloadSources()
    if (!viewModel.isLoading()) {
        val tileCount = viewModel.getVisibleSources().size
        val inputCount = viewModel.getSourcesList().size
        val elapsed = android.os.SystemClock.uptimeMillis() - startTime

        aerial.sources.DiagLog.log("Home loaded: $tileCount tiles, $inputCount inputs, $elapsed ms")

        // Re-scan at each boot-time deadline still ahead, in case apps turn up late in the boot.
        if (android.os.SystemClock.elapsedRealtime() < refreshDelays.last()) {
            viewModel.viewModelScope.launch {
                for (Δ in refreshDelays) {
                    // Deadlines already past are skipped. At 90 s since boot, the 60 s entry gives
                    // -30 000 and is skipped, and the 180 s entry waits 90 000 ms.
                    val wait = Δ - android.os.SystemClock.elapsedRealtime()
                    if (wait <= 0) continue
                    delay(wait)
                    val refreshed = scanWithRetry(1000L) {
                        HomeAppsLoader(viewModel.getApp(), null).load() } ?: continue
                    val prevPkgs = viewModel.items.map { it.packageName }.toSet()
                    val newPkgs = refreshed.map { it.packageName }.toSet()
                    // Sets ignore order, so a rescan that only reorders apps changes nothing. The
                    // logged number is a size difference and can be zero or negative.
                    if (newPkgs != prevPkgs) {
                        aerial.sources.DiagLog.log("${refreshed.size - viewModel.items.size} more apps " +
                            "a while into the boot")
                        viewModel.items = refreshed
                        viewModel.recomputeState()
                    }
                }
            }
        }
    }

    viewModel.loadingState.value = true

    // Items with animated art get a second scan.
    val items2 = viewModel.items
    val artCount = items2.count { it.art.animated }
    if (artCount > 0) {
        val t = android.os.SystemClock.uptimeMillis()
        val items2b = scanWithRetry(1000L) { HomeAppsLoader(app, null).load() }
            ?: return
        viewModel.items = items2b
        viewModel.recomputeState()
        viewModel.reloadSources()
        val tArt = android.os.SystemClock.uptimeMillis() - t
        aerial.sources.DiagLog.log("$artCount more tiles in $tArt ms")
    }

    // This is the count from the start of the function, not the visible-source count that shadows
    // it inside the block above.
    viewModel.tileCount = tileCount
    viewModel.isDirty = false

    val items3 = viewModel.items.mapTo(HashSet()) { it.packageName }
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        // The library's index and pictures; when they changed, the tiles are drawn again.
        if (IconSync<Unit>(19, items3, null).run(this) == true) {
            // The cast lets IconsChanged(5) run as the block on Main, only when IconSync returns
            // true.
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.Main, IconsChanged(5) as suspend CoroutineScope.() -> Any?)
        } }
}
