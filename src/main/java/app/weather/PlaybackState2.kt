package app.weather

/** The kind of weather a reading shows; stored by name in the "weather" prefs. */
enum class PlaybackState2 {
    Clear,
    PartlyCloudy,
    Cloudy,
    Fog,
    Snow,
    Thunder,
    Rain,
    Unknown,
}
