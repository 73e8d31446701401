package app.wallpaper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Fetches the next Bing photo for the saver, one whose start date differs from [lastDate] when
 * possible: (JPEG bytes, copyright caption, start date). BingDailyImageLoader state 3 does the
 * work (the archive first, then Bing's daily list).
 */
@Suppress("UNCHECKED_CAST")
suspend fun fetchArtwork(lastDate: String?): Triple<ByteArray, String, String> = coroutineScope {
    (BingDailyImageLoader(lastDate ?: "", null, 3) as suspend (CoroutineScope) -> Any?).invoke(this) as Triple<ByteArray, String, String>
}
