/*
 * Calls keepBackdrop while holding backdropMutex, so it never overlaps loadBackdrop.
 */
package app.wallpaper2

import kotlinx.coroutines.sync.withLock

suspend fun cacheCleanup() {
    AerialWallpaperState.backdropMutex.withLock {
        AerialWallpaperState.keepBackdrop()
    }
}
