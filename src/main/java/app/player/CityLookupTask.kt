package app.player

import android.content.Context
import android.widget.Toast
import app.weather.WeatherLoader
import kotlinx.coroutines.CoroutineScope

/**
 * Launched when a city name was entered for the weather: looks the name up and, when found, makes
 * it the weather city (WeatherLoader.lookupCity). When no city matches, message is shown as a
 * toast. The completion argument is unused; kind tells the launch sites apart.
 */
class CityLookupTask(
    private val context: Context,
    private val message: String,
    private val cityName: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!WeatherLoader.lookupCity(cityName)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
