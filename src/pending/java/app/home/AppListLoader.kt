/*
 * Delegates to LauncherAppsLoader.load with the stored application and optional callback, as a
 * no-argument suspend function value.
 */
package app.home

import android.app.Application
import apps.AppEntry
import launcher.LauncherAppsLoader

class AppListLoader(
    private val application: Application,
    private val callback: (suspend () -> Unit)?,
) : suspend () -> List<AppEntry> {

    override suspend fun invoke(): List<AppEntry> {
        return LauncherAppsLoader.load(application, callback)
    }
}
