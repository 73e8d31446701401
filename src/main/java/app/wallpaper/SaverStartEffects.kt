package app.wallpaper

import aerial.sources.DiagLog
import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.asImageBitmap
import app.wallpaper2.AerialWallpaperState
import app.wallpaper2.BitmapUtils
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Failed films in a row after which the aerial screensaver gives up and calls onFinished. Chosen:
 * no file gives the number; frameTimeoutWatcher gives up after 2 timeouts before anything has
 * played, and a screensaver that did play gets one more try than that.
 */
const val MAX_CONSECUTIVE_FAILURES = 3

/**
 * Launched effect keyed on the count of failed films in a row (reset by every shown frame): once
 * it reaches [MAX_CONSECUTIVE_FAILURES], [onFinished] is called.
 */
class FailureLimitEffect(
    private val onFinished: () -> Unit,
    private val failures: MutableIntState,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (failures.intValue >= MAX_CONSECUTIVE_FAILURES) {
            DiagLog.log("aerial screensaver: ${failures.intValue} films failed in a row; giving up")
            onFinished()
        }
    }
}

/**
 * Launched effect of the Bing photo screensaver, keyed on [loading]: while no photo is shown, the
 * photo and caption the last run kept (bing-saver-current.jpg and .txt in the cache directory)
 * are shown until the next fetch replaces them.
 */
@Suppress("UNCHECKED_CAST")
class BingFetchEffect(
    private val loading: MutableState<Any?>,
    private val photo: MutableState<Any?>,
    private val context: Context,
    private val title: MutableState<Any?>,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (photo.value != null) {
            return
        }
        val cached = withContext(Dispatchers.IO) {
            // Decoded at the wallpaper size, as the fetch that wrote it does.
            val image = File(context.cacheDir, "bing-saver-current.jpg").takeIf { it.isFile }?.let {
                BitmapUtils.loadCenterCropped(it, AerialWallpaperState.wallpaperWidth.coerceIn(1, 1920), AerialWallpaperState.wallpaperHeight.coerceIn(1, 1080))
            }
            val caption = File(context.cacheDir, "bing-saver-current.txt").takeIf { it.isFile }?.let { runCatching { it.readText() }.getOrNull() }
            image?.let { it to caption }
        } ?: return
        // A fetch that finished meanwhile wins over the kept photo.
        if (photo.value == null) {
            photo.value = cached.first.asImageBitmap()
            title.value = cached.second ?: ""
        }
    }
}

/**
 * Set when a screensaver video start was let through; it stays true from the first start on.
 */
@Volatile
@JvmField
var startPermitted: Boolean = false

/**
 * Whether the video may start: [permitted] is the screensaver layer's showContent check (an
 * OptionSelectAction, answering a Boolean); anything but false lets the start through. A refused
 * start calls [onDenied] instead.
 */
@Suppress("UNCHECKED_CAST")
fun awaitStartPermission(permitted: () -> Unit, onDenied: () -> Unit): Boolean {
    val granted = (permitted as () -> Any?).invoke() != false
    if (!granted) {
        onDenied()
    }
    return granted
}
