/*
 * Sets a Measure's value from two flags, choosing by kind between snapping and timed tweens.
 */
package app.wallpaper

import app.anim.Dispatcher
import app.anim.Measure
import app.font.Palette

private class FadeSequence(
  val kind: Int,
  val fadeIn: Boolean,
  val animation: Measure,
  val fadeOut: Boolean,
) : suspend () -> Unit {
  override suspend fun invoke() {
    when (kind) {
      0 -> {
        // Either flag snaps the value straight to 0. With neither set, the value restarts at 1 and
        // fades to 0 over 300 ms.
        if (fadeIn || fadeOut) {
          animation.snapTo(0f)
          return
        }
        animation.snapTo(1f)
        animation.animateTo(0f, Dispatcher.tween(300, 2, Palette.accent))

      }

      1 -> {
        // Kinds 1 and 2 share this order. fadeIn snaps the value, to 1 only if fadeOut is also
        // set, and fadeOut alone rises to 1 over 2000 ms.
        if (fadeIn) {
          animation.snapTo(if (fadeOut) 1f else 0f)
        } else if (fadeOut) {
          animation.animateTo(1f, Dispatcher.tween(2000, 2, Palette.warning))
        } else {
          animation.animateTo(0f, Dispatcher.tween(650, 2, Palette.accent))
        }

      }

      2 -> {
        if (fadeIn) {
          animation.snapTo(if (fadeOut) 1f else 0f)
        } else if (fadeOut) {
          animation.animateTo(1f, Dispatcher.tween(2000, 2, Palette.warning))
        } else {
          animation.animateTo(0f, Dispatcher.tween(1000, 2, Palette.warning))
        }

      }

      else -> {
        // The value snaps up to 1 only when both flags are set and it is below 1.
        if (!(fadeIn && fadeOut)) return
        if (!(animation.value < 1f)) return
        animation.snapTo(1f)

      }
    }
  }
}
