/*
 * Keeps a per-app library of replacement icon pictures in a private "library" folder. loadIndex
 * reads that folder's index.json into a package-to-entries map plus credits and names, while the
 * chosen source, chosen icon and borrowed icons live in SharedPreferences. Lookups try a borrowed
 * entry, then a saved choice, then the first entry, counting only entries whose picture file
 * exists in the folder. init must run first; before it, most lookups return empty or null, and
 * after it the index is parsed once. ensureIconCached downloads missing pictures, and
 * loadIconBitmap falls back to bundled assets chosen by screen width.
 */
package aerial.tiles

import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import app.announce.Announcements
import androidx.compose.runtime.mutableIntStateOf
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.sync.Mutex
import org.json.JSONObject

object IconLibrary {

    private const val TAG = "AerialIcons"
    private const val PICTURE_URL = "https://icons.example/icons/"

    /**
     * Replaced by the index's "names" object on each successful loadIndex, or by an empty object
     * when that key is missing.
     */
    @Volatile var names = JSONObject()

    /**
     * The value is the base name of a bundled asset used by openAsset; a listed package counts as
     * supported even with no library entries.
     */
    val knownPackages: Map<String, String> = mapOf(
        "com.cibn.tv" to "youku",
        "com.gitvdemo.video" to "qiyiguo",
        "com.hunantv.license" to "mango",
        "com.hunantv.market" to "mango",
        "com.ktcp.video" to "tencent",
        "com.netease.cloudmusic.tv" to "netease",
        "com.starcor.mango" to "mango",
        "com.tcl.qiyiguo" to "qiyiguo",
        "com.tencent.qqmusictv" to "qqmusic",
        "com.xiaodianshi.tv.yst" to "bilibili",
    )

    /**
     * Written only by loadIndex, which swaps in a whole new map; entries keep the order of the
     * index file.
     */
    @Volatile internal var icons: Map<String, List<IconEntry>> = emptyMap()
    /**
     * Holds the index's "credits" object (the second half of parseIndex's result), not its
     * "choices" section.
     */
    @Volatile var choices = JSONObject()

    @Volatile var lastCheckTime: Long = 0L
    val cacheLock = mutableIntStateOf(0)

    @Volatile private var loaded = false
    private var assets: AssetManager? = null

    internal lateinit var dir: File
    internal lateinit var prefs: SharedPreferences

    @Synchronized
    fun init(context: Context) {
        // Only the first call takes effect, so the folder and preferences come from the first
        // context given.
        if (::dir.isInitialized) return
        assets = context.applicationContext.assets
        dir = File(context.filesDir, "library")
        prefs = context.applicationContext.getSharedPreferences("icon_library", Context.MODE_PRIVATE)
        loaded = false
    }

    fun isSupported(pkg: String): Boolean =
        pkg in knownPackages || resolveIcon(pkg) != null

    /**
     * Only the last path segment names the cached file, so "p/a.webp" maps to dir/a.webp; null
     * means it is not downloaded.
     */
    private fun iconFile(entry: IconEntry): File? {
        val path = entry.path
        val file = File(dir, path.substringAfterLast('/'))
        return if (file.exists()) file
        else null
    }

    fun getIcons(): Map<String, List<IconEntry>> {
        loadIndex()
        return icons
    }

    /**
     * Returns index entries in order, keeping only those already downloaded.
     */
    fun getIconsFor(pkg: String): List<IconEntry> {
        if (!::dir.isInitialized) return emptyList()
        loadIndex()
        val entries = icons[pkg].orEmpty()
        val available = ArrayList<IconEntry>()
        for (entry in entries) {
            val file = iconFile(entry)
            if (file != null) {
                available.add(entry)
            }
        }
        return available
    }

    /**
     * Library is checked first; saveSelection removes the package from both sets before adding it
     * to one, so normally only one set holds it.
     */
    fun getSource(pkg: String): IconOrigin? =
        if (!::prefs.isInitialized) null
        else if (pkg in prefs.getStringSet("use_library", emptySet())!!) IconOrigin.Library
        else if (pkg in prefs.getStringSet("use_own", emptySet())!!) IconOrigin.Own
        else null

    fun getBorrowed(pkg: String): Pair<String, IconEntry>? {
        if (!::prefs.isInitialized) return null
        loadIndex()
        // Stored as "<package>/<icon id>"
        val value = prefs.getString("borrow:$pkg", null) ?: return null
        // With limit 2, "pkgA/icon1" gives ["pkgA", "icon1"]; a value without a slash returns
        // null, as does a lender or id no longer in the index.
        val parts = value.split('/', limit = 2)
        if (parts.size != 2) return null
        val id = parts[0]
        val key = parts[1]
        val entry = icons[id]?.find { it.id == key } ?: return null
        return id to entry
    }

