package app.wallpaper

import app.anim.Dispatcher
import app.anim.Measure
import app.font.Palette

private class ShakeAnimation(
  val kind: Int,
  val animation: Measure,
  val amount: Float,
) : suspend () -> Unit {
  override suspend fun invoke() {
    when (kind) {
      0 -> {
        // Kicks out to five times the amount, then springs back to 0. Amount 2 peaks at 10.
        animation.animateTo(amount * 5f, Dispatcher.tween(90, 2, Palette.accent))
        animation.animateTo(0f, Dispatcher.spring(0.65f, 420f))

      }

      1 -> {
        animation.animateTo(-amount * 5f, Dispatcher.tween(90, 2, Palette.accent))
        animation.animateTo(0f, Dispatcher.spring(0.65f, 420f))

      }

      2 -> {
        animation.animateTo(amount, Dispatcher.spring(1f, 640f))

      }

      else -> {
        // Shifts by minus the amount at once, with no animation.
        animation.snapTo(animation.value - amount)

      }
    }
  }
}
