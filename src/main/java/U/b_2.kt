// Compose geometry (Offset) helpers under the shrunk name the code calls; each hands on to the real function.
@file:JvmName("b_2")

package U

import androidx.compose.ui.geometry.Offset

/** Offset.plus on packed offsets. */
fun f(a: Long, b: Long): Long = (Offset(a) + Offset(b)).packedValue

/** Offset.times(operand) on a packed offset. */
fun g(a: Long, operand: Float): Long = (Offset(a) * operand).packedValue

/** Offset equality on packed offsets (Offset.equals-impl0). */
fun b(a: Long, b: Long): Boolean = Offset(a) == Offset(b)

/** Offset.getDistance() of a packed offset. */
fun c(a: Long): Float = Offset(a).getDistance()

/** Boxes a packed offset as an Offset object (Offset.box-impl). */
fun box(packed: Long): Any = Offset(packed)

/** The packed value of a boxed Offset (Offset.unbox-impl). */
fun unbox(offset: Any): Long = (offset as Offset).packedValue
