/*
 * Resolves the requested wallpaper, decodes it into a home bitmap and a frost bitmap, and
 * publishes them through AerialWallpaperState. A name that resolves to a different selection goes
 * to redirectSelection instead, and "auto" only clears the live images. Decoding runs on
 * Dispatchers.Default under decodeMutex. Results are applied only if generation, the current
 * wallpaper id and requestKind still match the shared state, so a newer request makes an older
 * one's bitmaps unused. Bitmaps at the full requested size are handed to startPosterSave.
 */
package app.wallpaper2

import android.graphics.Bitmap
import android.util.Log
import app.update2.DeviceHelper
import V.BitmapHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import t0.MathUtils
import java.util.concurrent.CancellationException

class WallpaperRefresher(val requestedName: String, val generation: Long, val requestKind: Int) {

    suspend fun run() {
        val selection = AerialWallpaperState.resolveSelection(requestedName)
        if (selection != requestedName) {
            AerialWallpaperState.redirectSelection(selection)
            return
        }
        if (requestedName == "auto") {
            AerialWallpaperState.setLiveBitmap(null)
            AerialWallpaperState.setLiveSnapshot(null)
        } else {
            AerialWallpaperState.lastDay = AerialWallpaperState.currentDay()
            // An unknown name falls back to grad:aurora; if that is also missing, initialItem is
            // null and nothing is rendered or decoded.
            val initialItem = AerialWallpaperState.findItem(requestedName) ?: AerialWallpaperState.findItem("grad:aurora")
            val itemKey = initialItem?.let { AerialWallpaperState.buildWallpaperKey(it) }
            val itemIsRecorded = initialItem != null && (initialItem.kind == WallpaperKind.Live || initialItem.kind == WallpaperKind.Video)
            // Live and Video items use the raw screen size and are decoded with the last flag
            // false; other kinds use DeviceHelper's scaled size.
            val dimensions = if (itemIsRecorded) {
                Pair(AerialWallpaperState.screenWidth, AerialWallpaperState.screenHeight)
            } else {
                DeviceHelper.getScaledDimensions(AerialWallpaperState.appContext, AerialWallpaperState.screenWidth, AerialWallpaperState.screenHeight, true)
            }
            val width = dimensions.first
            val height = dimensions.second
            if (AerialWallpaperState.getLiveBitmap() == null && initialItem != null) {
                AerialWallpaperState.decodeMutex.withLock {
                    AerialWallpaperState.renderSelection(initialItem, requestedName, itemKey, width, height)
                }
            }
            // Skip the bake when the same wallpaper is already shown
            if (itemKey == null || itemKey != AerialWallpaperState.lastBitmapFilm || AerialWallpaperState.getLiveBitmap() == null) {
                val processedWallpapers: Pair<Bitmap, Bitmap>? = initialItem?.let { item ->
                    try {
                        withContext(Dispatchers.Default) {
                            AerialWallpaperState.decodeMutex.withLock {
                                if (itemIsRecorded) {
                                    AerialWallpaperState.decodeWallpaper(item, width, height, false)
                                } else {
                                    try {
                                        AerialWallpaperState.decodeWallpaper(item, width, height, true)
                                    } catch (memoryError: OutOfMemoryError) {
                                        // Retry once at a smaller size before giving up
                                        val fallback = DeviceHelper.scaleToFit(width, height, MathUtils.clamp(Math.max(width, height) / 2, 1, 1920))
                                        // If scaling leaves the size unchanged, a retry would hit
                                        // the same limit, so the original error propagates.
                                        if (fallback.first == width && fallback.second == height) {
                                            throw memoryError
                                        }
                                        Log.w("AerialWallpaper", "wallpaper memory pressure; retrying at ${fallback.first}x${fallback.second}")
                                        AerialWallpaperState.decodeWallpaper(item, fallback.first, fallback.second, true)
                                    }
                                }
                            }
                        }
                    } catch (cancellation: CancellationException) {
                        throw cancellation
                    } catch (memoryError: OutOfMemoryError) {
                        Log.w("AerialWallpaper", "could not allocate wallpaper; keeping the current selection", memoryError)
                        // Because let is inline, this return leaves run itself, and the live
                        // bitmap and selection stay as they were.
                        return
                    } catch (error: Exception) {
                        Log.w("AerialWallpaper", "could not bake wallpaper", error)
                        // Other failures yield null, which is then treated like a missing bitmap.
                        null
                    }
                }
                val homeBitmap: Bitmap? = processedWallpapers?.first
                val frostBitmap: Bitmap? = processedWallpapers?.second
                // If any of the three no longer matches, a newer request has started and these
                // bitmaps are not applied.
                if (generation == AerialWallpaperState.selectionRevision &&
                    requestedName == AerialWallpaperState.currentWallpaperId() &&
                    requestKind == AerialWallpaperState.requestCounter.get()) {
                    // A photo that could not be decoded switches the selection to auto;
                    // photo:bingrotation is exempt and instead gets its live images set to null.
                    if (homeBitmap == null && requestedName.startsWith("photo:") && requestedName != "photo:bingrotation") {
                        AerialWallpaperState.redirectSelection("auto")
                    } else {
                        AerialWallpaperState.setLiveBitmap(if (homeBitmap != null) BitmapHolder(homeBitmap) else null)
                        AerialWallpaperState.setLiveSnapshot(if (frostBitmap != null) BitmapHolder(frostBitmap) else null)
                        val wallpaperSnapshot = AerialWallpaperState.getSnapshot()
                        val livePair = if (requestedName == "aerial:live") AerialWallpaperState.loadLiveFilm() else null
                        AerialWallpaperState.publishPreview(wallpaperSnapshot, livePair?.first)
                        // The size test rules out a bitmap from the smaller out-of-memory retry,
                        // so only full-size bakes are saved.
                        if (itemKey != null && homeBitmap != null && frostBitmap != null && homeBitmap.width == width && homeBitmap.height == height) {
                            AerialWallpaperState.startPosterSave(itemKey, homeBitmap, frostBitmap)
                        } else {
                            AerialWallpaperState.lastBitmapFilm = null
                        }
                    }
                }
            }
        }
    }
}
