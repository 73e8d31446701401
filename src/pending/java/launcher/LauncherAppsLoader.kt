package launcher

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import app.orchard.tv.R
import app.orchard.tv.guard.HomeGuardService
import app.cec.AccessibilityCheckHandler
import app.update.SystemHelper
import app.wallpaper.SaverLoadCoroutine
import app.wallpaper2.KeyedComparator
import kotlinx.coroutines.CoroutineScope
import java.io.File

internal suspend fun CoroutineScope.loadLaunchers(
    context: Context,
    keyFilter: ((Set<String>) -> Set<String>?)?,
): List<ItemEntry> {
    val t0 = SystemClock.uptimeMillis()

    LauncherCache.attach(context)
    LauncherCache.prepare()

    // Make sure the tile cache directory exists.
    if (HomeRetryTask.cacheDir == null) {
        HomeRetryTask.cacheDir = File(context.cacheDir, "tiles").apply { mkdirs() }
    }

    val pm = context.packageManager

    val labelSettings: String = context.getString(R.string.label_settings3)

    // Detect Skyworth firmware by probing for its system packages.
    val hasSkyworth = listOf("com.skyworth.officehomepage", "com.tianci.movieplatform")
        .any { try { pm.getPackageInfo(it, 0); true } catch (_: Throwable) { false } }

    // Build the ranked list of candidate home/launcher activities.
    val homeComponent = SystemHelper.findHomepageComponent(context)
    val launcherPkgRank = listOfNotNull(homeComponent?.packageName) + AdbController.extraExcludes
    val guardMapping = HomeGuardService.runningService?.launcherPackages
    val scanned = mutableListOf<ActivityInfo>()
    if (guardMapping != null) {
        // Use the guard service's cached launcher mapping: the first usable activity per package.
        for ((pkg, classes) in guardMapping) {
            for (cls in classes) {
                val fallback = try { pm.getActivityInfo(ComponentName(pkg, cls), 0) } catch (_: Throwable) { null }
                // Only the first exported, enabled class of an enabled app is taken per package.
                // Lookup failures count as unusable.
                if (fallback != null && fallback.exported && fallback.isEnabled && fallback.applicationInfo.enabled) {
                    scanned += fallback
                    break
                }
            }
        }
    } else {
        // Query the system PackageManager for HOME activities directly.
        val resolved = pm.queryIntentActivities(
            Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME"), 0
        ).filter { it.priority >= 0 && it.activityInfo.exported }
        // Activities with negative priority or that are not exported are skipped as home
        // candidates.
        scanned += resolved.map { it.activityInfo }
    }

    // Filter out com.example.android.home on Skyworth firmware.
    val launcherActivities = scanned.filterNot { hasSkyworth && it.packageName == "com.example.android.home" }
        .sortedWith(KeyedComparator(3, launcherPkgRank))

    // The flag tells whether the activity came from the TV/leanback launcher category.
    val entriesAcc = LinkedHashMap<String, Pair<ActivityInfo, Boolean>>()

    // 1) TV/leanback launchers — highest priority.
    for (ri in pm.queryIntentActivities(
        Intent("android.intent.action.MAIN").addCategory("android.intent.category.LEANBACK_LAUNCHER"), 0
    )) {
        val ai = ri.activityInfo
        // putIfAbsent keeps the first source per package, so the pass order sets priority. A
        // package gets the leanback flag true only when its leanback activity is seen first.
        entriesAcc.putIfAbsent(ai.packageName, ai to true)
    }

    // 2) All regular LAUNCHER activities.
    for (ri in pm.queryIntentActivities(
        Intent("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER"), 0
    )) {
        val ai = ri.activityInfo
        entriesAcc.putIfAbsent(ai.packageName, ai to false)
    }

    // 3) App-store launcher category.
    for (ri in pm.queryIntentActivities(
        Intent("android.intent.action.MAIN").addCategory("android.intent.category.APPSTORE_LAUNCHER"), 0
    )) {
        val ai = ri.activityInfo
        entriesAcc.putIfAbsent(ai.packageName, ai to false)
    }

    // 4) Validate known components against PackageManager.
    for (componentName in AdbController.knownComponents) {
        val ai = try { pm.getActivityInfo(componentName, 0) } catch (_: Throwable) { null }
        if (ai == null) continue
        if (!ai.exported || !ai.isEnabled || !ai.applicationInfo.enabled) continue
        entriesAcc.putIfAbsent(ai.packageName, ai to false)
    }

    // Append ranked launcher activities that were not already in the list;
    // on Skyworth firmware only the first one is added.
    val existingPkgs = HashSet<String>()
    for (ai in launcherActivities) {
        if (hasSkyworth && existingPkgs.isNotEmpty()) continue
        // Only packages newly added here are recorded, so on Skyworth the loop stops after the
        // first ranked launcher that was not already listed. A launcher already present from an
        // earlier pass adds nothing and does not stop the loop.
        if (entriesAcc.putIfAbsent(ai.packageName, ai to false) == null) existingPkgs.add(ai.packageName)
    }

    // Always exclude com.example.android.home on Skyworth firmware.
    if (hasSkyworth) entriesAcc.remove("com.example.android.home")
    // Exclude its own package.
    entriesAcc.remove(context.packageName)

    // Map packages to tile kinds by their launcher categories.
    val typeMap = HashMap<String, TileKind>()
    for ((category, tileKind) in AdbController.categoryFilters) {
        val activities = pm.queryIntentActivities(Intent("android.intent.action.MAIN").addCategory(category), 0)
        for (ri in activities) {
            // The first category in categoryFilters order that lists a package decides its tile
            // kind.
            typeMap.putIfAbsent(ri.activityInfo.packageName, tileKind)
        }
    }
    val settingsResolved = pm.resolveActivity(Intent("android.settings.SETTINGS"), 0)
    // The settings app is marked as Settings only if no category filter already typed it.
    if (settingsResolved != null) typeMap.putIfAbsent(settingsResolved.activityInfo.packageName, TileKind.Settings)

    val t1 = SystemClock.uptimeMillis()

    // Apply the optional key filter to narrow which entries to resolve.
    val resolveKeys = keyFilter?.invoke(entriesAcc.keys)?.takeIf { it.isNotEmpty() }

    // Resolve the collected entries.
    val loaded = SaverLoadCoroutine(entriesAcc, existingPkgs, resolveKeys, pm, typeMap, labelSettings, context).runSaverLoad()

    // Inject the kid-mode shortcut entry.
    val kidsIntent = Intent("android.intent.action.ENTER_KIDS_MODE")
        .setPackage("com.mitv.tvhome")
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // Any failure or a non-exported activity yields null, and no kids item is added.
    val kidsActivity = runCatching { pm.resolveActivity(kidsIntent, 0)?.activityInfo }.getOrNull()
        ?.takeIf { it.exported }

    // Build the kids-mode shortcut item.
    val kidsItems = kidsActivity?.let { ai ->
        val label = context.getString(R.string.label_kids)
        val component = ComponentName(ai.packageName, ai.name)
        // Prefer a stored bitmap, fall back to the default icon of the tile kind.
        val bitmap: Bitmap? = IconBitmapCache.load("shortcut:kids")
        val icon = bitmap?.let {
            // If wrapping the stored bitmap fails, the default Kids icon is used.
            runCatching { IconFactory.fromDrawable(BitmapDrawable(Resources.getSystem(), it)) }.getOrNull()
        } ?: IconFactory.forKind(TileKind.Kids)
        listOf(ItemEntry(
            key = "shortcut:kids",
            label = label,
            component = component,
            settings = false,
            app = false,
            icon = icon,
            intent = kidsIntent,
        ))
    } ?: emptyList()

    val entries = loaded + kidsItems

    // Packages that can act as home launchers.
    val homeKeys = HashSet<String>()
    for (ai in launcherActivities) {
        homeKeys.add(ai.packageName)
    }
    // If the HOME query throws, homeKeys holds only the ranked launcher packages.
    val homeActivities = try {
        pm.queryIntentActivities(Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME"), 0)
    } catch (_: Throwable) { emptyList<ResolveInfo>() }
    for (ri in homeActivities) {
        homeKeys.add(ri.activityInfo.packageName)
    }

    // Build the cache: a pair of (<is settings tile>, <is home launcher>) per entry.
    val tileMap = entries.associateBy({ it.key }) { entry ->
        val wm = AccessibilityCheckHandler.exemptPackages.contains(entry.key)
        // A tile counts as settings if any one of the three sources says so.
        val settingsType = wm || AdbController.stateByPackage[entry.key] == TileKind.Settings || typeMap[entry.key] == TileKind.Settings
        val isHome = entry.key in homeKeys
        settingsType to isHome
    }
    AdbController.resultCache = tileMap

    val t2 = SystemClock.uptimeMillis()
    // t0 is the start, t1 is the end of collection, and t2 is after resolving and building the
    // cache.
    AdbController.timings = longArrayOf(t0, t1, t2)

    // Remember the last loaded entries.
    AdbController.lastItems = entries

    // Prune cached data of packages that are no longer listed.
    run {
        val keys = HashSet<String>()
        for (entry in entries) {
            keys.add(entry.key)
        }
        // The index is locked while stale keys are dropped. The kids shortcut key is kept because
        // it is in entries.
        synchronized(AdbController.cacheIndex) { AdbController.cacheIndex.keys.retainAll(keys) }
        if (HomeRetryTask.cacheDir != null) {
            // Pruning of cached tile data runs on the executor, outside this coroutine.
            HomeRetryTask.executor.execute(GuardWindowRebinder(0, keys))
        }
    }

    return entries
}
