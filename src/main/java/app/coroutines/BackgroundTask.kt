/*
 * Downloads a remote icon index and the icon files that a given set of packages needs, storing
 * them in AerialIcons.dir. run always hands its capture to syncIcons as a set of package names.
 * syncIcons takes a non-blocking lock, so overlapping calls return false at once. Under the lock
 * it may refresh the index, then fetches missing icon files, then deletes unreferenced files. It
 * returns true when the index paths changed or any icon downloaded.
 */
package app.coroutines

import android.util.Log
import app.apps.AerialIcons
import aerial.tiles.IconEntry
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope

// Runs the coroutine body picked by caseIndex; capture and argument carry that body's inputs.
class BackgroundTask<T>(private val caseIndex: Int, private val capture: Any?, private var argument: T?) {

    /**
     * Every caseIndex reaches syncIcons, and scope is unused; capture must be a HashSet<String> or
     * the cast throws.
     */
    suspend fun run(scope: CoroutineScope): Any? {
        return when (caseIndex) {
            else -> syncIcons(capture as HashSet<String>)
        }
    }

    // Refreshes the icon index at most every twelve hours and fetches missing icons for the given packages.
    private suspend fun syncIcons(packages: HashSet<String>): Boolean {
        // If the directory cannot be read, it returns false before loading anything or touching
        // the lock.
        if (runCatching { AerialIcons.dir }.isFailure) return false
        AerialIcons.load()
        // The lock is released in the finally below only on this path, where tryLock succeeded.
        if (!AerialIcons.lock.tryLock()) return false
        try {
            val now = System.currentTimeMillis()
            var changed = false
            val prefs = AerialIcons.prefs
            // The index counts as fresh only when both hold: checked_at is within twelve hours
            // (43,200,000 ms), and checked_by equals 360. A missing checked_at defaults to 0, so
            // the first run is always stale.
            val fresh = now - prefs.getLong("checked_at", 0L) <= 43200000L && prefs.getInt("checked_by", 0) == 360
            // lastFetch is set before the request, so a failed request is not retried for ten
            // minutes (600,000 ms).
            if (!fresh && now - AerialIcons.lastFetch > 600000L) {
                AerialIcons.lastFetch = now
                val fetched = runCatching {
                    val connection = URL("https://aerial-icons.example/icons/index.json")
                        .openConnection() as HttpURLConnection
                    connection.connectTimeout = 8000
                    connection.readTimeout = 15000
                    try {
                        connection.inputStream.use { String(it.readBytes(), Charsets.UTF_8) }
                    } finally {
                        connection.disconnect()
                    }
                }
                fetched.exceptionOrNull()?.let { Log.w("AerialIcons", "could not read the icon index", it) }
                val text = fetched.getOrNull()
                val parsed = text?.let { AerialIcons.parseIndex(it) }
                // Nothing is written or replaced unless both the download and parseIndex succeed;
                // checked_at then stays old, so the next run after ten minutes tries again.
                if (text != null && parsed != null) {
                    val (index, meta) = parsed
                    File(AerialIcons.dir, "index.json").writeText(text)
                    val newPaths = index.mapValues { entry -> entry.value.map { it.path } }
                    val oldPaths = AerialIcons.icons.mapValues { entry -> entry.value.map { it.path } }
                    // Only the icon paths per package are compared, so a change to meta or extras
                    // alone does not set changed.
                    changed = newPaths != oldPaths
                    AerialIcons.icons = index
                    AerialIcons.meta = meta
                    AerialIcons.extras = AerialIcons.readExtras(text)
                    val editor = AerialIcons.prefs.edit()
                    editor.putLong("checked_at", now)
                    editor.putInt("checked_by", 360)
                    editor.apply()
                    Log.i("AerialIcons",
                        "icon index: " + index.size + " apps, " + index.values.sumOf { it.size } + " pictures")
                }
            }

            // keep gathers every file name referenced by the requested packages, including files
            // already present, for the cleanup pass below.
            val keep = HashSet<String>()
            for (packageName in packages) {
                val listed = AerialIcons.icons[packageName] ?: emptyList()
                val override = AerialIcons.overrideFor(packageName)
                val entries: List<IconEntry> = listed + listOfNotNull(override?.second)
                for (entry in entries) {
                    // The file is named by the last path segment only, so entries with the same
                    // final segment share one file.
                    val file = File(AerialIcons.dir, entry.path.substringAfterLast('/'))
                    keep.add(file.name)
                    if (!file.exists()) {
                        val failedAt = AerialIcons.failedAt[file.name]
                        // With no recorded failure the time counts as 0, so the download is tried;
                        // a failure within the last ten minutes skips it.
                        if (now - (failedAt ?: 0L) >= 600000L) {
                            val result = runCatching {
                                AerialIcons.download(file, "https://aerial-icons.example/icons/" + entry.path)
                            }
                            if (result.isSuccess) {
                                AerialIcons.failedAt.remove(file.name)
                                changed = true
                            }
                            result.exceptionOrNull()?.let {
                                AerialIcons.failedAt[file.name] = now
                                Log.w("AerialIcons", "could not fetch " + entry.path, it)
                            }
                        }
                    }
                }
            }
            // Only the packages passed in this call count as in use. A file outside keep is
            // deleted once it is ten minutes old; index.json is always kept.
            AerialIcons.dir.listFiles()?.forEach {
                if (it.name != "index.json" && !keep.contains(it.name) && now - it.lastModified() >= 600000L) {
                    it.delete()
                }
            }
            return changed
        } finally {
            AerialIcons.lock.unlock()
        }
    }
}
