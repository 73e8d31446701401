/*
 * Builds the list of visible tiles for a strip of app entries for one animation frame, hands them
 * to LoopSheetShape, and publishes the result through a ProduceStateScope. Each tile's vertical
 * position is interpolated between two cell offsets from TimelineLayout and shifted by a scroll
 * amount. When playback stops, the value is cleared instead.
 */
package app.wallpaper

import android.graphics.RectF
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class BuildFilmStrip(
    private val isPlaying: Boolean,
    private val density: Density,
    private val animProgress: Animatable<Float, AnimationVector1D>,
    private val loopSeconds: Float,
    private val lead: List<AppEntry>,
    private val easeInFraction: State<Float>,
    private val totalTiles: State<Float>,
    private val activeCellCount: Int,
    private val tracking: TimelineLayout,
    private val forward: Boolean,
    private val loopPeriod: Float,
    private val minY: ImageBitmap?,
) {
    suspend operator fun invoke(scope: ProduceStateScope<Any?>) {
        if (!isPlaying) {
            // Not playing: clear the strip after a short pause
            delay(160)
            scope.value = null
            return
        }
        val progress = animProgress.value
        val v = easeInFraction.value + progress
        // The sum is taken as dp and turned into pixels; for example, 10 at density 2 gives t =
        // 20.
        val t = with(density) { Dp(v).toPx() }
        val shift = totalTiles.value

        // Cells past the active ones fade in with the animation progress
        val f = animProgress.value / loopSeconds * 2.5f
        // With progress 2 and loopSeconds 10, f is 0.5, so cells from activeCellCount on are drawn
        // at half alpha; from progress 4 on they are fully opaque.
        val warpT = f.coerceIn(0f, 1f)

        val tiles = ArrayList<Tile>()
        lead.forEachIndexed { i, entry ->
            val alpha = if (i >= activeCellCount) warpT else 1f
            val tile = if (alpha == 0f) {
                null
            } else {
                val pos0 = tracking.cellOffset(i, false)
                val width = tracking.tileWidth
                val height = tracking.tileHeight
                var left = pos0.first.value
                val top0 = pos0.second.value
                // Top edge moves from the cell's start position towards its end position
                val top = (tracking.cellOffset(i, true).second.value - top0) * shift + top0 - t
                // Tiles whose top is at or below the viewport height, or whose bottom is at or
                // above zero on the upper side, are skipped.
                if (top >= tracking.viewportHeight) {
                    null
                } else {
                    val bottom = height + top
                    if (bottom <= 0f) {
                        null
                    } else {
                        if (!forward) {
                            // Mirrors the tile across the loop period: with period 1000, left 100
                            // and width 200, the tile moves to 700.
                            left = loopPeriod - left - width
                        }
                        val bitmap = entry.art.image.asAndroidBitmap()
                        Tile(bitmap, RectF(left, top, width + left, bottom), alpha)
                    }
                }
            }
            if (tile != null) {
                tiles.add(tile)
            }
        }

        val shape = withContext(Dispatchers.Default) {
            LoopSheetShape(loopPeriod, tracking, minY, tiles, forward)
        }
        scope.value = shape
    }
}
