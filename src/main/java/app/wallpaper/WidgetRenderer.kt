@file:JvmName("WidgetRenderer")

package app.wallpaper

import java.time.format.DateTimeFormatter

/** Clock time in the 12-hour form, for example 9:05. */
@JvmField
val hour12Formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("h:mm")
