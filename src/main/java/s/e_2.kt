// Arrangement.spacedBy under the shrunk name the code calls; its JVM name is mangled (it takes a Dp value class), so
// Java cannot call it. Hands on to the real function.
@file:JvmName("e_2")

package s

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp

/** Arrangement.spacedBy(space). */
fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))
