/*
 * Hands one bitmap to AerialWallpaperState.applyFrame under its key and version, with a
 * FrameCallback built from the same key, version, cache policies and states.
 */
package app.wallpaper

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.wallpaper2.AerialWallpaperState
import kotlinx.coroutines.CoroutineScope

class BitmapLoader2(
    private val bitmap: Bitmap,
    private val key: String,
    private val version: Long,
    private val memoryPolicy: ImageCache,
    private val diskPolicy: CacheKey,
    private val keyState: State<*>,
    private val sizeState: MutableState<*>
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // The coroutineScope parameter is not used.
        AerialWallpaperState.applyFrame(bitmap, key, version, FrameCallback(memoryPolicy, diskPolicy, key, version, keyState, sizeState))
    }
}
