// Compose geometry (Size) members under the shrunk name the code calls (their JVM names are mangled); each hands on to the real function.
package U

import androidx.compose.ui.geometry.Size

object e_2 {
    /** Size.minDimension of a packed size. */
    @JvmStatic
    fun b(size: Long): Float = Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt())).minDimension

    /** Size equality on packed sizes (Size.equals-impl0). */
    @JvmStatic
    fun a(a: Long, b: Long): Boolean =
        Size(Float.fromBits((a ushr 32).toInt()), Float.fromBits(a.toInt())) == Size(Float.fromBits((b ushr 32).toInt()), Float.fromBits(b.toInt()))

    /** Size.toString of a packed size (Size.toString-impl). */
    @JvmStatic
    fun d(size: Long): String = Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt())).toString()

    /** Boxes a packed size as a Size object (Size.box-impl). */
    @JvmStatic
    fun box(size: Long): Any = Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt()))
}
