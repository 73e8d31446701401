package app.wallpaper

import app.weather.WeatherLoader
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The phone page's city search (kind 2): looks [query] up and, when it is found, makes it the
 * weather's place. Answers whether it was found.
 */
class BackgroundTaskCoroutine(
    val query: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = WeatherLoader.lookupCity(query)
}
