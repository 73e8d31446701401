/*
 * Drives a Float Animatable by kind. Kinds 0 and 1 flick to plus or minus five times the amount in
 * 90 ms and then spring back to 0. Kind 2 springs to the amount, and any other kind jumps by
 * subtracting the amount with no animation.
 */
package app.wallpaper

import androidx.compose.animation.core.tween
import androidx.compose.animation.core.Animatable
import app.font.Palette
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ShakeAnimation(
  val kind: Int,
  val animation: Animatable<Float, AnimationVector1D>,
  val amount: Float,
) : suspend (CoroutineScope) -> Unit {
  /** The tile and nudge animations' form: the animation, the amount, no completion, then the kind. */
  constructor(animation: Animatable<Float, AnimationVector1D>, amount: Float, completion: Continuation<*>?, kind: Int) :
    this(kind, animation, amount)

  override suspend fun invoke(scope: CoroutineScope) {
    when (kind) {
      0 -> {
        // With amount 2, kind 0 reaches 10 and kind 1 reaches -10 before settling.
        animation.animateTo(amount * 5f, tween(90, easing = Palette.accent))
        animation.animateTo(0f, spring(0.65f, 420f))

      }

      1 -> {
        animation.animateTo(-amount * 5f, tween(90, easing = Palette.accent))
        animation.animateTo(0f, spring(0.65f, 420f))

      }

      2 -> {
        animation.animateTo(amount, spring(1f, 640f))

      }

      else -> {
        // With a value of 3 and an amount of 1, this jumps to 2.
        animation.snapTo(animation.value - amount)

      }
    }
  }
}
