/*
 * Holds three different lambda bodies behind one Function3, chosen by kind, with receiver and aux
 * fixed at construction and p1 to p3 passed in by the caller. Kind 1 emits a layout node holding
 * an icon and a label inside a width-limited, padded modifier. Kind 2 is a measure block that
 * positions one measured child relative to a Rect and writes a TransformOrigin into shared state.
 * Kind 3 is composable content that draws a scene and a date header for a LocalDateTime inside a
 * BoxWithConstraintsScope. Each kind casts its arguments to fixed types, so callers must pass
 * matching ones.
 */
package app.ui.render

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import app.aerial.uhd.GlassUtils
import app.font.GlyphIcon
import app.font.IconType
import app.font.Palette
import app.font.SliderColorsDefaults
import app.font.TextStyles
import app.layout.RowLayout
import app.modifier.ModifierUtils
import app.node.ComposeNodeSetters
import app.update2.DeviceHelper
import app.wallpaper.DateHeaderLambda
import app.wallpaper.Scene
import app.wallpaper.TooltipPlacement
import app.wallpaper.WallpaperUtils
import java.time.LocalDateTime

/**
 * receiver and aux must match the casts of the chosen kind: IconType and String for 1, Rect and
 * MutableState for 2, Scene and LocalDateTime for 3. Otherwise invoke throws ClassCastException.
 */
