/*
 * Works out card pixel sizes from an available width, keeps the card bitmap cache keyed to that
 * size, and runs GraphicsLayerBlock for each card the cache lacks. The width goes to dp, is
 * clamped between the card minimum and maximum widths, then goes back to pixels, and the height is
 * 9/16 of it. Items are deduplicated by source identity and the uncached ones are processed in
 * pairs. Each pair is awaited together, then followed by a switch to the main dispatcher before
 * the next pair starts.
 */
package app.wallpaper

import app.update2.DeviceHelper
import aerial.tiles.IconArt
import app.settings.CardSettings
import app.halo.ui.BackgroundTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.HashSet
import kotlin.math.roundToInt

class ThumbnailBatchLoader(
    private val count: Int,
    private val density: Float,
    private val compact: Boolean,
    private val items: ArrayList<*>,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val widthDp = count / density
        val appSize = DeviceHelper.clampCardWidth(widthDp, CardSettings.minCardWidth(), CardSettings.maxCardWidth())
        val uniformSize = appSize * density
        val aspectRatio = 9.0f
        // For example, a width of 1080 px gives a height of 607.5, which rounds to 608.
        val plexSize = uniformSize * aspectRatio / 16.0f
        val size = uniformSize.roundToInt()
        val height = plexSize.roundToInt()
        val expressionSize: Int
        // Compact mode sizes both dimensions with PixelSnap.snap instead of plain rounding. The
        // ratio expressionSize / size then rescales the corner radius and zoom below, and it is 1
        // when compact is false.
        if (compact) {
            expressionSize = PixelSnap.snap(uniformSize)
        } else {
            expressionSize = size
        }
        val cropSize: Int
        if (compact) {
            cropSize = PixelSnap.snap(plexSize)
        } else {
            cropSize = height
        }
        val squareCard = CardSettings.isSquareCards()
        // The base corner radius is 14 for square cards and 21 otherwise. It is scaled by
        // cornerScale of the width in dp, then converted to pixels.
        val modifier = if (squareCard) {
            14f
        } else {
            21f
        }
        val uniformDp = uniformSize / density
        val scaledRadius = modifier * DeviceHelper.cornerScale(uniformDp)
        val cornerRadius = scaledRadius * density * expressionSize / size
        // zoom is half the density times the same ratio, so density 2 in non-compact mode gives
        // 1.0.
        val zoom = density * 0.5f * expressionSize / size
        // Only non-compact mode tracks the size key. When a previous key exists and differs from
        // the new one, the new key is stored and then removeOtherSizes is called.
        if (!compact) {
            val iconSize = FaceSize(size, height, squareCard)
            val style: Boolean
            if (CardBitmapCache.currentKey != null && CardBitmapCache.currentKey != iconSize) {
                style = true
            } else {
                style = false
            }
            CardBitmapCache.currentKey = iconSize
            if (style) {
                CardBitmapCache.removeOtherSizes()
            }
        }
        // Keep one entry per distinct source object.
        val inserted = HashSet<Int>()
        val iconSize = ArrayList<Any?>()
        for (element in this.items) {
            // Identity is used rather than equals, so distinct but equal sources are kept as
            // separate items.
            val hashCode = System.identityHashCode((element as IconArt).source)
            if (inserted.add(Integer.valueOf(hashCode))) {
                iconSize.add(element)
            }
        }
        val missing = ArrayList<Any?>()
        for (element in iconSize) {
            val art = element as IconArt
            // A card is missing when the cache has nothing for its source at this width, height
            // and shape.
            if (CardBitmapCache.getCachedCard(art.source, expressionSize, cropSize, squareCard) == null) {
                missing.add(element)
            }
        }
        // With nothing missing, both the batches and the main-dispatcher step are skipped.
        if (missing.isEmpty()) return

        // The two items in a pair run concurrently. awaitAll suspends until both finish and
        // rethrows a failure, and only then does the BackgroundTask block run on Main.
        for (batch in missing.chunked(2)) {
            val deferred = ArrayList<Deferred<Any?>>(batch.size)
            for (batchItem in batch) {
                val art = batchItem as IconArt
                val prefetch = scope.async(
                    block = GraphicsLayerBlock(art, expressionSize, cropSize, squareCard, cornerRadius, zoom, null),
                )
                deferred.add(prefetch)
            }
            deferred.awaitAll()
            withContext(Dispatchers.Main, BackgroundTask(2, null, 2))
        }
    }
}
