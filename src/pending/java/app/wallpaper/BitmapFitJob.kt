/*
 * Runs RoundedCornerBitmapCoroutine on the Default dispatcher and writes its result into a state
 * holder. loadFitted passes rectangle as width and aspectRatio as height with mode 0 and stores
 * the result as a Bitmap. fit swaps those two arguments, uses mode 1 and stores a Pair.
 */
package app.wallpaper

import android.graphics.Bitmap
import C.g0_2
import C.y0_2
import U.c_2

internal class BitmapFitJob(
    private val useAdaptiveStack: Boolean,
    private val d: c_2?,
    private val rectangle: Float,
    private val aspectRatio: Float,
) {
    suspend fun loadFitted(state: y0_2) {
        val result: Bitmap? = if (useAdaptiveStack && d != null) {
            val bounds = d
            kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Default) {
                RoundedCornerBitmapCoroutine(
                    source = bounds,
                    width = rectangle,
                    height = aspectRatio,
                    mode = 0,
                )
            } as Bitmap?
        } else {
            // Writing null clears any bitmap stored earlier when the adaptive stack is off or d is
            // null.
            null
        }
        state.setValue(result)
    }

    suspend fun fit(state: g0_2) {
        // Early returns here and below leave the state's previous value untouched.
        if (!useAdaptiveStack) return
        val bounds = d!!
        val width = bounds.c - bounds.a
        val height = bounds.d - bounds.b
        val stretchlimit = rectangle
        // Both sides must exceed twice rectangle; with rectangle 16 a side of 32 returns, while 33
        // goes on.
        if (width <= stretchlimit * 2f) return
        if (height <= stretchlimit * 2f) return

        val result = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Default) {
            RoundedCornerBitmapCoroutine(
                source = bounds,
                width = aspectRatio,
                height = rectangle,
                mode = 1,
            )
        } as Pair<*, *>?
        state.setValue(result)
    }
}
