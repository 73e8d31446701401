/*
 * Runs wallpaper work on the IO dispatcher through WallpaperTask and writes the results into
 * Compose MutableState holders that the caller owns. loadTypefaceFamily stores an image and a
 * message only while loading is still wanted and nothing is stored yet. loadCatalog manages its
 * own loading and error flags around the fetch. TypefaceLoader is a suspend function object that
 * runs loadCatalog only when kind is 1.
 */
package app.wallpaper

import androidx.compose.ui.graphics.ImageBitmap as h_2
import android.content.Context
import androidx.compose.runtime.MutableState
import app.aerial.guard.WallpaperTask
import app.player.BingCatalog
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadTypefaceFamily(
    context: Context,
    isLoading: MutableState<Boolean>,
    resultFamily: MutableState<h_2?>,
    message: MutableState<String?>
) {
    // Skips the work unless loading was requested and no image has been stored yet.
    if (!isLoading.value || resultFamily.value != null) return

    val result = withContext(Dispatchers.IO) {
        WallpaperTask(context).processSettingsAction()
    }

    // The state may have changed while the work was running.
    if (isLoading.value && resultFamily.value == null) {
        // The pair's first value is the image and the second is the message text.
        resultFamily.value = result.first
        message.value = result.second
    }
}

suspend fun loadCatalog(
    context: Context,
    isLoading: MutableState<Boolean>,
    catalog: MutableState<BingCatalog?>,
    catalogError: MutableState<Boolean>
) {
    // Set before the fetch so observers see loading and any earlier error cleared.
    isLoading.value = true
    catalogError.value = false

    val result = withContext(Dispatchers.IO) {
        WallpaperTask(context).fetchBingCatalog()
    }

    // On failure the catalogue keeps its previous value, and only the error flag changes.
    result.onSuccess { catalog.value = it }
    if (result.exceptionOrNull() != null) {
        catalogError.value = true
    }
    isLoading.value = false
}

/**
 * The settings screens' loader effect. Kind 1 loads the Bing catalogue into [catalog], with
 * [isLoading] set while it runs and [failed] set when it could not be read.
 */
class TypefaceLoader(
    private val isLoading: MutableState<Boolean>,
    private val failed: MutableState<Boolean>,
    private val context: Context,
    private val catalog: MutableState<BingCatalog?>,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any other kind returns without doing anything.
        if (kind == 1) {
            loadCatalog(context, isLoading, catalog, failed)
        }
    }
}
