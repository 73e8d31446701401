@file:JvmName("WidgetRenderer")

package app.wallpaper

import android.content.Context
import android.text.format.DateFormat
import app.family.ClockHours
import java.time.format.DateTimeFormatter

/** Clock time in the 12-hour form, for example 9:05. */
@JvmField
val hour12Formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("h:mm")

/** Whether the clock shows 12-hour time: the chosen format, or the system's for System. */
fun uses12Hour(context: Context, hours: ClockHours): Boolean = when (hours) {
    ClockHours.H12 -> true
    ClockHours.H24 -> false
    else -> !DateFormat.is24HourFormat(context)
}
