/*
 * At each time in ScheduledTimes.times still ahead, it waits and reloads the launcher apps without
 * a callback. It replaces the model's apps and refreshes only when the set of package names has
 * changed.
 */
package app.home

import android.os.SystemClock
import launcher.LauncherAppsLoader
import app.cec.DiagLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ScheduledAppLoader(
    private val model: DisplayViewModel,
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        for (time in ScheduledTimes.times) {
            val delayMs = time - SystemClock.elapsedRealtime()
            // Times already passed on the elapsedRealtime clock are skipped without loading.
            if (delayMs <= 0L) continue

            delay(delayMs)
            val app = model.application()
            val apps = LauncherAppsLoader.load(app, null)
            val oldPackages = model.apps.map { it.packageName }.toSet()
            val newPackages = apps.map { it.packageName }.toSet()
            // Only the package sets are compared, so reordering or duplicate entries alone trigger
            // nothing.
            if (oldPackages != newPackages) {
                // Example: 40 old entries and 43 new ones log "3 more apps".
                val delta = apps.size - model.apps.size
                DiagLog.log("$delta more apps a while into the boot")
                model.apps = apps
                model.refresh()
            }
        }
    }
}
