package app.apps

import aerial.tiles.IconEntry
import aerial.tiles.IconLibrary
import android.content.SharedPreferences
import java.io.File
import kotlinx.coroutines.sync.Mutex
import org.json.JSONObject

/**
 * The icon library under the names its index sync (app.coroutines.BackgroundTask) uses: the index, the
 * picture folder and the sync's lock and marks are [IconLibrary]'s.
 */
object AerialIcons {
    /** The folder of the index and the pictures. */
    val dir: File get() = IconLibrary.dir

    /** Preferences holding the time and marker of the last index check. */
    val prefs: SharedPreferences get() = IconLibrary.prefs

    /** Held while a sync runs. */
    val lock: Mutex get() = IconLibrary.mutex

    /** When the index was last asked for, successful or not. */
    var lastFetch: Long
        get() = IconLibrary.lastCheckTime
        set(value) { IconLibrary.lastCheckTime = value }

    /** Package to its pictures, as the index lists them. */
    var icons: Map<String, List<IconEntry>>
        get() = IconLibrary.icons
        set(value) { IconLibrary.icons = value }

    /** The index's credits of the picture designers. */
    var meta: JSONObject
        get() = IconLibrary.choices
        set(value) { IconLibrary.choices = value }

    /** The index's app names. */
    var extras: JSONObject
        get() = IconLibrary.names
        set(value) { IconLibrary.names = value }

    /** Picture file name to when its download last failed. */
    val failedAt = HashMap<String, Long>()

    /** Reads the index file once. */
    fun load() = IconLibrary.loadIndex()

    /** The pictures and credits of an index text; null when it does not parse. */
    fun parseIndex(text: String) = IconLibrary.parseIndex(text)

    /** The app names of an index text. */
    fun readExtras(text: String) = IconLibrary.parseNames(text)

    /** The picture another app lends [pkg], with that app's package. */
    fun overrideFor(pkg: String) = IconLibrary.getBorrowed(pkg)

    /** Fetches the picture at [url] into [file]; throws when it cannot be had or is no image. */
    fun download(file: File, url: String) = IconLibrary.downloadIcon(file, url, "")
}
