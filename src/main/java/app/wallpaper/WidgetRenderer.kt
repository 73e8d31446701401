@file:JvmName("WidgetRenderer")

package app.wallpaper

import android.content.Context
import android.graphics.Bitmap
import android.text.format.DateFormat
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.family.AppSettings
import app.family.ClockHours
import app.font.GlyphIcon
import app.font.IconType
import app.font.TextStyles
import app.orchard.tv.R
import app.ui.SaverText
import app.weather.PlaybackState2
import app.weather.WeatherResult
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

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

/**
 * Home's clock block: the time of [now] in the clock-hours format, [size] sp tall in [color] (a packed Color) with
 * [shadow], the avatar ([avatar], when one is set) before it, and the date [gap] dp under it. The
 * time follows the home-time setting and the date the home-date setting; [timeModifier] and [dateModifier] place
 * the two rows (Home's island layout measures them as its Time and Date sections).
 */
@Composable
fun drawClockBlock(
    now: LocalDateTime,
    size: Float,
    shadow: Shadow?,
    color: Long,
    avatar: Bitmap?,
    timeModifier: Modifier,
    dateModifier: Modifier,
    gap: Float,
) {
    val textColor = Color(color.toULong())
    Column {
        if (AppSettings.getShowHomeTime()) {
            Row(timeModifier, Arrangement.spacedBy((size / 4).dp), Alignment.CenterVertically) {
                if (avatar != null) drawAvatar(avatar, Modifier.size((size * 1.2f).dp))
                BasicText(
                    ClockText.format(now, currentComposer),
                    style = TextStyles.display.copy(color = textColor, fontSize = size.sp, shadow = shadow),
                )
            }
        }
        if (AppSettings.isShowHomeDate()) {
            val date = now.format(DateTimeFormatter.ofPattern("EEEE")) + ", " + now.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))
            BasicText(date, dateModifier.padding(top = gap.dp), TextStyles.subtitle.copy(color = textColor, shadow = shadow))
        }
    }
}

/**
 * The weather line: the glyph of [weather]'s kind (sun or moon by day or night), the temperature, the day's low and
 * high unless the simple weather display is chosen, then [text] (the place), in [style]; the glyph is [size] dp.
 */
@Composable
fun drawTemperature(weather: WeatherResult, text: String?, style: TextStyle, size: Float, modifier: Modifier) {
    val icon = when (weather.kind) {
        PlaybackState2.Clear -> if (weather.day) IconType.Sun else IconType.Moon
        PlaybackState2.PartlyCloudy -> IconType.CloudSun
        PlaybackState2.Fog -> IconType.CloudFog
        PlaybackState2.Snow -> IconType.CloudSnow
        PlaybackState2.Thunder -> IconType.CloudBolt
        PlaybackState2.Rain -> IconType.CloudRain
        else -> IconType.Cloud
    }
    Row(modifier, Arrangement.spacedBy(10.dp), Alignment.CenterVertically) {
        GlyphIcon(icon, style.color.value.toLong(), size)
        BasicText("${weather.celsius}\u00b0", style = style)
        val low = weather.low
        val high = weather.high
        if (!AppSettings.isSimpleWeather() && low != null && high != null) {
            BasicText(stringResource(R.string.weather_range, "$low\u00b0", "$high\u00b0"), style = style.copy(fontSize = style.fontSize * 0.8f))
        }
        if (!text.isNullOrBlank()) BasicText(text, style = style)
    }
}

/** The user's avatar ([bitmap]), cropped to a circle. */
@Composable
fun drawAvatar(bitmap: Bitmap, modifier: Modifier) {
    Image(bitmap.asImageBitmap(), null, modifier.clip(CircleShape), contentScale = ContentScale.Crop)
}
