package app.wallpaper2

/**
 * What the screensaver shows. key is the value stored under "screensaver" in the "wallpaper"
 * prefs and sent to the phone page.
 */
enum class ScreensaverOption(val key: String) {
    Aerial("aerial"),
    Photos("photos"),
    Videos("videos"),
    FlipClock("flip_clock"),
    Clock("clock"),
    Bing("bing"),
    System("system"),
    DesktopResume("desktop_resume"),
}
