/*
 * Runs one home-screen load on the view model. It marks loading, builds tiles concurrently and
 * loads apps under a one-second timeout. It then logs phase timings, applies the tiles when this
 * run is still the newest, and refreshes. A second timed pass covers flagged apps before the count
 * is stored and loading is cleared. A timeout in either pass clears loading and returns early, so
 * lastCount and the later steps are skipped.
 */
package app.home

import A0.r_2
import A3.e0_2
import android.os.Build
import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import launcher.LauncherAppsLoader
import callbacks.AppsCallback
import app.cec.DiagLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tiles.TileLoader

internal class HomeLoader(
    private val model: DisplayViewModel,
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val application = model.application()
        model.loading = true

        // Below API 26 the previous count is reused rather than queried on the IO dispatcher.
        val count = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            model.lastCount
        } else {
            withContext(Dispatchers.IO, CountQuery(model, application))
        }

        val loadStart = SystemClock.uptimeMillis()
        // Each run takes the next id, so a later check can tell whether another load started
        // meanwhile.
        val id = model.loadCounter + 1L
        model.loadCounter = id

        // Tiles are built on the Default dispatcher in parallel with the app load and are awaited
        // only after the timings are logged.
        val tiles = scope.async(Dispatchers.Default, block = e0_2(model, application, 21))
        // The apps callback is passed only until the model reports itself loaded.
        val callback = if (model.isLoaded()) null else AppsCallback(model, 9)
        // A null result ends the run here, leaving model.apps and loaded unchanged.
        val apps = ScheduledTimes.runWithTimeout(1000L, AppListLoader(application, callback)) ?: run {
            model.loading = false
            return
        }

        model.apps = apps

        // End times of the loader's wait, query and tile phases.
        val times = LauncherAppsLoader.times
        val waitTime = times[0]
        val queryTime = times[1]
        val tileTime = times[2]

        // Example: start 1000, wait 1050, queries 1300, tiles 1400, now 1450 logs 450 ms (wait 50,
        // queries 250, tiles 100, main 50).
        val now = SystemClock.uptimeMillis()
        DiagLog.log(
            "${model.apps.size} apps in ${now - loadStart} ms (wait ${waitTime - loadStart}, queries " +
                "${queryTime - waitTime}, tiles ${tileTime - queryTime}, main ${now - tileTime})"
        )

        val loadedTiles = tiles.await()
        if (loadedTiles != null) {
            // Only apply tiles from the newest load, or when nothing is shown yet.
            if (id == model.loadCounter || model.inputs().isEmpty()) {
                DisplayViewModel.applyTiles(model, loadedTiles)
            }
        }
        model.refresh()
        DisplayViewModel.updateHome(model)
        // On the first completed load only, later rescans are scheduled, provided the last
        // scheduled time has not yet passed.
        if (!model.isLoaded()) {
            val tileCount = model.pages().size
            val inputCount = model.inputs().size
            DiagLog.log("Home loaded: $tileCount tiles, $inputCount inputs, ${SystemClock.uptimeMillis() - loadStart} ms")
            if (SystemClock.elapsedRealtime() < ScheduledTimes.times.last()) {
                model.viewModelScope.launch(block = ScheduledAppLoader(model))
            }
        }

        model.loaded.value = true

        // Apps whose info.flag is set get a second pass through TileLoader, which replaces
        // model.apps.
        val pendingCount = model.apps.count { it.info.flag }
        if (pendingCount > 0) {
            val pendingStart = SystemClock.uptimeMillis()
            val updated = ScheduledTimes.runWithTimeout(1000L, TileLoader(application, 1)) ?: run {
                model.loading = false
                return
            }
            model.apps = updated
            model.refresh()
            DisplayViewModel.updateHome(model)
            val pendingTime = SystemClock.uptimeMillis() - pendingStart
            DiagLog.log("$pendingCount more tiles in $pendingTime ms")
        }

        // Stored only after both passes succeed, so the pre-API-26 path keeps the last good count.
        model.lastCount = count
        model.loading = false

        // A HashSet keeps each package name once, even when several entries share a package.
        val packages = HashSet<String>()
        for (app in model.apps) {
            packages.add(app.packageName)
        }

        model.viewModelScope.launch(block = r_2(packages, 15))
    }
}
