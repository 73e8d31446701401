package app.wallpaper

import aerial.tiles.IconArt
import app.compose.AnimatedValue
import app.compose.MutableState2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RippleSpawnCoroutine(
  val force: Boolean,
  val rippleState: IconArt,
  val width: Float,
  val height: Float,
  val radius: Float,
  val bounded: Boolean,
  val pressed: MutableState2,
  val alphaFactor: Float,
  val counter: AnimatedValue,
) : suspend () -> Unit {
  /**
   * Runs only while pressed unless forced, and never for a recycled state.
   */
  override suspend fun invoke() {
    if (!pressed.value && !force) return
    if (rippleState.recycled) return
    // Nothing to do when a card of this pixel size is already cached.
    val w = snapToPixel(width * height)
    val h = snapToPixel(radius * height)
    if (CardBitmapCache.getCachedCard(rippleState.source, w, h, bounded) != null) return
    // The card is built on Dispatchers.Default, off the calling thread.
    withContext(Dispatchers.Default) {
      CardBitmapCache.getCard(
        state = rippleState,
        width = width,
        height = height,
        pixelWidth = w,
        pixelHeight = h,
        bounded = bounded,
        alphaFactor = alphaFactor,
      )
    }
    // Bumped only after a card was built, never on any of the early returns.
    counter.value = counter.value + 1
  }
}
