/*
 * Builds a card bitmap from the ripple state's source off the main thread, caches it, and raises a
 * counter once it is made. The work is skipped when the state is neither pressed nor forced, when
 * the source bitmap is recycled, or when a card with the snapped size and bounded flag is already
 * cached. So the counter only rises after a new card is built.
 */
package app.wallpaper

import aerial.tiles.IconArt
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.asAndroidBitmap
import app.wallpaper.TileComponents.snapToPixel
import kotlin.coroutines.Continuation
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RippleSpawnCoroutine(
  val force: Boolean,
  val rippleState: IconArt,
  val width: Float,
  val height: Float,
  val radius: Float,
  val bounded: Boolean,
  val pressed: MutableState<Boolean>,
  val alphaFactor: Float,
  val counter: MutableIntState,
) : suspend (CoroutineScope) -> Unit {
  /** The tile's form: the nine values, then the completion, which is not used. */
  constructor(force: Boolean, rippleState: IconArt, width: Float, height: Float, radius: Float, bounded: Boolean,
    pressed: MutableState<Boolean>, alphaFactor: Float, counter: MutableIntState, completion: Continuation<*>?) :
    this(force, rippleState, width, height, radius, bounded, pressed, alphaFactor, counter)

  override suspend fun invoke(scope: CoroutineScope) {
    if (!pressed.value && !force) return
    if (rippleState.source.asAndroidBitmap().isRecycled) return
    // Nothing to do when a card of this pixel size is already cached.
    val w = snapToPixel(width * height)
    val h = snapToPixel(radius * height)
    if (CardBitmapCache.getCachedCard(rippleState.source, w, h, bounded) != null) return
    withContext(Dispatchers.Default) {
      // The rounded area has a floor of 1. An area of 0.3 gives 1, so the two scale arguments
      // never divide by zero.
      val divisor = (width * height).roundToInt().coerceAtLeast(1)
      CardBitmapCache.getOrCreateCard(rippleState.source, w, h, bounded, alphaFactor * height * w / divisor, height * 0.5f * w / divisor)
    }
    // This runs back on the caller's context after withContext returns.
    counter.value = counter.value + 1
  }
}
