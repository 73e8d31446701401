package app.weather

import app.weather.CityRecord as CityInfo
import app.weather.LocationFix as LatLng
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.os.SystemClock
import android.util.Log

import androidx.compose.runtime.mutableStateOf
import androidx.core.content.edit

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.math.roundToInt

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

import aerial.sources.TlsConnector
import app.player.AerialFetchTask

object WeatherLoader {

    lateinit var appContext: Context
    lateinit var prefs: SharedPreferences
    private var started = false

    fun setWeather(m: WeatherResult?) { weatherState.value = m }

    private val weatherState = mutableStateOf<WeatherResult?>(null)
    @JvmField val placeState = mutableStateOf<String?>(null)
    @JvmField val chosenState = mutableStateOf(false)

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    // Guards fetchVersion and lookupSequence. Prefs writes made by a refresh
    // only land while its version is still the current one.
    @JvmField val lock = Any()
    @JvmField var fetchVersion = 0L

    // Manual weather-city lookups, guarded by `lock` like fetchVersion. The
    // sequence counter lets only the latest lookup's answer through.
    @JvmField var lookupSequence = 0L

    // Last refresh attempt and its outcome, for the in-app diagnostic.
    // `0` until this process has tried once.
    private var lastRefreshElapsed = 0L
    private var refreshJob: Job? = null
    private var cancelToken: RequestHandle? = null
    private var lastResult: String = "none"

    // The request handle of the running refresh, published to httpGet on the
    // fetching thread.
    @JvmField val connectionHook = ThreadLocal<RequestHandle>()

    // After a failed refresh, `retryBackoff` lets [refreshIfStale] retry
    // before the 1-hour staleness gate with a minimum spacing that grows
    // with `retryCount`, capped at 1 hour.
    private var retryBackoff = false
    private var retryCount = 0

    /**
     * 262_144 bytes is 256 KiB. It applies to both the declared length and the counted body.
     */
    private const val REQUEST_MAX_BYTES = 262_144
    /**
     * 120_000 ms is 2 minutes, measured from the start of the body read.
     */
    private const val REQUEST_DEADLINE_MS = 120_000L

    /** Refresh the weather when it is due. Nothing starts while a refresh is
     *  in flight. [force] skips the growing retry spacing after a failure. */
    fun refreshIfStale(force: Boolean) {
        if (!started) return
        val job = refreshJob
        if (job != null && job.isActive) return
        val now = SystemClock.elapsedRealtime()
        val since = now - lastRefreshElapsed
        // Within an hour of the last attempt, only a failed attempt allows another try. After a
        // success, nothing runs until the hour has passed.
        if (lastRefreshElapsed != 0L && since < TimeUnit.HOURS.toMillis(1)) {
            if (!retryBackoff) return
            if (!force) {
                // retryCount 1 gives a 3-minute gap, 2 gives 6, 3 gives 12, 4 gives 24. Because
                // retryCount stops at 5, the gap peaks at 48 minutes and the 1-hour cap is never
                // reached.
                val minGap = (TimeUnit.MINUTES.toMillis(3) shl (retryCount - 1).coerceIn(0, 5))
                    .coerceAtMost(TimeUnit.HOURS.toMillis(1))
                if (since < minGap) return
            }
        }
        refresh()
    }

    /** A one-line summary of the weather state for diagnostics. */
    fun describeState(): String {
        if (!started) return "not started in this process"
        // Prefs store wall-clock millis, the attempt time is monotonic.
        val fetchedAgo = prefs.getLong("fetched_at", 0L)
            .takeIf { it != 0L }?.let { "${(System.currentTimeMillis() - it) / 60_000} min ago" }
            ?: "never"
        // The value is clamped at 0 so the result is never negative.
        val attemptedAgo = if (lastRefreshElapsed == 0L) "never"
        else "${(SystemClock.elapsedRealtime() - lastRefreshElapsed).coerceAtLeast(0) / 60_000} min ago"
        return "shown=${weather != null} " +
            "chosen=${chosenState.value} " +
            "located=${!prefs.getFloat("lat", Float.NaN).isNaN()}" +
            "; read $fetchedAgo; attempt $attemptedAgo, result=$lastResult, " +
            "inFlight=${refreshJob?.isActive == true}"
    }

