package app.wallpaper

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density

/** Computes a value from the current [source] value and stores it in [target]. */
private suspend fun StateUpdater(
    target: MutableState<Bitmap2?>,
    source: MutableState<Bitmap2?>,
    params: Density,
    enabled: Boolean,
    fallback: MutableState<Bitmap2?>,
    options: Any,
    options2: Float
) {
    // source.value is read once before blurAsync runs; if the call throws, target keeps its old
    // value.
    target.value = blurAsync(params, enabled, fallback, options, options2, source.value)
}
