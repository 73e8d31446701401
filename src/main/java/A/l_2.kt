// Outlined code sequences under the shrunk name the code calls; each hands on to the real code.
@file:JvmName("l_2")

package A

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

/** Data-class hash step: (acc + value.hashCode()) * factor. */
fun u(acc: Int, factor: Int, value: String): Int = (acc + value.hashCode()) * factor

/** String concatenation outline: a + b. */
fun N(a: String?, b: String?): String = a + b

/** String concatenation outline: a + b. */
fun E(a: String?, b: String?): String = a + b

/** String concatenation outline: a + b (int). */
fun C(a: String?, b: Int): String = a + b

/** String concatenation outline: a + b + c. */
fun C(a: String?, b: String?, c: String?): String = a + b + c

/** String concatenation outline: a + b + c. */
fun F(a: String?, b: String?, c: String?): String = a + b + c

/** Data-class toString tail: sb.append(value).append(end).toString(). */
fun G(sb: StringBuilder, value: Int, end: Char): String = sb.append(value).append(end).toString()

/** Data-class toString head: StringBuilder(a).append(b).append(c).append(d).append(e). */
fun I(a: String?, b: Int, c: String?, d: Int, e: String?): StringBuilder = StringBuilder().append(a).append(b).append(c).append(d).append(e)

private fun offsetOf(packed: Long) = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

