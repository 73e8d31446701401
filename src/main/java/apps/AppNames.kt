package apps

import android.content.Context
import androidx.compose.runtime.mutableStateOf

/** The names the user gave apps, by package; stored as JSON under "app_names" in the "settings" prefs. */
object AppNames {
    /** The application context, set once the names have been read. */
    @JvmField
    var context: Context? = null

    @JvmField
    val names = mutableStateOf<Map<String, String>>(emptyMap())
}