    @JvmStatic val weather: WeatherResult? get() = weatherState.value

    /** The stored weather city name, if any. */
    @JvmStatic val place: String? get() = placeState.value

    @JvmStatic fun init(context: ContextWrapper) {
        // Only the first call has any effect, and later contexts are ignored.
        if (started) return
        started = true
        appContext = context.applicationContext
        TlsConnector.loadCertBytes(appContext)
        prefs = appContext.getSharedPreferences("weather", Context.MODE_PRIVATE).also {
            placeState.value = it.getString("place", null)
            chosenState.value = it.getBoolean("chosen", false)
        }
        if (prefs.hasCachedWeather()) {
            // A missing or unknown stored kind makes valueOf throw. The throw is caught, so
            // nothing is shown instead of crashing.
            runCatching { PlaybackState2.valueOf(prefs.getString("kind", null) ?: "") }.getOrNull()?.let { kind ->
                setWeather(
                    WeatherResult(
                        celsius = prefs.getInt("celsius", 0),
                        kind = kind,
                        day = prefs.getBoolean("day", true),
                        high = prefs.getInt("high", Int.MIN_VALUE).takeIf { it != Int.MIN_VALUE },
                        low = prefs.getInt("low", Int.MIN_VALUE).takeIf { it != Int.MIN_VALUE },
                    )
                )
            }
        }
    }

