// Outlined code sequences under the shrunk name the code calls; each hands on to the real code.
@file:JvmName("a_2")

package j1

import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.media3.datasource.cache.ContentMetadata
import androidx.media3.exoplayer.RendererCapabilities

/** Data-class toString start: a StringBuilder holding the five parts in order. */
fun p(a: String, b: Any?, c: String, d: Any?, e: String): StringBuilder =
    StringBuilder(a).append(b).append(c).append(d).append(e)

/** The SetCompositeKeyHash step of a layout node: remembers the key and applies it to the node. */
@Suppress("UNCHECKED_CAST")
fun r(key: Int, composer: Composer, value: Int, block: Function2<*, *, *>) {
    composer.updateRememberedValue(key)
    composer.apply(value, block as Function2<Any?, Int, Unit>)
}

/** RendererCapabilities.create(format, adaptive, tunneling, hardware acceleration). */
fun j(formatSupport: Int, adaptiveSupport: Int, tunnelingSupport: Int, hardwareAccelerationSupport: Int): Int =
    RendererCapabilities.create(formatSupport, adaptiveSupport, tunnelingSupport, hardwareAccelerationSupport)

/** ContentMetadata.getContentLength. */
fun k(metadata: ContentMetadata): Long = ContentMetadata.getContentLength(metadata)

/** The end of DrawScope.withTransform: restores the canvas and the saved size. */
fun u(drawContext: DrawContext, previousSize: Long) {
    drawContext.canvas.restore()
    drawContext.size = Size(Float.fromBits((previousSize ushr 32).toInt()), Float.fromBits(previousSize.toInt()))
}
