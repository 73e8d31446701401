package app.weather

/** One weather reading: the temperature now, its kind, day or night, and the day's high and low. */
class WeatherResult(
    @JvmField val celsius: Int,
    @JvmField val kind: PlaybackState2,
    @JvmField val day: Boolean,
    @JvmField val high: Int?,
    @JvmField val low: Int?,
)