    /** Cancels any running refresh, disconnects its request and starts a new one. */
    @JvmStatic fun refresh() {
        // This local shadows the `started` property.
        val started = SystemClock.elapsedRealtime()
        // Never 0 — "0" means "never attempted".
        lastRefreshElapsed = started.coerceAtLeast(1)
        lastResult = "pending"

        refreshJob?.cancel()
        // The flag and the connection are swapped under the token's lock. A request that attaches
        // after this sees it is cancelled, and one already attached is handed over here exactly
        // once.
        cancelToken?.let { token ->
            val half: HttpURLConnection?
            synchronized(token) {
                token.cancelled = true
                half = token.connection
                token.connection = null
            }
            // The disconnect runs on Dispatchers.IO, so closing the socket never runs on the main
            // thread that this scope uses.
            half?.let { connection -> scope.launch(Dispatchers.IO) { connection.disconnect() } }
        }
        val token = RequestHandle()
        cancelToken = token
        // The version is captured before launch. If lookupCity bumps fetchVersion meanwhile, every
        // prefs write from this refresh is dropped.
        val version = currentVersion()
        refreshJob = scope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    // load blocks on this IO thread without suspending, so httpGet reads the
                    // handle on the same thread. It is removed in finally so a pooled thread does
                    // not keep a stale handle.
                    connectionHook.set(token)
                    try {
                        load(version)
                    } finally {
                        connectionHook.remove()
                    }
                }
            }.onSuccess { result ->
                setWeather(result)
                // load may have found or corrected the place; show the one it stored.
                placeState.value = prefs.getString("place", null)
                edit(version) {
                    putString("kind", result.kind.name)
                    putInt("celsius", result.celsius)
                    putBoolean("day", result.day)
                    // Int.MIN_VALUE stands for a missing value. init reads it back as null.
                    putInt("high", result.high ?: Int.MIN_VALUE)
                    putInt("low", result.low ?: Int.MIN_VALUE)
                    putLong("fetched_at", System.currentTimeMillis())
                }
                lastResult = "ok"
                retryBackoff = false
                retryCount = 0
            }.onFailure {
                // Cancellation only comes from a superseding refresh.
                if (it is CancellationException) return@onFailure
                Log.w("AerialWeather", "refresh failed", it)
                lastResult = "error: ${it.javaClass.simpleName}"
                retryBackoff = true
                retryCount = minOf(retryCount + 1, 5)
            }
        }
    }

    /** Resolves the position to fetch weather for — the stored one, corrected
     *  against the chosen city or located by public IP — and fetches the
     *  current weather there. */
    private fun load(version: Long): WeatherResult {
        var lat = prefs.getFloat("lat", Float.NaN)
        var lon = prefs.getFloat("lon", Float.NaN)
        if (!lat.isFinite() || !lon.isFinite()) {
            if (prefs.getBoolean("chosen", false)) {
                val name = prefs.getString("place", null)
                if (name != null) {
                    val city = CityLookup.findByName(appContext, name)
                    if (city != null) {
                        lat = city.latitude.toFloat()
                        lon = city.longitude.toFloat()
                        edit(version) {
                            putFloat("lat", lat)
                            putFloat("lon", lon)
                        }
                    }
                }
            }
        }
        // A missing located_at reads as 0, which always counts as stale. 86_400_000 ms is 24 h.
        val stale = System.currentTimeMillis() - prefs.getLong("located_at", 0L) > 86_400_000L

        // A chosen city is checked once: coordinates more than 30 km from it
        // are replaced with the city's own.
        if (prefs.getBoolean("chosen", false) && !lat.isNaN() &&
            !prefs.getBoolean("checked_against_cities", false)
        ) {
            val checkLat = lat
            val checkLon = lon
            val name = prefs.getString("place", null)
            val corrected = name?.let { placeName ->
                runCatching { CityLookup.findByName(appContext, placeName) }.getOrNull()
                    ?.takeIf { CityLookup.INSTANCE.findNearestCity(appContext, it.name, checkLat.toDouble(), checkLon.toDouble(), 30.0, false) == null }
            }
            edit(version) {
                // The flag is set even when no correction is made, so the check runs only once per
                // chosen city.
                putBoolean("checked_against_cities", true)
                if (corrected != null) {
                    putFloat("lat", corrected.latitude.toFloat())
                    putFloat("lon", corrected.longitude.toFloat())
                    putString("place", corrected.name)
                }
            }
            if (corrected != null) {
                lat = corrected.latitude.toFloat()
                lon = corrected.longitude.toFloat()
            }
        }

        // IP location runs only when no city is chosen and the coordinates are invalid or stale.
        // NaN fails both range checks.
        if (!prefs.getBoolean("chosen", false) && !(isValidLat(lat) && isValidLon(lon) && !stale)) {
            val ip = runCatching { httpGet("https://ipv4.icanhazip.com").trim() }.getOrNull()
                ?.takeIf { it.matches(Regex("""^\d{1,3}(\.\d{1,3}){3}$""")) }
            var target: LatLng? = null
            // Primary source; a reply with success=false falls through to the fallback.
            runCatching {
                val geo = JSONObject(httpGet(if (ip != null) "https://ipwho.is/$ip" else "https://ipwho.is/"))
                // A reply without a success field counts as a success.
                if (geo.optBoolean("success", true)) {
                    target = LatLng(
                        geo.getDouble("latitude").toFloat(),
                        geo.getDouble("longitude").toFloat(),
                        geo.optString("city").takeIf { it.isNotBlank() },
                        geo.optString("country_code").equals("CN", ignoreCase = true)
                    )
                }
            }.onFailure { Log.w("AerialWeather", "ipwho.is", it) }
            if (target == null) {
                runCatching {
                    val geo = JSONObject(httpGet("https://ipinfo.io/json"))
                    // The loc field holds "lat,lon".
                    val loc = geo.getString("loc").split(',')
                    target = LatLng(
                        loc[0].toFloat(), loc[1].toFloat(),
                        geo.optString("city").takeIf { it.isNotBlank() },
                        geo.optString("country") == "CN"
                    )
                }.onFailure { Log.w("AerialWeather", "ipinfo.io", it); target = null }
            }

            target?.let { loc ->
                lat = loc.latitude
                lon = loc.longitude
                // Region matching is used only in China and when the device language is Chinese.
                val region = loc.label?.takeIf { loc.cached && Locale.getDefault().language == "zh" }
                // A Chinese region name is matched to a city within 80 km,
                // else the nearest city within 20 km is taken.
                val matched: CityInfo? = if (region != null) {
                    CityLookup.INSTANCE.findNearestCity(appContext, region, lat.toDouble(), lon.toDouble(), 80.0, true)
                        ?: run {
                            val fromLat = lat.toDouble()
                            val fromLon = lon.toDouble()
                            CityLookup.INSTANCE.loadCities(appContext)
                                .map { it to CityLookup.distanceKm(it.latitude, it.longitude, fromLat, fromLon) }
                                .filter { it.second <= 20.0 }
                                .minWithOrNull(compareBy<Pair<CityInfo, Double>>({ it.second }, { it.first.name }))
                                ?.first
                        }
                } else {
                    null
                }
                // Fetch weather for the matched city's coordinates so the
                // temperature belongs to the displayed name.
                if (matched != null) {
                    lat = matched.latitude.toFloat()
                    lon = matched.longitude.toFloat()
                }

                synchronized(lock) {
                    if (fetchVersion == version) {
                        // A NaN read back never equals anything, so with no stored coordinates
                        // `changed` is true.
                        val changed = lat != prefs.getFloat("lat", Float.NaN) ||
                            lon != prefs.getFloat("lon", Float.NaN)
                        prefs.edit {
                            putFloat("lat", lat)
                            putFloat("lon", lon)
                            putString("place", matched?.name ?: loc.label)
                            putLong("located_at", System.currentTimeMillis())
                            // The old weather was for the old coordinates.
                            if (changed) remove("fetched_at")
                        }
                    }
                }
            }
        }

        if (isValidLat(lat) && isValidLon(lon)) {
            val url = "https://api.open-meteo.com/v1/forecast?" +
                "latitude=$lat&longitude=$lon" +
                "&current=temperature_2m,weather_code,is_day&daily=temperature_2m_max,temperature_2m_min&forecast_days=1&timezone=auto"
            require(url.startsWith("https://"))
            val request: (String, Boolean) -> String = { requestUrl, _ -> httpGet(requestUrl) }
            // One more attempt after a timeout.
            val json = try {
                // The second argument is ignored. Only a SocketTimeoutException gets the single
                // retry, and a second timeout propagates.
                JSONObject(request(url, false))
            } catch (e: SocketTimeoutException) {
                JSONObject(request(url, true))
            }
            val current = json.getJSONObject("current")
            val daily = json.optJSONObject("daily")
            // A missing weather_code gives -1, which maps to Unknown.
            val code = current.optInt("weather_code", -1)
            return WeatherResult(
                celsius = current.getDouble("temperature_2m").roundToInt(),
                kind = when (code) {
                    0 -> PlaybackState2.Clear
                    1, 2 -> PlaybackState2.PartlyCloudy
                    3 -> PlaybackState2.Cloudy
                    45, 48 -> PlaybackState2.Fog
                    in 71..77, 85, 86 -> PlaybackState2.Snow
                    in 95..99 -> PlaybackState2.Thunder
                    in 51..67, in 80..82 -> PlaybackState2.Rain
                    else -> PlaybackState2.Unknown
                },
                day = current.optInt("is_day", 1) == 1,
                high = firstDaily(daily, "temperature_2m_max"),
                low = firstDaily(daily, "temperature_2m_min"),
            )
        }
        // With no usable coordinates the refresh fails. lastResult becomes "error:
        // IllegalArgumentException" and retry backoff starts.
        throw IllegalArgumentException("Choose a weather city in HaloTV settings")
    }

    /** The first value of a daily series, rounded, or null when absent. */
    private fun firstDaily(daily: JSONObject?, key: String): Int? =
        daily?.optJSONArray(key)?.optDouble(0)?.takeIf { !it.isNaN() }?.roundToInt()

    /** Applies [write] to the prefs only while [version] is still the current fetch version. */
    private fun edit(version: Long, write: SharedPreferences.Editor.() -> Unit) {
        synchronized(lock) {
            if (fetchVersion == version) {
                val editor = prefs.edit()
                editor.write()
                editor.apply()
            }
        }
    }

    private fun currentVersion(): Long = synchronized(lock) { fetchVersion }

    /** HTTPS GET with a size and time limit on the body. */
    @JvmStatic fun httpGet(url: String): String {
        val out = ByteArrayOutputStream()
        // The scheme is checked before any connection is opened.
        if (URL(url).protocol != "https") throw IOException("HTTPS required")
        val connection = TlsConnector.openConnection2(url)
        try {
            // Lets refresh() disconnect this request once a newer refresh supersedes it.
            connectionHook.get()?.attach(connection)
            val code = connection.responseCode
            // connection.url is the final URL after redirects, so a redirect away from HTTPS is
            // rejected.
            if (code !in 200..299 || connection.url.protocol != "https") {
                throw IOException("Invalid response")
            }
            // contentLength is -1 when the header is absent, which passes this check. The loop
            // below catches that case.
            if (connection.contentLength > REQUEST_MAX_BYTES) {
                throw IOException("Download limit exceeded")
            }
            val startedAt = SystemClock.elapsedRealtime()
            connection.inputStream.use { input ->
                val chunk = ByteArray(8 * 1024)
                var total = 0L
                while (true) {
                    val read = input.read(chunk)
                    if (read < 0) break
                    total += read
                    // Content-Length may be absent, so the body is counted too.
                    if (total > REQUEST_MAX_BYTES ||
                        SystemClock.elapsedRealtime() - startedAt > REQUEST_DEADLINE_MS
                    ) {
                        throw IOException("Download limit exceeded")
                    }
                    out.write(chunk, 0, read)
                }
            }
        } finally {
            connection.disconnect()
        }
        // The body is decoded as UTF-8 whatever charset the server declares.
        return out.toString("UTF-8")
    }

    /** Looks up [query] as the weather city and, if it is still the latest
     *  lookup, stores it as the chosen city. */
    suspend fun lookupCity(query: String): Boolean {
        // Blank queries and queries over 96 characters are rejected before a lookup sequence is
        // taken.
        if (query.isBlank() || query.length > 96) return false
        // The sequence is taken before the slow lookup, so any later call supersedes this one.
        val sequence = synchronized(lock) { ++lookupSequence }
        val found = withContext(Dispatchers.IO) {
            (AerialFetchTask(query, null, 2) as suspend CoroutineScope.() -> Triple<Double, Double, String>?)(this)?.let { Triple(it.third, it.first, it.second) }
        } ?: return false
        return withContext(Dispatchers.Main) {
            synchronized(lock) {
                // A newer lookup has started since this one, so this answer is discarded without
                // touching prefs.
                if (sequence != lookupSequence) return@withContext false
                // Bumping the version invalidates the writes of any running refresh. The refresh()
                // call below then cancels that refresh and starts one for the new city.
                fetchVersion++
                prefs.edit {
                    putBoolean("chosen", true)
                    // The coordinates come from the city itself, so the 30 km check has nothing to
                    // correct.
                    putBoolean("checked_against_cities", true)
                    putString("place", found.first)
                    putFloat("lat", found.second.toFloat())
                    putFloat("lon", found.third.toFloat())
                    // Removing the fetch time stops the old city's weather from counting as fresh.
                    remove("fetched_at")
                }
            }
            placeState.value = found.first
            chosenState.value = true
            refresh()
            true
        }
    }

    /** Valid latitude and longitude ranges in degrees, bounds included. */
    private fun isValidLat(latitude: Float) = latitude in -90f..90f

    private fun isValidLon(longitude: Float) = longitude in -180f..180f
}

/**
 * Whether the prefs hold weather from a fetch for the stored place: every fetch writes
 * `fetched_at` with the weather, and a change of place removes it.
 */
fun SharedPreferences.hasCachedWeather(): Boolean = getLong("fetched_at", 0L) != 0L