class ComposeLambdaHolder(val receiver: Any?, val kind: Int, val aux: Any?) : Function3<Any?, Any?, Any?, Any?> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            1 -> {
                val icon = receiver as IconType
                val label = aux as String
                // Kind 1 reads only p2; p1 and p3 are ignored.
                val composer = p2 as Composer
                val shape = GlassUtils.liquidGlass(Modifier.widthIn(max = 640.dp), 22f, false, null, 54)
                val foreground = shape.padding(horizontal = 20.dp, vertical = 12.dp)
                val box = RowLayout.measurePolicy(Arrangement.spacedBy(10.dp), Alignment.CenterVertically, composer, 54)
                val density = composer.compositeKeyHashCode
                // Folds the 64-bit key hash into an Int by xoring its high half into its low half,
                // e.g. 0x1_00000002 xor 0x1 gives 0x1_00000003, and toInt keeps 3.
                val composition = (density xor (density ushr 32)).toInt()
                val localMap = composer.currentCompositionLocalMap
                val layout = ModifierUtils.materialize(composer, foreground)
                val factory = ComposeNodeSetters.constructor
                // From startReusableNode to endNode the order is fixed: create or reuse the node,
                // set measure policy, local map, key hash and modifier, then emit the children.
                // Anything emitted after endNode would fall outside this node.
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(factory) else composer.useNode()
                C.b_2.D(composer, box, ComposeNodeSetters.setMeasurePolicy)
                C.b_2.D(composer, localMap, ComposeNodeSetters.setLocalMap)
                val lambda = ComposeNodeSetters.setKeyHash
                // The key-hash setter runs only when inserting or when the remembered value
                // differs, so an unchanged hash skips the write.
                if (composer.inserting || composer.rememberedValue() != composition) j1.r(composition, composer, composition, lambda)
                C.b_2.D(composer, layout, ComposeNodeSetters.setModifier)
                val theme = SliderColorsDefaults.accent
                // The icon and the label style get the same accent value, so both share one color.
                GlyphIcon.Icon(icon, theme, 16f, null, 0.0f, false, composer, 432, 56)
                DeviceHelper.Label(label, null, x0.M_2.a(TextStyles.body, theme, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 2, false, 2, 0, composer, 1597440, 170)
                composer.endNode()
                return Unit
            }
            2 -> {
                val utils = receiver as Rect
                val bottom = utils.bottom
                val state = aux as MutableState<Any?>
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // The margin is 24dp in pixels, taken off both sides of each axis. A negative
                // remainder becomes 0 on the next line because Constraints rejects negative sizes;
                // at density 1 a 40px width gives 40 - 48 = -8, so 0.
                val margin = with(scope) { 24.dp.roundToPx() }
                val liveWidth = constraints
                val doubleMargin = margin * 2
                val maxWidth = liveWidth.maxWidth - doubleMargin
                val maxHeight = liveWidth.maxHeight - doubleMargin
                val measured = measurable.measure(Constraints(maxWidth = if (maxWidth < 0) 0 else maxWidth, maxHeight = if (maxHeight < 0) 0 else maxHeight))
                val gap = with(scope) { 18.dp.roundToPx() }.toFloat()
                // Place below the anchor when it fits, otherwise above it
                val right = bottom + gap + measured.height <= (liveWidth.maxHeight - margin).toFloat()
                // Below means anchor bottom plus the 18dp gap plus the child height fits within
                // maxHeight minus margin. For example, bottom 500, gap 18, height 200, maxHeight
                // 800 and margin 24 give 718 <= 776, so the child starts at 518. Otherwise it
                // starts at top - gap - height.
                val centered = s3.a_2.E(if (right) bottom + gap else utils.top - gap - measured.height)
                // The upper bound keeps the child's bottom edge a margin away from the edge. If
                // the child is taller than the room left, the bound falls back to margin so it
                // never drops below the lower bound.
                val topMax = liveWidth.maxHeight - margin - measured.height
                val clampedTop = t0.k_2.j(centered, margin, if (topMax < margin) margin else topMax)
                val idealLeft = s3.a_2.E(utils.left)
                // Same bounding for the horizontal position, starting from the anchor's left edge.
                val leftMax = liveWidth.maxWidth - margin - measured.width
                val clampedLeft = t0.k_2.j(idealLeft, margin, if (leftMax < margin) margin else leftMax)
                // The anchor's center relative to the child's left edge is divided by the child
                // width, at least 1 to avoid division by zero, and kept within 0..1. For example,
                // center 300, left 200 and width 400 give 0.25.
                val offset = utils.center.x - clampedLeft
                val tooltipWidth = measured.width
                val ratio = t0.k_2.i(offset / (if (tooltipWidth >= 1) tooltipWidth else 1), 0.0f, 1.0f)
                // The state is written during measurement. The pivot y is 0 when the child sits
                // below the anchor and 1 when it sits above.
                state.value = TransformOrigin(ratio, if (right) 0.0f else 1.0f)
                val width = liveWidth.maxWidth
                val height = liveWidth.maxHeight
                val placement = TooltipPlacement(measured, clampedLeft, clampedTop, 0)
                // The layout takes the full incoming maximum size and places the child at the
                // computed left and top.
                return scope.layout(width, height, emptyMap(), placement)
            }
            3 -> {
                val scene = receiver as Scene
                val lot = aux as LocalDateTime
                val arg = p1 as BoxWithConstraintsScope
                val composer = p2 as Composer
                // If the bits masked by 6 are unset, they are filled from whether arg changed, so
                // the shouldExecute test below can see that change.
                var change = p3 as Int
                if ((change and 6) == 0) {
                    change = change or (if (composer.changed(arg)) 4 else 2)
                }
                if (composer.shouldExecute((change and 0x13) != 18, change and 1)) {
                    // The box's maximum width and height in dp go to DateHeaderLambda along with
                    // the date-time from aux.
                    val now = arg.maxWidth.value
                    val sun = arg.maxHeight.value
                    val today = scene.light
                    val easing = Palette.accent
                    val effect = WallpaperUtils.lightEffect
                    // This call and the next both receive 2400 and the same Palette.accent value,
                    // so they stay paired.
                    s3.a_2.a(today, 2400, easing, Modifier.fillMaxSize(), "clock-light", false, effect, composer, 1600944, 32)
                    S0.e_2.b(scene, null, l.d_2.l(2400, 2, easing), "clock-scene", K.j_2.e(-1534133644, DateHeaderLambda(now, sun, lot), composer), composer, 28032)
                } else {
                    // When skipped, the earlier output of this group is kept unchanged.
                    composer.skipToGroupEnd()
                }
                return a3.n_2.a
            }
            else -> {
                // Any kind other than 1, 2 or 3 fails here, with the kind in the message.
                throw IllegalArgumentException("ComposeLambdaHolder kind $kind")
            }
        }
    }
}
