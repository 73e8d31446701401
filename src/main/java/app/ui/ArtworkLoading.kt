package app.ui

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.ui.graphics.ImageBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Stores a fetched Bing photo ([request]: bytes, caption, start date) as the Bing saver's current
 * image and returns it decoded; ArtworkLoaderCoroutine body 2 does the work.
 */
@Suppress("UNCHECKED_CAST")
suspend fun loadArtwork(context: Context, request: Triple<*, *, *>, preferences: SharedPreferences): ImageBitmap? = coroutineScope {
    (ArtworkLoaderCoroutine(context, request, preferences, null) as suspend (CoroutineScope) -> Any?).invoke(this) as ImageBitmap?
}
