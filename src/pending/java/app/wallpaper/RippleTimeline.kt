package app.wallpaper

import aerial.tiles.AppEntry
import app.anim.AnimationRange
import app.anim.Dispatcher
import app.compose.LoadingState
import app.compose.MutableState2
import app.fling.FlingAnimation
import app.fling.FlingContext
import app.preview.GuardStateCallback
import app.util.FloatRef
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class RippleTimeline(
  val kind: Int,
  val value: Float,
  val owner: Any,
  val scope: Any,
) : suspend (Any) -> Any {
  /**
   * Kind 0 fills the loading state and returns Unit. Every other kind returns a Float.
   */
  override suspend fun invoke(p1: Any): Any {
    when (kind) {
      0 -> {
        val result = p1 as LoadingState
        val sizeState = owner as MutableState2
        val size = sizeState.value
        // Nothing is built while either dimension is zero or negative, and the loading state keeps
        // its value.
        if (size.width <= 0 || size.height <= 0) return Unit
        result.value = withContext(Dispatchers.Default) { buildMesh(value, sizeState.value, scope as AppEntry) }
        return Unit

      }

      else -> {
        val initial = value
        // Values within -1..1 come back unchanged without animating, so 0.5 returns 0.5.
        if (abs(initial) > 1f) {
          val velocity = FloatRef()
          velocity.value = initial
          val lastValue = FloatRef()
          val state = Dispatcher.holderOf(initial, 28)
          try {
            val context = owner as FlingContext
            Dispatcher.animate(
              state,
              AnimationRange(context.spec, Dispatcher.converter, state.valueState.value, state.velocityVector),
              Long.MIN_VALUE,
              GuardStateCallback(lastValue, scope as FlingAnimation, velocity, context, 8),
            )
          } catch (_: CancellationException) {
            // On cancellation the remaining velocity is taken from the animation state.
            velocity.value = (state.converter.fromVector(state.velocityVector) as Number).toFloat()
          }
          // Returns whatever the velocity ref holds once the animation finishes or is cancelled.
          // This ref is also passed to GuardStateCallback.
          return velocity.value
        }
        return initial

      }
    }
  }
}
