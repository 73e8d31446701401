@file:JvmName("WidgetRenderer")

package app.wallpaper

import android.content.Context
import android.text.format.DateFormat
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.family.ClockHours
import app.font.TextStyles
import app.ui.SaverText
import java.time.LocalDateTime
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

/**
 * The clock beside a scene: the time over the day, in the screensaver's clock style ([style]
 * instead when given), and [caption] under them when given.
 */
@Composable
fun drawClockAside(time: LocalDateTime, caption: String?, style: TextStyle?) {
    val composer = currentComposer
    Column {
        SaverText.shadowedText(ClockText.format(time, composer), Modifier, style ?: clockTextStyle.copy(fontSize = TextStyles.clock.fontSize),
            null, 0, false, 1, 0, composer, 0, 248)
        SaverText.shadowedText(time.format(DateTimeFormatter.ofPattern("EEEE, MMMM d")), Modifier, clockTextStyle, null, 0, false, 1, 0,
            composer, 0, 248)
        if (caption != null) {
            SaverText.shadowedText(caption, Modifier, clockTextStyle, null, 0, false, 2, 0, composer, 0, 248)
        }
    }
}
