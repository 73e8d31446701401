@file:JvmName("ClockViews")

package app.wallpaper

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** Shows [bitmap] over the whole area, cropped to fill it. */
@Composable
fun bitmapView(bitmap: ImageBitmap) {
    Image(bitmap, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
}

/** Text size of [dateTime]; chosen, no caller gives one. */
private const val DATE_TIME_SIZE = 20

/** Shows [dateTime] as the locale writes a medium date and time, in white. */
@Composable
fun dateTime(dateTime: LocalDateTime) {
    BasicText(
        DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM).format(dateTime),
        style = TextStyle(color = Color.White, fontSize = DATE_TIME_SIZE.sp),
    )
}
