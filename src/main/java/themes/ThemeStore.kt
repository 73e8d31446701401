package themes

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.mutableStateOf

/** Whether Home draws light on dark: the system's night mode, read at start; a TV with no mode set counts as dark. */
object ThemeStore {
    @JvmField
    val dark = mutableStateOf(true)

    @JvmStatic
    fun load(context: Context) {
        dark.value = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_NO
    }
}
