/*
 * Loads an image into a Compose state. It makes up to two BitmapDownloader attempts on
 * Dispatchers.IO, then tries the optional fallback bytes, then writes the bitmap or null to
 * stateSink. extra, cancelFlag and holder go to every downloader as its lock, cancel flag and
 * connection holder, so one cancel source covers every attempt.
 */
package app.player

import android.content.Context
import app.player.SettingsScreenKt.decodeSampledBitmap
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import kotlin.jvm.internal.Ref

class RetryingImageLoader(
    private val url: String,
    private val fallback: (() -> ByteArray)?,
    private val context: Context,
    private val extra: Any,
    private val cancelFlag: Ref.BooleanRef,
    private val holder: Ref.ObjectRef<HttpURLConnection?>,
    private val stateSink: MutableState<ImageBitmap?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This choice becomes the downloader's preferCache argument, which selects the
        // openSecureConnection path.
        val isSylvanUrl = url.startsWith("https://sylvan.apple.com/")
        val resultHolder = Ref.ObjectRef<Bitmap?>()
        // Up to two download attempts, 700 ms apart.
        for (attempt in 0 until 2) {
            // Stops retrying after the first non-null bitmap.
            if (resultHolder.element != null) break
            if (attempt > 0) {
                delay(700)
            }
            resultHolder.element = withContext(Dispatchers.IO) {
                BitmapDownloader(isSylvanUrl, context, url, extra, cancelFlag, holder).invoke(this)
            }
            // The downloader turns cancellation into null, so this check ensures a cancelled load
            // throws here instead of retrying or falling back.
            currentCoroutineContext().ensureActive()
        }

        // Runs only when both attempts returned null.
        if (resultHolder.element == null && fallback != null) {
            resultHolder.element = withContext(Dispatchers.IO) {
                fallback()?.let { bytes -> decodeSampledBitmap(bytes) }
            }
        }
        // Checked again so a cancelled load leaves stateSink unchanged.
        currentCoroutineContext().ensureActive()
        // When every path fails, null is written, which replaces any earlier image.
        stateSink.value = resultHolder.element?.asImageBitmap()
    }
}
