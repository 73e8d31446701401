/*
 * Runs a two-step pulse on an Offset Animatable for kind 0: a 90 ms tween out to the deltas scaled
 * by 14, then a spring back to the origin. Other kinds do nothing.
 */
package app.wallpaper

import androidx.compose.animation.core.tween
import androidx.compose.animation.core.Animatable
import androidx.compose.ui.geometry.Offset
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.spring
import app.font.Palette
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PulseSequence(
  val kind: Int,
  val target: Any,
  val dx: Float,
  val dy: Float,
) : suspend (CoroutineScope) -> Unit {
  /** The tile pulse's form: the animation, the two deltas, no completion, then the kind. */
  constructor(target: Any, dx: Float, dy: Float, completion: Continuation<*>?, kind: Int) : this(kind, target, dx, dy)

  override suspend fun invoke(scope: CoroutineScope) {
    when (kind) {
      0 -> {
        val measure = target as Animatable<Offset, AnimationVector2D>
        // Both deltas are scaled by 14, so dx 1 and dy -0.5 aim at (14, -7).
        val dir = Offset(dx * 14f, dy * 14f)
        measure.animateTo(dir, tween(90, easing = Palette.accent))
        measure.animateTo(Offset(0f, 0f), spring(0.65f, 520f))

      }
    }
  }
}
