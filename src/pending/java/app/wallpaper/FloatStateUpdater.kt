/*
 * Renders a layer off the main thread and publishes it into a Compose state.
 */
package app.wallpaper

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FloatStateUpdater(
    fullMediaUri: U.c_2?,
    position: MutableState<U.e_2>,
    isPlaying: Boolean,
    drawMatrix: I0.c_2,
    waterAlpha: Float,
    state: MutableState<V.g_2>
) {
    if (fullMediaUri == null) return
    // A zero in the position's first field ends the call, leaving the state unchanged.
    if (position.value.a == 0L) return
    val newState = withContext(Dispatchers.Default) { renderLayer(isPlaying, fullMediaUri, drawMatrix, position, waterAlpha) }
    state.value = newState
}
