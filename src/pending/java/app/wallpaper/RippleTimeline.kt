package app.wallpaper

import aerial.tiles.AppEntry
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.unit.IntSize
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class RippleTimeline(
  val kind: Int,
  val value: Float,
  val owner: Any,
  val scope: Any,
) : suspend (Any) -> Any {
  /** AppIcon's producer: kind 0 with the padding, the icon's size state and the app. */
  constructor(value: Float, owner: Any, completion: Continuation<*>?, scope: Any) : this(0, value, owner, scope)

  /**
   * Kind 0 fills the loading state and returns Unit.
   */
  override suspend fun invoke(p1: Any): Any {
    when (kind) {
      0 -> {
        val result = p1 as ProduceStateScope<Any?>
        val sizeState = owner as MutableState<IntSize>
        val size = sizeState.value
        // Nothing is built while either dimension is zero or negative, and the loading state keeps
        // its value.
        if (size.width <= 0 || size.height <= 0) return Unit
        result.value = withContext(Dispatchers.Default) { buildMesh(value, sizeState.value, scope as AppEntry) }
        return Unit

      }

    }
    return Unit
  }
}
