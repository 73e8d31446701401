// DrawScope members under the shrunk name the code calls (their JVM names are mangled); each hands on to the real function.
@file:JvmName("d_2")

package X

import androidx.compose.ui.geometry.Offset
import androidx.compose.animation.core.VectorConverter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** DrawContext.size as its packed value. */
fun size(drawContext: androidx.compose.ui.graphics.drawscope.DrawContext): Long = drawContext.size.packedValue

/** Dp.roundToPx() in the scope's density. */
fun B(scope: DrawScope, dp: Float): Int = with(scope) { Dp(dp).roundToPx() }

/** Dp.roundToPx() in the given density. */
fun B(density: Density, dp: Float): Int = with(density) { Dp(dp).roundToPx() }

/** px.toDp() in the given density, as a dp value. */
fun toDp(density: Density, px: Int): Float = with(density) { px.toDp().value }

/** Dp.toPx() in the scope's density. */
fun r(scope: DrawScope, dp: Float): Float = with(scope) { Dp(dp).toPx() }

/** DrawScope.size, packed (width in the high 32 bits, height in the low 32 bits, as float bits). */
fun b(scope: DrawScope): Long = scope.size.packedValue

/** drawLine(color, start, end, strokeWidth) with the other arguments at their defaults. */
fun M(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float) {
    scope.drawLine(Color(color.toULong()), Offset(start), Offset(end), strokeWidth)
}

/** CanvasDrawScope.draw(density, layoutDirection, canvas, size) { block } with the size packed. */
fun draw(scope: CanvasDrawScope, density: Density, layoutDirection: LayoutDirection, canvas: Canvas, size: Long, block: (DrawScope) -> Unit) {
    scope.draw(density, layoutDirection, canvas, Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt()))) { block(this) }
}

/** DrawTransform.scale(scaleX, scaleY, pivot) with the pivot packed. */
fun scale(transform: DrawTransform, scaleX: Float, scaleY: Float, pivot: Long) {
    transform.scale(scaleX, scaleY, Offset(pivot))
}

/** Size.center of a packed size, as a packed Offset. */
fun center(size: Long): Long = Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt())).center.packedValue

/** Animatable(Offset(packed), Offset.VectorConverter): an offset animatable starting at the packed offset. */
fun offsetAnimatable(packed: Long): androidx.compose.animation.core.Animatable<androidx.compose.ui.geometry.Offset, androidx.compose.animation.core.AnimationVector2D> =
    androidx.compose.animation.core.Animatable(
        androidx.compose.ui.geometry.Offset(packed),
        Offset.VectorConverter,
    )

/** Sets DrawContext.size from its packed value. */
fun setSize(drawContext: androidx.compose.ui.graphics.drawscope.DrawContext, size: Long) {
    drawContext.size = Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt()))
}
