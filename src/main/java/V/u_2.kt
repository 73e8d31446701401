// Color members under the shrunk name the code calls; colors are the packed Color values; each hands on to the real one.
package V

import androidx.compose.ui.graphics.Color

object u_2 {
    /** Color.Black. */
    @JvmField
    val b: Long = Color.Black.value.toLong()

    /** Color.White. */
    @JvmField
    val c: Long = Color.White.value.toLong()

    /** Color.Transparent. */
    @JvmField
    val f: Long = Color.Transparent.value.toLong()

    /** Color.copy(alpha = alpha). */
    @JvmStatic
    fun b(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** Color.alpha. */
    @JvmStatic
    fun d(color: Long): Float = Color(color.toULong()).alpha

    /** The packed value of a boxed Color. */
    @JvmStatic
    fun unbox(color: Any?): Long = (color as Color).value.toLong()

    /** The packed value as a boxed Color. */
    @JvmStatic
    fun box(color: Long): Any = Color(color.toULong())
}