    /**
     * Needs init to have run, because prefs is read without an initialization check.
     */
    fun saveSelection(pkg: String, origin: IconOrigin, id: String?, borrow: String?) {
        val key = "use_library"
        val defaults = emptySet<String>()
        val set = prefs.getStringSet(key, defaults)!! - pkg
        val own = prefs.getStringSet("use_own", defaults)!! - pkg
        loadIndex()
        // The index's first entry, whether downloaded or not.
        val defaultId = icons[pkg]?.firstOrNull()?.id

        val edit = prefs.edit()
        edit.putStringSet("use_library", if (origin == IconOrigin.Library) set + pkg else set)
        edit.putStringSet("use_own", if (origin == IconOrigin.Own) own + pkg else own)
        // A borrow is stored only for a Library selection from a different package with an id; any
        // other selection clears it.
        if (origin == IconOrigin.Library && borrow != null && borrow != pkg && id != null) {
            edit.putString("borrow:$pkg", "$borrow/$id")
        } else {
            edit.remove("borrow:$pkg")
            // An Own selection leaves the stored choice untouched, so switching back to Library
            // brings the earlier pick back if it still exists.
            if (origin != IconOrigin.Own) {
                // Picking the first entry clears the key, since that entry is the default anyway.
                if (id != null && id != defaultId) {
                    edit.putString("choice:$pkg", id)
                } else {
                    edit.remove("choice:$pkg")
                }
            }
        }
        edit.apply()
    }

    /**
     * A borrowed entry wins only when its file is cached; a saved choice that isn't downloaded
     * falls back to the first downloaded entry, and null means nothing is downloaded. The chosen
     * source is not consulted here.
     */
    fun resolveIcon(pkg: String): IconEntry? {
        val borrowed = getBorrowed(pkg)
        if (borrowed != null && iconFile(borrowed.second) != null) {
            return borrowed.second
        }
        val list = getIconsFor(pkg)
        val saved = if (::prefs.isInitialized) prefs.getString("choice:$pkg", null) else null
        return list.find { it.id == saved } ?: list.firstOrNull()
    }

    internal fun downloadIcon(cached: File, relativePath: String, base: String = PICTURE_URL) {
        // The temp file sits in the same folder so renameTo stays on one filesystem;
        // createTempFile needs a prefix of three or more characters, so a name like "ab.webp"
        // throws here, which ensureIconCached reports as a failure.
        val tmp = File.createTempFile(cached.name.substringBeforeLast('.'), ".part", dir)

        try {
            val connection = URL(base + relativePath).openConnection() as HttpURLConnection
            connection.connectTimeout = 8_000
            connection.readTimeout = 15_000
            try {
                connection.getInputStream().use { input ->
                    tmp.outputStream().use { output ->
                        input.copyTo(output, 8192)
                    }
                }
            } finally {
                connection.disconnect()
            }
            // Only the header is decoded; outWidth <= 0 means the data is not a readable image, so
            // a broken download never replaces the cached file.
            val probe = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(tmp.path, probe)
            if (probe.outWidth <= 0 || !tmp.renameTo(cached)) {
                throw IllegalStateException("Could not publish icon picture")
            }
        } finally {
            // After a successful rename tmp no longer exists; on any failure this removes the
            // partial download.
            tmp.delete()
        }
    }

    /**
     * With a designer, only the borrowed entry matching both lender and id is returned, with no
     * fallback. With a fallback id, the package's own downloaded entries are searched before the
     * borrowed one; with neither, resolveIcon decides.
     */
    fun resolveIconFile(pkg: String, fallback: String?, designer: String?): File? {
        val entry: IconEntry?
        if (designer != null) {
            val borrowed = getBorrowed(pkg)
            return borrowed?.takeIf { it.first == designer && it.second.id == fallback }?.second?.let(::iconFile)
        }
        entry = if (fallback != null) {
            getIconsFor(pkg).find { it.id == fallback }
                ?: getBorrowed(pkg)?.second?.takeIf { it.id == fallback }
        } else {
            resolveIcon(pkg)
        }
        return entry?.let(::iconFile)
    }

    /**
     * No saved source counts as Library, including before init.
     */
    fun usesLibrary(pkg: String): Boolean = getSource(pkg)?.let { it == IconOrigin.Library } ?: true

    fun ensureIconCached(entry: IconEntry): Boolean {
        val path = entry.path
        if (!::dir.isInitialized) return false
        val cached = File(dir, path.substringAfterLast('/'))
        // Touching the cached file updates the mtime that getIconVersion reads; if touching fails,
        // the picture is downloaded again.
        if (cached.exists() && cached.setLastModified(System.currentTimeMillis())) return true
        return runCatching { downloadIcon(cached, path) }
            .onFailure { Log.w(TAG, "could not fetch $path", it) }
            .isSuccess
    }

