// RoundedCornerShape(Dp) under the shrunk name the code calls; its JVM name is mangled (it takes a Dp value class), so
// Java cannot call it. Hands on to the real function.
package y

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

object e_2 {
    /** RoundedCornerShape(size). */
    @JvmStatic
    fun b(size: Float): RoundedCornerShape = RoundedCornerShape(Dp(size))
}
