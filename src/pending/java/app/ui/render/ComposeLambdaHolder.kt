package app.ui.render

import android.graphics.Typeface
import android.text.Spannable
import app.aerial.uhd.GlassUtils
import app.animation.FontDefaults
import app.font.GlyphIcon
import app.font.IconType
import app.font.Palette
import app.font.TextStyles
import app.update2.DeviceHelper
import app.wallpaper.DateHeaderLambda
import app.wallpaper.Scene
import app.wallpaper.TooltipPlacement
import app.wallpaper.WallpaperUtils
import java.time.LocalDateTime

/**
 * One three-argument callback whose behaviour is picked by kind; receiver, aux and the arguments
 * are cast per branch, so a kind paired with the wrong types throws ClassCastException.
 */
class ComposeLambdaHolder(val receiver: Any?, val kind: Int, val aux: Any?) : p3.f_2 {
    override fun f(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val builder = receiver as Spannable
                val t = aux as E0.c_2
                val ambient = p1 as x0.E_2
                val start = p2 as Int
                val end = p3 as Int
                val family = ambient.f
                // Absent values fall back to fixed defaults: style 0 and stretch 65535.
                val weight = ambient.c ?: A0.A_2.n
                val style = ambient.d?.a ?: 0
                val stretch = ambient.e?.a ?: 65535
                val intrinsics = t.j as E0.d_2
                val result = (intrinsics.m as A0.o_2).b(family, weight, style, stretch)
                val typeface: Typeface
                if (result !is A0.Q_2) {
                    // Keep the resolved result alive on the intrinsics before reading its typeface
                    val holder = A0.g_2(result, intrinsics.r)
                    intrinsics.r = holder
                    typeface = holder.l as Typeface
                } else {
                    typeface = result.i as Typeface
                }
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge
                // does not take this typeface.
                builder.setSpan(z0.b_2(1, typeface), start, end, 33)
                return a3.n_2.a
            }
            1 -> {
                val icon = receiver as IconType
                val label = aux as String
                val composer = p2 as C.u_2
                val shape = GlassUtils.glass(androidx.compose.foundation.layout.a_2.t(O.m_2.a, 0.0f, 640f, 1), 22f, false, null, 54)
                val foreground = androidx.compose.foundation.layout.a_2.l(shape, 20f, 12f)
                val box = s.L_2.a(s.e_2.g(10f), O.c_2.s, composer, 54)
                val density = composer.T
                // Folds the 64-bit value into an Int by xoring its halves, e.g. 0x0000000100000002
                // gives 3.
                val composition = (density xor (density ushr 32)).toInt()
                val localMap = composer.l()
                val layout = O.a_2.b(composer, foreground)
                val factory = n0.f_2.b
                composer.e0()
                if (composer.S) composer.k(factory) else composer.o0()
                C.b_2.D(composer, box, n0.f_2.f)
                C.b_2.D(composer, localMap, n0.f_2.e)
                val lambda = n0.f_2.g
                // The lambda runs only when S is set or P() differs from composition, so an
                // unchanged value skips it.
                if (composer.S || composer.P() != composition) j1.a_2.r(composition, composer, composition, lambda)
                C.b_2.D(composer, layout, n0.f_2.d)
                val theme = Palette.accent
                GlyphIcon.Icon(icon, theme, 16f, null, 0.0f, false, composer, 432, 56)
                DeviceHelper.Label(label, null, x0.M_2.a(TextStyles.body, theme, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 2, false, 2, 0, composer, 1597440, 170)
                composer.p(true)
                return a3.n_2.a
            }
            2 -> {
                val utils = receiver as U.c_2
                val bottom = utils.d
                val state = aux as C.g0_2
                val scope = p1 as l0.L_2
                val measurable = p2 as l0.I_2
                val constraints = p3 as I0.a_2
                val margin = scope.B(24f)
                val liveWidth = constraints.a
                val doubleMargin = margin * 2
                // Bounds shrink by the margin on both sides, e.g. 300 wide with margin 24 leaves
                // 252; negatives are clamped to 0 below.
                val maxWidth = I0.a_2.h(liveWidth) - doubleMargin
                val maxHeight = I0.a_2.g(liveWidth) - doubleMargin
                val measured = measurable.d(I0.b_2.b(if (maxWidth < 0) 0 else maxWidth, if (maxHeight < 0) 0 else maxHeight, 5))
                val gap = scope.B(18f).toFloat()
                // Place below the anchor when it fits, otherwise above it
                val right = bottom + gap + measured.j <= (I0.a_2.g(liveWidth) - margin).toFloat()
                val centered = s3.a_2.E(if (right) bottom + gap else utils.b - gap - measured.j)
                val topMax = I0.a_2.g(liveWidth) - margin - measured.j
                // The upper bound is raised to margin when the tooltip is taller than the space,
                // so the clamp range is never inverted.
                val clampedTop = t0.k_2.j(centered, margin, if (topMax < margin) margin else topMax)
                val idealLeft = s3.a_2.E(utils.a)
                val leftMax = I0.a_2.h(liveWidth) - margin - measured.i_3
                // Same guard as the vertical clamp, for a tooltip wider than the space.
                val clampedLeft = t0.k_2.j(idealLeft, margin, if (leftMax < margin) margin else leftMax)
                // The high 32 bits of a() hold a float x, taken relative to the clamped left edge.
                val offset = Float.fromBits((utils.a() shr 32).toInt()) - clampedLeft
                val tooltipWidth = measured.i_3
                // The divisor is at least 1 to avoid dividing by zero, e.g. offset 50 over width
                // 200 gives 0.25, kept within 0..1.
                val ratio = t0.k_2.i(offset / (if (tooltipWidth >= 1) tooltipWidth else 1), 0.0f, 1.0f)
                // The second value is 0 when placed below the anchor and 1 when above.
                state.value = V.U_2(V.M_2.g(ratio, if (right) 0.0f else 1.0f))
                val width = I0.a_2.h(liveWidth)
                val height = I0.a_2.g(liveWidth)
                val placement = TooltipPlacement(measured, clampedLeft, clampedTop, 0)
                return scope.a0(width, height, b3.A_2.i, placement)
            }
            3 -> {
                val scene = receiver as Scene
                val lot = aux as LocalDateTime
                val arg = p1 as androidx.compose.foundation.layout.c_2
                val composer = p2 as C.u_2
                var change = p3 as Int
                if ((change and 6) == 0) {
                    change = change or (if (composer.f(arg)) 4 else 2)
                }
                if (composer.S(change and 1, (change and 0x13) != 18)) {
                    val now = arg.c()
                    val sun = arg.b()
                    val today = scene.light
                    val easing = FontDefaults.easing
                    val effect = WallpaperUtils.lightEffect
                    // Shares the 2400 duration and easing with the scene transition so both move
                    // in step.
                    s3.a_2.a(today, 2400, easing, androidx.compose.foundation.layout.a_2.c, "clock-light", false, effect, composer, 1600944, 32)
                    S0.e_2.b(scene, null, l.d_2.l(2400, 2, easing), "clock-scene", K.j_2.e(-1534133644, DateHeaderLambda(now, sun, lot), composer), composer, 28032)
                } else {
                    composer.V()
                }
                return a3.n_2.a
            }
            else -> {
                val node = receiver as o.B_2
                val tracker = aux as C2.g0_2
                val id = p1 as h0.s_2
                val width = p2 as h0.s_2
                val height = p3 as U.b_2
                // F is reset on every call, even when the check below fails.
                node.F = 0L
                if (node.z.a(id) as Boolean) {
                    if (!node.E) {
                        // E makes the block below run once per node, and C is created only while
                        // still null.
                        if (node.C == null) node.C = C3.j_2.a(Int.MAX_VALUE, 6, null)
                        node.E = true
                        A3.E_2.r(node.f0(), null, o.A_2(node, null), 3)
                    }
                    S.f_2.e(tracker, id, 0L)
                    val packed = U.b_2.e(width.c, height.a)
                    val channel = node.C
                    channel?.u(o.o_2(packed))
                }
                return a3.n_2.a
            }
        }
    }
}
