package aerial.tiles

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Builds the tile of each launcher activity, in parallel and in the order of [launchers]. Packages in
 * [homes] are Home apps; packages in [placeholders] may get their stored plain tile. A tile that cannot
 * be built shows [defaultLabel] over the system's default activity icon.
 */
suspend fun buildAppEntries(
    launchers: Map<String, LauncherActivity>,
    homes: Set<String>,
    placeholders: Set<String>?,
    pm: PackageManager,
    systemCategories: HashMap<String, AppCategory>,
    defaultLabel: String,
    context: Context,
): Collection<AppEntry> = coroutineScope {
    launchers.map { (pkg, activity) ->
        async(Dispatchers.Default) {
            runCatching {
                AppRepository.buildEntry(pm, activity, systemCategories, pkg in homes, placeholders?.contains(pkg) == true)
            }.getOrElse {
                AppEntry(pkg, defaultLabel, ComponentName(pkg, activity.info.name), false, false,
                    Renderer.createArt(context.packageManager.defaultActivityIcon, null), null, null, null, activity.category)
            }
        }
    }.awaitAll()
}
