package app.wallpaper

/**
 * Tells when the user has left the remote alone long enough for the video wallpaper to move.
 */
class IdleWatch {
    /**
     * Suspends until two minutes have passed since the uptime [lastInputAt] reports. It is read
     * again after each wait, so input during the wait moves the end.
     */
    suspend fun awaitIdle(lastInputAt: () -> Long) {
        waitUntilTimeout(lastInputAt)
    }
}
