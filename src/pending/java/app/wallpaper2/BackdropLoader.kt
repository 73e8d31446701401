package app.wallpaper2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import kotlinx.coroutines.sync.withLock
import java.io.File
import java.io.IOException

/** Loads the cached backdrop when it still matches the requested wallpaper and size. */
suspend fun loadBackdrop(
    timestampKey: String,
    expectedId: Wallpaper,
    workerDispatcher: String,
    targetWidth: Int,
    targetHeight: Int,
): Triple<String, Bitmap, Bitmap>? = AerialWallpaperState.backdropMutex.withLock {
    try {
        val dir = AerialWallpaperState.cacheDir()
        val key = File(dir, "key")
        if (!key.isFile) return@withLock null
        val cached = key.readText()
        // The baked wallpaper's id is the part of the key before '|'.
        val bakedWallpaper = cached.substringBefore('|')
        // "daily:latest" accepts any baked daily backdrop. "photos:rotate" accepts any photo
        // except photo:bingrotation.
        val wallpaperMatches = when (timestampKey) {
            "daily:latest" -> bakedWallpaper == expectedId.id || bakedWallpaper.startsWith("daily:")
            "photos:rotate" -> bakedWallpaper.startsWith("photo:") &&
                bakedWallpaper != "photo:bingrotation"
            else -> bakedWallpaper == expectedId.id
        }
        if (!wallpaperMatches)
            return@withLock null
        // Live and video wallpapers must also match the whole key.
        val kind = expectedId.kind
        // workerDispatcher is compared to the whole key, including the part after '|'.
        if ((kind == WallpaperKind.Live || kind == WallpaperKind.Video) &&
            cached != workerDispatcher
        )
            return@withLock null
        // Only reuse the baked images when they have the requested size.
        val bmpPath = File(dir, "home.jpg")
        // A bounds-only decode allocates no pixels. A missing or unreadable file leaves outWidth
        // at -1, so it fails the size check.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(bmpPath.path, bounds)
        if (bounds.outWidth != targetWidth || bounds.outHeight != targetHeight)
            return@withLock null
        val home = BitmapFactory.decodeFile(bmpPath.path) ?: return@withLock null
        try {
            val lock = BitmapFactory.decodeFile(File(dir, "frost.png").path)
                ?: return@withLock null.also { home.recycle() }
            Triple(cached, home, lock)
        } catch (e: Throwable) {
            home.recycle()
            throw e
        }
    } catch (e: OutOfMemoryError) {
        Log.w("AerialWallpaper", "could not allocate the baked backdrop", e)
        null
    } catch (e: IOException) {
        Log.w("AerialWallpaper", "could not read the baked backdrop", e)
        null
    }
}
