/*
 * Hands the bitmap, its name and its index to AerialWallpaperState.applyBitmap, with an ActionTask
 * built from currentWallpaper, name, isRotating, state and code 4 as the callback.
 */
package app.wallpaper

import android.graphics.Bitmap
import app.ui.ActionTask
import app.wallpaper2.AerialWallpaperState
import s1.D_2
import C.g0_2
import C.c1_2

internal class BitmapWallpaperJob(
    private val bitmap: Bitmap,
    private val name: String,
    private val index: Long,
    private val currentWallpaper: D_2,
    private val isRotating: g0_2,
    private val state: c1_2
) {
    suspend fun invoke() {
        val callback = ActionTask(currentWallpaper, name, isRotating, state, 4)
        AerialWallpaperState.applyBitmap(bitmap, name, index, callback)
    }
}
