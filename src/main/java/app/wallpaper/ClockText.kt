@file:OptIn(InternalComposeApi::class)

package app.wallpaper

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext
import app.family.AppSettings
import app.family.ClockHours
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** The screensaver clock's text. */
object ClockText {

    /** Clock time in the 24-hour form, for example 14:05. */
    private val hour24Formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("H:mm")

    /**
     * [now] as "h:mm" or "H:mm", by the clock-hours setting or, for System, the system's choice.
     * The choice is remembered until the context, the setting or [now] changes.
     */
    @JvmStatic
    fun format(now: LocalDateTime, composer: Composer): String {
        val context = composer.consume(LocalContext) as Context
        val hours = AppSettings.clockHours.value as ClockHours
        val changed = composer.changed(context) or composer.changed(hours.ordinal) or composer.changed(now)
        var twelveSlot = composer.rememberedValue()
        if (changed || twelveSlot === Composer.Empty) {
            twelveSlot = uses12Hour(context, hours)
            composer.updateRememberedValue(twelveSlot)
        }
        return now.format(if (twelveSlot as Boolean) hour12Formatter else hour24Formatter)
    }
}
