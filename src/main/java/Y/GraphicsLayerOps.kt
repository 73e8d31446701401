// GraphicsLayer members whose JVM names Java cannot spell (they take value classes); each hands on to the real one.
@file:JvmName("GraphicsLayerOps")

package Y

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.CompositingStrategy
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

private val strategies = listOf(CompositingStrategy.Auto, CompositingStrategy.Offscreen, CompositingStrategy.ModulateAlpha)

/** GraphicsLayer.compositingStrategy as its int value (Auto 0, Offscreen 1, ModulateAlpha 2). */
fun compositingStrategy(layer: GraphicsLayer): Int = strategies.indexOf(layer.compositingStrategy)

/** Sets GraphicsLayer.compositingStrategy from its int value (Auto 0, Offscreen 1, ModulateAlpha 2). */
fun setCompositingStrategy(layer: GraphicsLayer, value: Int) {
    layer.compositingStrategy = strategies[value]
}

/** GraphicsLayer.record(density, layoutDirection, size, block) with the size as its packed IntSize value. */
fun record(layer: GraphicsLayer, density: Density, layoutDirection: LayoutDirection, size: Long, block: (DrawScope) -> Unit) {
    layer.record(density, layoutDirection, IntSize((size ushr 32).toInt(), size.toInt())) { block(this) }
}