private fun sizeOf(packed: Long) = Size(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

private fun intOffsetOf(packed: Long) = IntOffset((packed ushr 32).toInt(), packed.toInt())

private fun intSizeOf(packed: Long) = IntSize((packed ushr 32).toInt(), packed.toInt())

private val blendModes = listOf(
    BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver, BlendMode.SrcIn, BlendMode.DstIn,
    BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop, BlendMode.DstAtop, BlendMode.Xor, BlendMode.Plus, BlendMode.Modulate,
    BlendMode.Screen, BlendMode.Overlay, BlendMode.Darken, BlendMode.Lighten, BlendMode.ColorDodge, BlendMode.ColorBurn,
    BlendMode.Hardlight, BlendMode.Softlight, BlendMode.Difference, BlendMode.Exclusion, BlendMode.Multiply, BlendMode.Hue,
    BlendMode.Saturation, BlendMode.Color, BlendMode.Luminosity,
)

/** The BlendMode whose value is the given int (Clear 0 ... Luminosity 28). */
private fun blendModeOf(value: Int) = blendModes[value]

/** The FilterQuality whose value is the given int (None 0, Low 1, Medium 2, High 3). */
private fun filterQualityOf(value: Int) =
    listOf(FilterQuality.None, FilterQuality.Low, FilterQuality.Medium, FilterQuality.High)[value]

/** remember { FocusRequester() }: a new requester stored as the remembered value. */
fun y(composer: Composer): FocusRequester {
    val requester = FocusRequester()
    composer.updateRememberedValue(requester)
    return requester
}

/** remember { mutableIntStateOf(value) }: a new state stored as the remembered value. */
fun x(value: Int, composer: Composer): MutableIntState {
    val state = mutableIntStateOf(value)
    composer.updateRememberedValue(state)
    return state
}

/** A replace group holding stringResource(id). */
@OptIn(InternalComposeApi::class)
fun B(composer: Composer, key: Int, id: Int, resourceComposer: Composer, isNode: Boolean): String {
    composer.startReplaceGroup(key)
    resourceComposer.consume(LocalConfiguration)
    val text = resourceComposer.consume(LocalContext).resources.getString(id)
    if (isNode) resourceComposer.endNode() else resourceComposer.endReplaceGroup()
    return text
}


/** a + b + c + d + e as a string. */
fun D(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?): String =
    StringBuilder().append(a).append(b).append(c).append(d).append(e).toString()


/** Modifier a.then(b). */
fun d(a: Modifier, b: Modifier): Modifier = a.then(b)

/** Dp.toPx() in the given density. */
fun f(dp: Float, density: Density): Float = with(density) { Dp(dp).toPx() }

/** DrawScope.drawRect(color, topLeft, size, alpha) with defaults: mask bits 2 topLeft, 4 size, 8 alpha. */
fun r(scope: DrawScope, color: Long, topLeft: Long, size: Long, alpha: Float, mask: Int) {
    val origin = if (mask and 2 != 0) Offset.Zero else offsetOf(topLeft)
    scope.drawRect(
        color = Color(color.toULong()),
        topLeft = origin,
        size = if (mask and 4 != 0) Size(scope.size.width - origin.x, scope.size.height - origin.y) else sizeOf(size),
        alpha = if (mask and 8 != 0) 1f else alpha,
    )
}

/** DrawScope.drawRect(brush, ...) with defaults: mask bits 2 topLeft, 4 size, 8 alpha, 16 style, 32 colorFilter, 64 blendMode. */
fun q(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, colorFilter: ColorFilter?, blendMode: Int, mask: Int) {
    val origin = if (mask and 2 != 0) Offset.Zero else offsetOf(topLeft)
    scope.drawRect(
        brush = brush,
        topLeft = origin,
        size = if (mask and 4 != 0) Size(scope.size.width - origin.x, scope.size.height - origin.y) else sizeOf(size),
        alpha = if (mask and 8 != 0) 1f else alpha,
        style = if (mask and 16 != 0 || style == null) Fill else style,
        colorFilter = if (mask and 32 != 0) null else colorFilter,
        blendMode = if (mask and 64 != 0) DrawScope.DefaultBlendMode else blendModeOf(blendMode),
    )
}

/** Stroke(width), its other parameters default: Java cannot call Stroke's constructors, which take value classes. */
fun stroke(width: Float): DrawStyle = Stroke(width)

/** DrawScope.drawRoundRect(color, topLeft, size, cornerRadius, style) with defaults: mask bits 2, 4, 8, 16. */
fun t(scope: DrawScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle?, mask: Int) {
    val origin = if (mask and 2 != 0) Offset.Zero else offsetOf(topLeft)
    scope.drawRoundRect(
        color = Color(color.toULong()),
        topLeft = origin,
        size = if (mask and 4 != 0) Size(scope.size.width - origin.x, scope.size.height - origin.y) else sizeOf(size),
        cornerRadius = if (mask and 8 != 0) CornerRadius.Zero
            else CornerRadius(Float.fromBits((cornerRadius ushr 32).toInt()), Float.fromBits(cornerRadius.toInt())),
        style = if (mask and 16 != 0 || style == null) Fill else style,
    )
}

/** DrawScope.drawImage(image, topLeft, colorFilter) with defaults: mask bit 2 topLeft; alpha, style and blend mode stay default. */
fun n(scope: DrawScope, image: ImageBitmap, topLeft: Long, colorFilter: ColorFilter?, mask: Int) {
    scope.drawImage(
        image = image,
        topLeft = if (mask and 2 != 0) Offset.Zero else offsetOf(topLeft),
        colorFilter = if (mask and 16 != 0) null else colorFilter,
    )
}

/** DrawScope.drawImage(image, srcOffset, srcSize, dstOffset, dstSize, alpha, colorFilter, filterQuality) with defaults by mask. */
fun m(
    scope: DrawScope, image: ImageBitmap, srcOffset: Long, srcSize: Long, dstOffset: Long, dstSize: Long,
    alpha: Float, colorFilter: ColorFilter?, filterQuality: Int, mask: Int,
) {
    val source = if (mask and 4 != 0) IntSize(image.width, image.height) else intSizeOf(srcSize)
    scope.drawImage(
        image = image,
        srcOffset = if (mask and 2 != 0) IntOffset.Zero else intOffsetOf(srcOffset),
        srcSize = source,
        dstOffset = if (mask and 8 != 0) IntOffset.Zero else intOffsetOf(dstOffset),
        dstSize = if (mask and 16 != 0) source else intSizeOf(dstSize),
        alpha = if (mask and 32 != 0) 1f else alpha,
        colorFilter = if (mask and 128 != 0) null else colorFilter,
        filterQuality = if (mask and 512 != 0) DrawScope.DefaultFilterQuality else filterQualityOf(filterQuality),
    )
}

/** FontFamily.Resolver.resolve(family, weight, style, synthesis) with defaults: mask bit 4 style (Normal), 8 synthesis (All). */
fun O(resolver: FontFamily.Resolver, family: FontFamily?, weight: FontWeight, style: Int, mask: Int): State<Any> =
    resolver.resolve(family, weight, if (mask and 4 != 0) FontStyle.Normal else FontStyle(style), FontSynthesis.All)
