/*
 * Computes an image from a rectangle, a size state and the density on the Default dispatcher via
 * CoroutineRequest, and stores it in the filmfile state.
 */
package app.wallpaper

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchDisplayValue(
    private val statusUi: Rect?,
    private val downloadJob: MutableState<Size>,
    private val running: Boolean,
    private val ok: Density,
    private val filmFrameUrl: Float,
    private val filmfile: MutableState<ImageBitmap?>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (statusUi != null) {
            // A zero size skips the work and leaves the previous image in place; a null rectangle
            // does the same.
            if (downloadJob.value == Size.Zero) {
                return
            }
            val shape = withContext(Dispatchers.Default) {
                CoroutineRequest(running, statusUi, ok, downloadJob, filmFrameUrl)
            }
            filmfile.value = shape
        }
    }
}