    @Synchronized
    fun loadIndex() {
        if (loaded) return
        // Synchronized with init on the same monitor.
        if (!::dir.isInitialized) return
        dir.mkdirs()
        // A missing file and a read error both give null and take the failure branch.
        val text = runCatching {
            val index = File(dir, "index.json")
            if (index.isFile) index.readText() else null
        }.getOrNull()
        val idx = parseIndex(text)
        if (idx != null) {
            icons = idx.first
            choices = idx.second
            names = parseNames(text)
        } else {
            // On a missing or unparsable index, the icons map keeps its previous contents and only
            // these two preference keys are dropped.
            val edit = prefs.edit()
            edit.remove("checked_at")
            edit.remove("checked_by")
            edit.apply()
        }
        // Set even after a failure, so a bad index is not read again during this process.
        loaded = true
    }

    internal fun parseNames(text: String?): JSONObject {
        if (text == null) return JSONObject()
        return runCatching { JSONObject(text).optJSONObject("names") }.getOrNull() ?: JSONObject()
    }

    /**
     * "icons" is required: getJSONObject throws without it, and the whole result becomes null.
     * When "choices" exists, it alone supplies entries; otherwise each "icons" path becomes a
     * single entry with id "default" and an empty "by".
     */
    internal fun parseIndex(text: String?): Pair<Map<String, List<IconEntry>>, JSONObject>? {
        if (text == null) return null
        return runCatching {
            val root = JSONObject(text)
            val choices = root.optJSONObject("choices")
            val paths = root.getJSONObject("icons")
            val result = LinkedHashMap<String, List<IconEntry>>()
            when {
                choices != null -> {
                    for (pkg in choices.keys()) {
                        if (IconCache.isPackageName(pkg)) {
                            val array = choices.getJSONArray(pkg)
                            // Entries with an invalid path or an empty id are dropped, and a
                            // package whose list ends up empty is left out.
                            val list = (0 until array.length()).mapNotNull { index ->
                                val item = array.getJSONObject(index)
                                val path = item.optString("p")
                                val id = item.optString("id")
                                val by = item.optString("by")
                                IconEntry(id, path, by)
                                    .takeIf { isValidPath(it.path) && it.id.length > 0 }
                            }
                            if (list.isNotEmpty()) {
                                result[pkg] = list
                            }
                        }
                    }
                }
                else -> {
                    for (pkg in paths.keys()) {
                        val path = paths.getString(pkg)
                        if (IconCache.isPackageName(pkg) && isValidPath(path)) {
                            result[pkg] = listOf(IconEntry("default", path, ""))
                        }
                    }
                }
            }

            // Returns from parseIndex directly out of the inline runCatching block; getOrNull only
            // turns thrown exceptions into null.
            return Pair(result, root.optJSONObject("credits") ?: JSONObject())
        }.getOrNull()
    }

    /**
     * "p/a.webp" passes, while "p/", "p/x/a.webp" and "p/.a" fail, so the cached name always stays
     * directly inside dir.
     */
    private fun isValidPath(path: String): Boolean {
        if (!path.startsWith("p/")) return false
        val name = path.removePrefix("p/")
        return name.length > 0 && name.none { it == '/' || it == '\\' } && !name.startsWith(".")
    }

    @Throws(IOException::class)
    fun loadIconBitmap(pkg: String): Bitmap? {
        // An Own source gives null; a library file that fails to decode falls through to the
        // bundled asset.
        if (!usesLibrary(pkg)) return null
        resolveIconFile(pkg, null, null)?.let { file ->
            BitmapSampler.decodeSampledBitmap(file)?.let { return it }
        }
        // Width 300 picks offline-tiles-320, 340 picks offline-tiles-352, and 400 picks
        // offline-tiles.
        val screenFolder = when {
            Renderer.currentWidth() <= 320 -> "offline-tiles-320"
            Renderer.currentWidth() <= 352 -> "offline-tiles-352"
            else -> "offline-tiles"
        }
        val stream = openAsset(pkg, screenFolder) ?: return null
        return stream.use(BitmapFactory::decodeStream)
    }

    val mutex = Mutex()
    val loadedIcons = HashMap<String, Bitmap>()

    /**
     * Null for packages without an asset name, before init, or when the asset can't be opened.
     */
    fun openAsset(pkg: String, screenFolder: String): InputStream? {
        val assetName = knownPackages[pkg] ?: return null
        val manager = assets ?: return null
        return runCatching { manager.open("$screenFolder/$assetName.webp") }.getOrNull()
    }

    // Changes whenever the shown icon file or the chosen icon source changes
    fun getIconVersion(pkg: String): Long {
        // The file counts only for a Library source or no saved source. For example, an Own source
        // gives 0 + 1 = 1, and a known package with no downloaded file and no saved source gives
        // 360 + 0 = 360. A re-touched or different file changes the sum through lastModified or
        // the name hash.
        val file = resolveIconFile(pkg, null, null)?.takeIf { usesLibrary(pkg) }
        var version = if (file != null) {
            file.lastModified().toLong() + file.name.hashCode().toLong()
        } else if (usesLibrary(pkg) && knownPackages.containsKey(pkg)) {
            360L
        } else {
            0L
        }
        version += when (getSource(pkg)) {
            IconOrigin.Library -> 2L
            IconOrigin.Own -> 1L
            null -> 0L
        }
        return version
    }
}
