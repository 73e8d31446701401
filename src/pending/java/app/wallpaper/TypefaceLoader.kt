package app.wallpaper

import V.h_2
import android.content.Context
import androidx.compose.runtime.MutableState
import app.aerial.guard.WallpaperTask
import app.player.BingCatalog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadTypefaceFamily(
    context: Context,
    isLoading: MutableState<Boolean>,
    resultFamily: MutableState<h_2?>,
    message: MutableState<String?>
) {
    // Runs only while loading is requested and no family is set yet, so repeated calls do no extra
    // work.
    if (!isLoading.value || resultFamily.value != null) return

    val result = withContext(Dispatchers.IO) {
        WallpaperTask(context).processSettingsAction()
    }

    // The state may have changed while the work was running.
    if (isLoading.value && resultFamily.value == null) {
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
    isLoading.value = true
    // Cleared first so a retry does not keep showing an earlier failure.
    catalogError.value = false

    val result = withContext(Dispatchers.IO) {
        WallpaperTask(context).fetchBingCatalog()
    }

    // On failure the previous catalog value is kept; only the error flag changes.
    result.onSuccess { catalog.value = it }
    if (result.exceptionOrNull() != null) {
        catalogError.value = true
    }
    isLoading.value = false
}
