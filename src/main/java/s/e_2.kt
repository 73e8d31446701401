// Arrangement members under the shrunk name the code calls; each hands on to the real one.
@file:JvmName("e_2")

package s

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp

/** Arrangement.Start. */
@JvmField
val a: Arrangement.Horizontal = Arrangement.Start

/** Arrangement.Top. */
@JvmField
val c: Arrangement.Vertical = Arrangement.Top

/** Arrangement.Center. */
@JvmField
val d: Arrangement.HorizontalOrVertical = Arrangement.Center

/** Arrangement.SpaceEvenly. */
@JvmField
val e: Arrangement.HorizontalOrVertical = Arrangement.SpaceEvenly

/** Arrangement.spacedBy(space). */
fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))
