// Background and focus modifiers under the shrunk name the code calls; each hands on to the real function.
@file:JvmName("a_2")

package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** Modifier.background(color, shape); the color is the packed Color value. */
fun a(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

/** Modifier.focusable(). */
fun c(modifier: Modifier): Modifier = modifier.focusable()

/** Modifier.focusable(enabled) with defaults: mask bit 1 enabled (true), bit 2 interactionSource (null). */
fun d(modifier: Modifier, enabled: Boolean, mask: Int): Modifier =
    modifier.focusable(enabled = if (mask and 1 != 0) true else enabled)
