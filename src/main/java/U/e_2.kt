// Compose geometry (Size) members under the shrunk name the code calls (their JVM names are mangled); each hands on to the real function.
package U

import androidx.compose.ui.geometry.Size

object e_2 {
    /** Size.minDimension of a packed size. */
    @JvmStatic
    fun b(size: Long): Float = Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt())).minDimension
}
