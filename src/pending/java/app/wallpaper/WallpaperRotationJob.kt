/*
 * Performs one rotation step over the wallpaper list. An empty list only sets isEmpty. Otherwise
 * it loads the image for the current position on the Default dispatcher and publishes it with its
 * position. With more than one wallpaper it then waits intervalMs and advances the position.
 */
package app.wallpaper

import app.wallpaper2.Wallpaper
import C.g0_2
import C.m0_2
import V.h_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class WallpaperRotationJob(
    private val wallpapers: List<Wallpaper>,
    private val initialImage: InitialImage?,
    private val intervalMs: Long,
    private val isEmpty: g0_2,
    private val position: m0_2,
    private val current: g0_2,
) {
    suspend fun invoke() {
        if (wallpapers.isEmpty()) {
            isEmpty.setValue(true)
            return
        }
        // The initial image already covers the first position, so it is not loaded again.
        if (initialImage == null || position.h() != 0) {
            val index = position.h()
            // floorMod keeps the index in range even when it is negative: with 3 wallpapers, 5
            // maps to 2 and -1 maps to 2.
            val wallpaper = wallpapers[Math.floorMod(index, wallpapers.size)]
            val image: h_2? = withContext(Dispatchers.Default) {
                loadWallpaperImage(wallpaper)
            }
            if (image != null) {
                current.setValue(Pair(position.h(), image))
                isEmpty.setValue(false)
            } else if (current.getValue() == null) {
                isEmpty.setValue(true)
            }
        }
        // With a single wallpaper there is no wait or advance, so the job returns right after
        // loading.
        if (wallpapers.size > 1) {
            delay(intervalMs)
            position.i(position.h() + 1)
        }
    }
}
