package app.wallpaper

import aerial.tiles.AppEntry
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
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

/**
 * The tile's background art drawn into a new bitmap of [size], with its corners rounded by
 * [padding] pixels as the icon is clipped, so the icon is drawn at the measured size. The
 * foreground is drawn over it separately.
 */
private fun buildMesh(padding: Float, size: IntSize, app: AppEntry): ImageBitmap {
  val bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888)
  val canvas = Canvas(bitmap)
  val bounds = RectF(0f, 0f, size.width.toFloat(), size.height.toFloat())
  val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
  canvas.drawRoundRect(bounds, padding, padding, paint)
  paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
  canvas.drawBitmap(app.art.base.asAndroidBitmap(), null, bounds, paint)
  return bitmap.asImageBitmap()
}
