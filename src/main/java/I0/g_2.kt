// DpOffset getters under the shrunk name the code calls; each hands on to the real property.
@file:JvmName("g_2")

package I0

import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

/** DpOffset.x (in dp) of an offset held as its packed Long value. */
fun a(packed: Long): Float = DpOffset(Float.fromBits((packed ushr 32).toInt()).dp, Float.fromBits(packed.toInt()).dp).x.value

/** DpOffset.y (in dp) of an offset held as its packed Long value. */
fun b(packed: Long): Float = DpOffset(Float.fromBits((packed ushr 32).toInt()).dp, Float.fromBits(packed.toInt()).dp).y.value

/** Boxes a packed IntSize as an IntSize object (IntSize.box-impl). */
fun box(packed: Long): Any = androidx.compose.ui.unit.IntSize((packed ushr 32).toInt(), packed.toInt())

/** Boxes a dp value as a Dp object (Dp.box-impl). */
fun boxDp(value: Float): Any = androidx.compose.ui.unit.Dp(value)

/** Boxes a packed Velocity as a Velocity object (Velocity.box-impl). */
fun boxVelocity(packed: Long): Any = androidx.compose.ui.unit.Velocity(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
