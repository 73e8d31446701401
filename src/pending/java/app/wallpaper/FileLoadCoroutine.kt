/*
 * Loads a thumbnail for a screensaver video without blocking the caller. The video's file is read
 * when the coroutine runs. MediaPaths.loadThumbnail then runs on MediaPaths.dispatcher inside
 * runInterruptible, so cancelling the coroutine interrupts the blocking call, and its result is
 * returned as is.
 */
package app.wallpaper

import app.wallpaper2.MediaPaths
import app.wallpaper2.ScreensaverVideo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runInterruptible

/**
 * Runs the blocking media load for [containingFile] interruptibly on
 * [MediaPaths.dispatcher] and returns its result.
 */
class FileLoadCoroutine(
    private val containingFile: ScreensaverVideo,
    private val filePath: String,
    private val maxFileSize: Long,
    private val targetWidth: Int,
    private val targetHeight: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val location = containingFile.file
        return runInterruptible(MediaPaths.dispatcher) {
            MediaPaths.loadThumbnail(location, filePath, maxFileSize, targetWidth, targetHeight)
        }
    }
}
