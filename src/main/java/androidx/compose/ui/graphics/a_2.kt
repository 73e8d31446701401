// Graphics-layer helpers under the shrunk name the code calls; each hands on to the real function.
@file:JvmName("a_2")

package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

/** GraphicsLayerScope.compositingStrategy = CompositingStrategy(strategy): 0 Auto, 1 Offscreen, 2 ModulateAlpha. */
fun setCompositingStrategy(scope: GraphicsLayerScope, strategy: Int) {
    scope.compositingStrategy = when (strategy) {
        1 -> CompositingStrategy.Offscreen
        2 -> CompositingStrategy.ModulateAlpha
        else -> CompositingStrategy.Auto
    }
}

/** Modifier.graphicsLayer(block). */
fun a(modifier: Modifier, block: (GraphicsLayerScope) -> Unit): Modifier = modifier.graphicsLayer(block)

/** graphicsLayer(shape = shape, clip = true), the only parameters the mask leaves set: Modifier.clip(shape). */
@Suppress("UNUSED_PARAMETER")
fun b(modifier: Modifier, shape: Shape, mask: Int): Modifier = modifier.clip(shape)

/** GraphicsLayerScope.transformOrigin from its packed value (pivot x float bits high, pivot y low), as V.M_2.g makes it. */
fun setTransformOrigin(scope: GraphicsLayerScope, origin: Long) {
    scope.transformOrigin = TransformOrigin(Float.fromBits((origin ushr 32).toInt()), Float.fromBits(origin.toInt()))
}

/** GraphicsLayerScope.size, packed (width float bits high, height low). */
fun size(scope: GraphicsLayerScope): Long = scope.size.packedValue
