/*
 * Fetches weather on the IO dispatcher, then, if no newer fetch has begun, records the outcome in
 * WeatherLoader and saves a successful result to its preferences. A session that never answers is
 * reported to UpdateManager, and its id is kept for the failure text.
 */
package app.update2

import app.weather.RequestHandle
import app.weather.WeatherLoader
import app.weather.WeatherResult
import app.weather.hasCachedWeather
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WeatherFetchJob(private val version: Long) {

    suspend fun fetch(loc: RequestHandle) {
        var failedSession: Int? = null
        val weatherResult: WeatherResult? = withContext(Dispatchers.IO) {
            loc.fetch(version) { context, session ->
                // Reports a session that never answered.
                launch {
                    failedSession = session
                    UpdateManager.scheduleCheck(context, session, version, "no answer from session $session", false, null)
                }
            }
        }

        // Results of an outdated request are ignored.
        if (WeatherLoader.fetchVersion == version) {
            val failed = weatherResult == null
            WeatherLoader.lastFetchFailed = failed
            // Each failure adds one up to a cap of 6, so 5 becomes 6 and 6 stays 6; a success
            // resets it to 0.
            WeatherLoader.retryCount = if (failed) minOf(WeatherLoader.retryCount + 1, 6) else 0
            WeatherLoader.lastResult = if (weatherResult != null) "success" else "failed ($failedSession)"
            if (weatherResult != null) {
                WeatherLoader.parseWeatherResult(weatherResult)
                val editor = WeatherLoader.prefs.edit()
                editor.putLong("fetched_at", System.currentTimeMillis())
                editor.putInt("celsius", weatherResult.celsius)
                editor.putString("kind", weatherResult.kind.name)
                editor.putBoolean("day", weatherResult.day)
                // Preferences cannot store null, so a missing high or low is saved as
                // Int.MIN_VALUE.
                editor.putInt("high", weatherResult.high ?: Int.MIN_VALUE)
                editor.putInt("low", weatherResult.low ?: Int.MIN_VALUE)
                editor.apply()
            } else if (!WeatherLoader.prefs.hasCachedWeather()) {
                WeatherLoader.parseWeatherResult(null)
            }
            WeatherLoader.place.value = WeatherLoader.prefs.getString("place", null)
        }
    }
}
