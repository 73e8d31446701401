/*
 * Saves a baked home image as JPEG and a frost image as PNG to AerialWallpaperState's cache
 * directory under backdropMutex. It saves only while the stamp and revision captured at
 * construction still match the shared state. Both images go to .pending files first and are
 * renamed into place only after a second check.
 */
package app.wallpaper2

import android.graphics.Bitmap
import android.util.Log
import kotlinx.coroutines.sync.withLock
import java.io.File
import java.io.FileOutputStream

class BackdropSaver(val initialStamp: Long, val initialVersion: Long, val cacheKey: String, val homeBitmap: Bitmap, val frostBitmap: Bitmap) {

    suspend fun run() {
        AerialWallpaperState.backdropMutex.withLock {
            if (initialStamp == AerialWallpaperState.backdropKey && initialVersion == AerialWallpaperState.selectionRevision) {
                val homeFile = File(AerialWallpaperState.cacheDir(), "home.pending")
                val frostFile = File(AerialWallpaperState.cacheDir(), "frost.pending")
                try {
                    // check turns a false result from compress into an exception, which the catch
                    // below logs.
                    check(FileOutputStream(homeFile).use { out -> homeBitmap.compress(Bitmap.CompressFormat.JPEG, 95, out) })
                    check(FileOutputStream(frostFile).use { out -> frostBitmap.compress(Bitmap.CompressFormat.PNG, 100, out) })

                    // The selection may have changed while encoding
                    if (initialStamp == AerialWallpaperState.backdropKey && initialVersion == AerialWallpaperState.selectionRevision) {
                        val keyFile = File(AerialWallpaperState.cacheDir(), "key")
                        // The key file is absent while the images are swapped and is written only
                        // after both renames succeed, so a failure midway leaves the new images
                        // without a key.
                        if (keyFile.exists()) check(keyFile.delete())
                        check(homeFile.renameTo(File(AerialWallpaperState.cacheDir(), "home.jpg")))
                        check(frostFile.renameTo(File(AerialWallpaperState.cacheDir(), "frost.png")))
                        keyFile.writeText(cacheKey)
                        AerialWallpaperState.keepBackdrop()
                    }
                } catch (memoryError: OutOfMemoryError) {
                    Log.w("AerialWallpaper", "could not allocate the backdrop encoder", memoryError)
                } catch (error: Exception) {
                    Log.w("AerialWallpaper", "could not keep the baked backdrop", error)
                } finally {
                    // After successful renames these files no longer exist; after a failure this
                    // removes partial output.
                    homeFile.delete()
                    frostFile.delete()
                }
            }
        }
    }
}
