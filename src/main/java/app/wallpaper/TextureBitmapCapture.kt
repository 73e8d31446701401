/*
 * Copies the TextureView's current content into a width-by-height Bitmap and returns null if the
 * copy fails.
 */
package app.wallpaper

import android.graphics.Bitmap
import android.view.TextureView
import kotlinx.coroutines.CoroutineScope

class TextureBitmapCapture(
    private val view: TextureView,
    private val width: Int,
    private val height: Int,
) {

    suspend fun invoke(scope: CoroutineScope): Bitmap? = runCatching {
        this.view.getBitmap(this.width, this.height)
    }.getOrNull()
}
