package device

import android.content.Context

/**
 * How the user moves around Home: the last D-pad direction and when it was pressed, and the number
 * of presses of each [NavKey], kept in the "nav" prefs.
 */
object NavTracker {
    /** The application context; set before [load]. */
    @JvmField
    var context: Context? = null

    /** Up 1, down 2, left 3, right 4. */
    @JvmField
    var lastDirection = 0

    /** The event time of the last direction press, in uptime. */
    @JvmField
    var lastDirectionAt = 0L

    private val counts = HashMap<NavKey, Int>()

    /** Reads the stored press counts. */
    @JvmStatic
    @Synchronized
    fun load() {
        val prefs = context?.getSharedPreferences("nav", 0) ?: return
        for (key in NavKey.entries) counts[key] = prefs.getInt("presses_" + key.name, 0)
    }

    /** Counts one press of [key] and stores the new count. */
    @JvmStatic
    @Synchronized
    fun onKey(key: NavKey) {
        val count = (counts[key] ?: 0) + 1
        counts[key] = count
        context?.getSharedPreferences("nav", 0)?.edit()?.putInt("presses_" + key.name, count)?.apply()
    }
}
