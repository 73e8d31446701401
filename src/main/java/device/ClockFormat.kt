package device

import android.content.Context
import android.text.format.DateFormat
import androidx.compose.runtime.mutableStateOf
import java.util.Date

/** The clock text the home screen shows, in the user's 12 or 24 hour format. */
object ClockFormat {
    @JvmField
    val text = mutableStateOf("")

    /** Formats the current time again; called on each minute tick and on time, date or zone changes. */
    @JvmStatic
    fun update(context: Context) {
        text.value = DateFormat.getTimeFormat(context).format(Date())
    }
}
