package app.wallpaper

import app.anim.Dispatcher
import app.anim.Measure
import app.bits.PackedSize
import app.fling.FlingSolver
import app.fling.FlingState
import app.font.Palette

private class PulseSequence(
  val kind: Int,
  val target: Any,
  val dx: Float,
  val dy: Float,
) : suspend () -> Unit {
  override suspend fun invoke() {
    // Kind 0 nudges and springs back to zero. Every other kind hands (dx, dy) to FlingSolver.
    when (kind) {
      0 -> {
        val measure = target as Measure
        // The nudge is 14 times the delta, so dx 2 gives 28.
        val dir = PackedSize(dx * 14f, dy * 14f)
        measure.animateTo(dir, Dispatcher.tween(90, 2, Palette.accent))
        measure.animateTo(PackedSize(0f, 0f), Dispatcher.spring(0.65f, 520f))

      }

      else -> {
        FlingSolver.fling(
          (target as FlingState).motion,
          PackedSize(dx, dy),
        )

      }
    }
  }
}
