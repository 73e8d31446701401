// Size, padding, offset and aspect-ratio modifiers under the shrunk name the code calls; each hands on to the real function.
@file:JvmName("a_2")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Modifier.fillMaxHeight(). */
@JvmField
val b: Modifier = Modifier.fillMaxHeight()

/** Modifier.fillMaxSize(). */
@JvmField
val c: Modifier = Modifier.fillMaxSize()

/** Modifier.fillMaxWidth(fraction). */
fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

/** Modifier.fillMaxWidth(). */
fun e(modifier: Modifier): Modifier = modifier.fillMaxWidth()

/** Modifier.height(height). */
fun f(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

/** Modifier.width(width). */
fun s(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))

/** Modifier.size(size). */
fun q(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

/** Modifier.size(width, height). */
fun r(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(Dp(width), Dp(height))

/** Modifier.padding(all). */
fun k(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

/** Modifier.padding(horizontal, vertical). */
fun l(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
    modifier.padding(horizontal = Dp(horizontal), vertical = Dp(vertical))

/** Modifier.padding(horizontal, vertical) with defaults: mask bit 1 horizontal, bit 2 vertical. */
fun m(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
    modifier.padding(
        horizontal = if (mask and 1 != 0) Dp(0f) else Dp(horizontal),
        vertical = if (mask and 2 != 0) Dp(0f) else Dp(vertical),
    )

/** Modifier.padding(start, top, end, bottom). */
fun n(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(start = Dp(start), top = Dp(top), end = Dp(end), bottom = Dp(bottom))

/** Modifier.padding(start, top, end, bottom) with defaults: mask bits 1, 2, 4, 8. */
fun o(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
    modifier.padding(
        start = if (mask and 1 != 0) Dp(0f) else Dp(start),
        top = if (mask and 2 != 0) Dp(0f) else Dp(top),
        end = if (mask and 4 != 0) Dp(0f) else Dp(end),
        bottom = if (mask and 8 != 0) Dp(0f) else Dp(bottom),
    )

/** Modifier.heightIn(min, max) with defaults: mask bit 1 min, bit 2 max. */
fun g(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
    modifier.heightIn(
        min = if (mask and 1 != 0) Dp.Unspecified else Dp(min),
        max = if (mask and 2 != 0) Dp.Unspecified else Dp(max),
    )

/** Modifier.widthIn(min, max) with defaults: mask bit 1 min, bit 2 max. */
fun t(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
    modifier.widthIn(
        min = if (mask and 1 != 0) Dp.Unspecified else Dp(min),
        max = if (mask and 2 != 0) Dp.Unspecified else Dp(max),
    )

/** Modifier.offset(x, y). */
fun j(modifier: Modifier, x: Float, y: Float): Modifier = modifier.offset(Dp(x), Dp(y))

/** Modifier.aspectRatio(ratio). */
fun b(modifier: Modifier, ratio: Float): Modifier = modifier.aspectRatio(ratio)

/** BoxWithConstraintsScope.maxWidth in dp. */
fun maxWidth(scope: BoxWithConstraintsScope): Float = scope.maxWidth.value

/** PaddingValues(start, top, end, bottom) in dp. */
fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom))

/** Modifier.requiredSize(width, height). */
fun p(modifier: Modifier, width: Float, height: Float): Modifier = modifier.requiredSize(Dp(width), Dp(height))
