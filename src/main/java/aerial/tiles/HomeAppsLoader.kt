/*
 * Builds the list of launchable app tiles for a TV home screen by asking PackageManager for
 * launcher, vendor and HOME activities, then adding system activities that qualify through ranked
 * intent categories. Launchers are gathered into one insertion-ordered map keyed by package, so
 * the first source to claim a package keeps its activity and its position. The map goes to
 * buildAppEntries, and a kids-mode shortcut is added at the end. The result and per-package flags,
 * timings and a trimmed tile cache are written to shared state on EffectsMode.
 */
package aerial.tiles

import aerial.sources.InputSourceHelper
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import app.orchard.tv.guard.HomeGuardService
import app.util.getHomepageComponent
import aerial.tiles.AppCategory as UserGroup
import aerial.tiles.AppRepository as EffectsMode
import aerial.tiles.Renderer as TileIcons
import app.wallpaper2.CompositeComparator
import kotlinx.coroutines.coroutineScope
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

/**
 * Loads the home app tiles; packageFilter, when given, gets every collected launcher package and
 * may return the set passed on as hidden packages.
 */
class HomeAppsLoader(
    private val context: Context,
    private val packageFilter: ((Set<String>) -> Set<String>?)?
) {

    /**
     * Each call re-queries PackageManager from scratch and replaces EffectsMode.entries, appFlags
     * and tileTimestamps; suspends only while buildAppEntries runs.
     */
    suspend fun load(): List<AppEntry> {
        // Start time, stored as the first of the three tileTimestamps.
        val t0 = SystemClock.uptimeMillis()
        IconLibrary.init(context)
        IconLibrary.loadIndex()
        // TileCache.dir is set once and kept for later calls; the CacheTask at the end is only
        // queued while it is non-null.
        if (TileCache.dir == null) {
            val tilesDir = File(context.cacheDir, "tiles")
            tilesDir.mkdirs()
            TileCache.dir = tilesDir
        }
        val pm = context.packageManager
        val defaultLabel = context.getString(2131493751)
        val packageName = context.packageName
        // Keyed by package name, in insertion order; putIfAbsent keeps the first activity and
        // category found for a package.
        val orderedLaunchers = LinkedHashMap<String, LauncherActivity>()

        // Category order matters: a package with both a LEANBACK_LAUNCHER and a LAUNCHER activity
        // keeps the leanback one.
        for (category in listOf(
            "android.intent.category.LEANBACK_LAUNCHER",
            "android.intent.category.LAUNCHER",
            "android.intent.category.APPSTORE_LAUNCHER"
        )) {
            val q = Intent("android.intent.action.MAIN").addCategory(category)
            val results = pm.queryIntentActivities(q, 0)
            for (resolveInfo in results) {
                val ai = resolveInfo.activityInfo
                orderedLaunchers.putIfAbsent(
                    ai.packageName,
                    LauncherActivity(ai, category)
                )
            }
        }
        // ---- Extra launcher components, used only when exported and enabled ----
        for (className in EffectsMode.vendorComponents as List<ComponentName>) {
            // getActivityInfo throws for an unknown component; runCatching turns that into null so
            // the component is skipped.
            val activityInfo = runCatching { pm.getActivityInfo(className, 0) }.getOrNull()
            if (activityInfo != null && activityInfo.exported && activityInfo.isEnabled) {
                orderedLaunchers.putIfAbsent(
                    activityInfo.packageName,
                    LauncherActivity(activityInfo, null)
                )
            }
        }
        // ---- Skyworth home packages ----
        val defaultSelectedLauncherPackages = HashSet<String>()

        val skyworthPackages =
            listOf("com.skyworth.officehomepage", "com.tianci.movieplatform")
        // True as soon as any one of the listed packages is installed.
        var isSkyworthDevice = false
        if (skyworthPackages.isNotEmpty()) {
            for (packageName in skyworthPackages) {
                val packageInfo = runCatching { pm.getPackageInfo(packageName, 0) }.getOrNull()
                if (packageInfo != null) {
                    isSkyworthDevice = true
                    break
                }
            }
        }
        val skyworthDefaultHome = getHomepageComponent(context)
        // Homepage component's package first (if any), then the skipped packages, passed as the
        // ordering input for CompositeComparator.
        val homeActivities = listOfNotNull(skyworthDefaultHome?.packageName) + EffectsMode.skippedPackages as List<String>

        val trustedHomesByPkg =
            HomeGuardService.instance?.launcherActivities

        // The guard service's map is used when its instance exists; otherwise HOME activities come
        // from PackageManager.
        val homeActivityList: List<ActivityInfo> = if (trustedHomesByPkg != null) {
            // HOME components known to the guard service: the first usable one of each package.
            val trustedHomes = ArrayList<ActivityInfo>()
            for ((pkg, classNames) in trustedHomesByPkg) {
                for (className in classNames) {
                    // Missing or unreadable components are skipped and the next class name of the
                    // same package is tried.
                    val ai = runCatching {
                        pm.getActivityInfo(
                            ComponentName(pkg, className),
                            0
                        )
                    }.getOrNull() ?: continue
                    if (!ai.exported || !ai.isEnabled || !ai.applicationInfo.enabled) continue
                    trustedHomes.add(ai)
                    // Only the first usable class of each package is kept.
                    break
                }
            }
            trustedHomes
        } else {
            // Fallback: PackageManager-resolved HOME activities that are exported and have a non-negative priority.
            val queried = pm.queryIntentActivities(
                Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME"),
                0
            )
            queried.filter {
                it.priority >= 0
                        && it.activityInfo.exported
            }.map { it.activityInfo }
        }
        // On a Skyworth device the example home package is dropped before sorting.
        val sortedHomeActivities = homeActivityList
            .filter { !isSkyworthDevice || it.packageName != "com.example.android.home" }
            .sortedWith(CompositeComparator(3, homeActivities))
        for (homeActivity in sortedHomeActivities) {
            // On a Skyworth device only the first HOME package newly added to the map is taken;
            // after it, later HOME activities are skipped.
            if (isSkyworthDevice && defaultSelectedLauncherPackages.isNotEmpty()) continue
            // A package already present from the launcher queries keeps its entry and is not
            // marked as default-selected.
            if (orderedLaunchers.putIfAbsent(
                    homeActivity.packageName,
                    LauncherActivity(
                        homeActivity,
                        "android.intent.category.LAUNCHER"
                    )
                ) != null
            ) continue
            // Only packages whose HOME activity was actually inserted here are recorded as
            // default-selected.
            defaultSelectedLauncherPackages.add(homeActivity.packageName)
        }
        if (isSkyworthDevice) {
            orderedLaunchers.remove("com.example.android.home")
        }
        // The app's own package never appears as a tile.
        orderedLaunchers.remove(packageName)
        // ---- Packages that provide a HOME activity ----
        val homeRelatedPackages = HashSet<String>()
        for (homeActivity in sortedHomeActivities) {
            homeRelatedPackages.add(homeActivity.packageName)
        }
        // A second, unfiltered HOME query, so packages dropped above (negative priority, not
        // exported, or the Skyworth-excluded one) still count as home-related.
        val homeResolveInfos: List<ResolveInfo> = runCatching {
            pm.queryIntentActivities(
                Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME"),
                0
            )
        }.getOrElse { emptyList() }
        for (homeResolve in homeResolveInfos) {
            homeRelatedPackages.add(homeResolve.activityInfo.packageName)
        }
        // Live key view of orderedLaunchers; no keys change until after the candidate loop, so it
        // reflects the launchers collected so far.
        val selectedEntryPointsByPackage = orderedLaunchers.keys

        val knownUserApps = (EffectsMode.packageCategories as Map<String, UserGroup>).keys

        // 64 = GET_RESOLVED_FILTER, so every result carries its intent filter.
        val appStoreResolveInfos: List<ResolveInfo> = runCatching {
            pm.queryIntentActivities(
                Intent("android.intent.action.MAIN"),
                64
            )
        }.getOrDefault(emptyList())

        val perPackageCandidates = LinkedHashMap<String, ArrayList<Candidate>>()
        // Scans every MAIN activity for system packages that have no launcher entry yet,
        // collecting ranked candidates per package; a lower rank is preferred.
        mainLoop@ for (resolveInfo in appStoreResolveInfos) {
            val activityInfo =
                resolveInfo.activityInfo ?: continue
            val pkg = activityInfo.packageName
            // Packages that already have a launcher entry or that provide a HOME activity are
            // never reconsidered here.
            if (pkg == packageName || pkg in selectedEntryPointsByPackage || pkg in homeRelatedPackages) continue
            if (!activityInfo.exported || !activityInfo.isEnabled) continue
            val ai =
                activityInfo.applicationInfo ?: continue
            // Only system or updated system apps.
            if (ai.flags and 129 == 0) continue
            val requiredPerm = activityInfo.permission
            if (requiredPerm != null && requiredPerm.isNotEmpty()) {
                // Activities guarded by a permission this app does not hold (result not
                // PERMISSION_GRANTED) are skipped.
                if (pm.checkPermission(requiredPerm, packageName) != 0) continue
            }
            // The short class name, e.g. "com.foo.tv.MainActivity" gives "MainActivity"; a name
            // with no dot is kept whole.
            val classSuffix = activityInfo.name.substringAfterLast('.')
            if (LauncherFilters.systemPackageFilter.containsMatchIn(pkg)) continue
            if (LauncherFilters.systemPackageFilter.containsMatchIn(classSuffix)) continue
            // Without a resolved filter the categories are unknown, so the activity is skipped.
            val intentFilter = resolveInfo.filter ?: continue
            val categories: List<String> =
                intentFilter.categoriesIterator()?.asSequence()?.toList() ?: emptyList()
            if (categories.isNotEmpty()) {
                for (cat in categories) {
                    // Any HOME-like category rejects the whole activity, e.g.
                    // "com.vendor.category.HOME" matches the ".HOME" test.
                    if (cat == "android.intent.category.HOME" || cat.endsWith("_HOME")) continue@mainLoop
                    if (cat.endsWith(".HOME")) continue@mainLoop
                }
            }
            // First category, other than the two standard launcher categories, that matches
            // launcherSuffix; it gives rank 1.
            var appStoreLauncherCategory: String? = null
            for (cat in categories) {
                if (cat == "android.intent.category.LAUNCHER") continue
                if (cat == "android.intent.category.LEANBACK_LAUNCHER") continue
                if (LauncherFilters.launcherSuffix.containsMatchIn(cat)) {
                    appStoreLauncherCategory = cat
                    break
                }
            }
            // First category found in appCategories; it gives rank 2.
            var selectedLauncherCategory: String? = null
            for (cat in categories) {
                if (cat in LauncherFilters.appCategories) {
                    selectedLauncherCategory = cat
                    break
                }
            }
            // A label resource, or a non-blank literal label, counts as a display name.
            val appHasDisplayName = if (ai.labelRes != 0) {
                true
            } else {
                val nonLocalized = ai.nonLocalizedLabel
                nonLocalized != null && !nonLocalized.isBlank()
            }
            val resolvedCategory: String?
            val candidateRank: Int
            // Ranks: INFO is 0, launcher-suffix category is 1, listed app category is 2, and an
            // activity with only DEFAULT or no categories is 3.
            when {
                "android.intent.category.INFO" in categories -> {
                    resolvedCategory = "android.intent.category.INFO"
                    candidateRank = 0
                }

                appStoreLauncherCategory != null -> {
                    resolvedCategory = appStoreLauncherCategory
                    candidateRank = 1
                }

                selectedLauncherCategory != null -> {
                    resolvedCategory = selectedLauncherCategory
                    candidateRank = 2
                }

                else -> {
                    // Only activities with no category besides DEFAULT are considered here.
                    val category = categories.firstOrNull { it != "android.intent.category.DEFAULT" }
                    // Any category besides DEFAULT at this point means none of the ranked rules
                    // matched, so the activity is dropped.
                    if (category != null) continue@mainLoop
                    // Packages missing from packageCategories need a display name, an icon and a
                    // class name matching launcherActivityPattern to reach rank 3.
                    if (!knownUserApps.contains(pkg)) {
                        val trustBrandLogoFallback =
                            appHasDisplayName && ai.icon != 0 && LauncherFilters.launcherActivityPattern.containsMatchIn(classSuffix)
                        if (!trustBrandLogoFallback) continue@mainLoop
                    }
                    resolvedCategory = null
                    candidateRank = 3
                }
            }

            val entry = LauncherActivity(
                activityInfo,
                resolvedCategory
            )
            val candidates =
                perPackageCandidates.getOrPut(pkg) { ArrayList() }
            val rank = candidateRank
            // getOrPut ensures every list in perPackageCandidates has at least one candidate, so
            // index 0 below is always present.
            candidates.add(Candidate(entry, rank))
        }

        val resolvedLauncherEntries = ArrayList<LauncherActivity>()
        for (candidateList in perPackageCandidates.values) {
            var bestCandidate = candidateList[0]

            // Strict comparison keeps the earliest candidate on ties; ranks [3, 2, 2] pick the
            // first rank-2 entry.
            for (candidate in candidateList) {
                if (bestCandidate.rank > candidate.rank) {
                    bestCandidate = candidate
                }
            }
            // Rank 3 is only trusted when all candidates of the package share one activity class.
            val selected: LauncherActivity? = if (bestCandidate.rank == 3) {
                val classNames = candidateList.map { it.entry.info.name }
                if (classNames.toSet().size != 1) null else bestCandidate.entry
            } else {
                bestCandidate.entry
            }
            if (selected != null) {
                resolvedLauncherEntries.add(selected)
            }
        }
        // These packages were not in the map before, so each entry is appended after the existing
        // launchers.
        for (entry in resolvedLauncherEntries) {
            orderedLaunchers[entry.info.packageName] = entry
        }
        // Maps packages to a category kind; the first spec in intentCategories that resolves a
        // package wins.
        val captiveCategoryKindByPackage = HashMap<String, UserGroup>()
        for (spec in EffectsMode.intentCategories as List<Pair<String, UserGroup>>) {
            val category = spec.first
            val kindForCategory = spec.second
            val intent = Intent("android.intent.action.MAIN")
                .addCategory(category)
            val resolved = pm.queryIntentActivities(intent, 0)
            for (ri in resolved) {
                captiveCategoryKindByPackage.putIfAbsent(
                    ri.activityInfo.packageName,
                    kindForCategory
                )
            }
        }
        // The system settings handler is marked Settings unless a category spec already claimed
        // its package.
        val settingsResolve = pm.resolveActivity(
            Intent("android.settings.SETTINGS"),
            0
        )
        if (settingsResolve != null) {
            captiveCategoryKindByPackage.putIfAbsent(
                settingsResolve.activityInfo.packageName,
                UserGroup.Settings
            )
        }

        // End of the scanning phase, stored as the second timestamp.
        val endTime = SystemClock.uptimeMillis()

        // An empty result is treated the same as no filter and becomes null.
        val hiddenLauncherPackages =
            packageFilter?.invoke(orderedLaunchers.keys)?.takeIf { it.isNotEmpty() }
        // coroutineScope does not return until every coroutine started inside its block has
        // finished.
        val builtEntries: Collection<AppEntry> = coroutineScope {
            buildAppEntries(
                orderedLaunchers,
                defaultSelectedLauncherPackages,
                hiddenLauncherPackages,
                pm,
                captiveCategoryKindByPackage,
                defaultLabel,
                context
            )
        }

        // ---- Kids mode shortcut ----
        val kidsIntent = Intent("android.intent.action.ENTER_KIDS_MODE").setPackage("com.mitv.tvhome")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // A resolve failure or an unexported activity leaves kidsActivity null, and no kids tile
        // is added.
        val kidsActivity = runCatching {
            pm.resolveActivity(kidsIntent, 0)?.activityInfo
        }.getOrNull()?.takeIf { it.exported }
        val kidsEntries: List<AppEntry> = if (kidsActivity != null) {
            val label = context.getString(2131493750)
            val component = ComponentName(kidsActivity.packageName, kidsActivity.name)
            val bitmap: Bitmap? = IconCache.loadBitmap("shortcut:kids")
            // A cached bitmap is turned into banner art; with no bitmap, or if that conversion
            // throws, glyph art is drawn from the Kids category's colors and glyph.
            val icon = bitmap?.let {
                runCatching {
                    TileIcons.createBannerArt(BitmapDrawable(Resources.getSystem(), it))
                }.getOrNull()
            } ?: run {
                val kind = UserGroup.Kids
                TileIcons.createGlyphArt(kind.background, kind.foreground, kind.glyph)
            }
            listOf(
                AppEntry(
                    "shortcut:kids",
                    label,
                    component,
                    false,
                    false,
                    icon,
                    null, null, kidsIntent, null
                )
            )
        } else {
            emptyList()
        }

        // The kids shortcut, when present, always comes after every built entry.
        val reorderedFinalEntries = builtEntries + kidsEntries
        val sourceMetadataByPackage = LinkedHashMap<String, Pair<Boolean, Boolean>>()
        // Keyed by package, so several entries from one package share a single pair and the last
        // one written wins.
        for (appEntry in reorderedFinalEntries) {
            val key = appEntry.packageName
            // True for allow-listed packages, or when the package is classed as Settings by
            // packageCategories or by the category scan above.
            val interactionKind =
                if (key in InputSourceHelper.settingsPackageAllowList) true else {
                    val launcherType = (EffectsMode.packageCategories as Map<String, UserGroup>)[appEntry.packageName]
                    launcherType == UserGroup.Settings
                            || captiveCategoryKindByPackage[appEntry.packageName] == UserGroup.Settings
                }
            // True for any package that resolved a HOME activity in either HOME query.
            val fromHomePriority = appEntry.packageName in homeRelatedPackages
            sourceMetadataByPackage[key] =
                Pair(interactionKind, fromHomePriority)
        }
        EffectsMode.appFlags = sourceMetadataByPackage
        val finalReturnTimeMs = SystemClock.uptimeMillis()
        // Start, end of scanning, and completion times, in uptime milliseconds.
        EffectsMode.tileTimestamps = longArrayOf(
            t0,
            endTime,
            finalReturnTimeMs
        )
        EffectsMode.entries = reorderedFinalEntries
        val visibleEntryPackages = HashSet<String>()
        for (visibleEntry in reorderedFinalEntries) {
            visibleEntryPackages.add(visibleEntry.packageName)
        }
        val cachedPackages = EffectsMode.tileCache
        // The cache map is locked while trimming; removing through its key view drops cached tiles
        // for packages no longer shown.
        synchronized(cachedPackages) {
            cachedPackages.keys.retainAll(visibleEntryPackages)
        }
        if (TileCache.dir != null) {
            // Queued on TileCache.executor with the visible packages, so it runs off the calling
            // coroutine.
            TileCache.executor.execute(CacheTask(0, visibleEntryPackages))
        }
        return reorderedFinalEntries
    }

}
