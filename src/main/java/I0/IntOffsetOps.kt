// IntOffset members whose JVM names Java cannot spell (IntOffset is a value class); each hands on to the real one.
@file:JvmName("IntOffsetOps")

package I0

import androidx.compose.ui.unit.IntOffset

private fun intOffsetOf(packed: Long) = IntOffset((packed ushr 32).toInt(), packed.toInt())

private fun packedOf(offset: IntOffset): Long = (offset.x.toLong() shl 32) or (offset.y.toLong() and 0xffffffffL)

/** IntOffset.plus on packed offsets (x in the high 32 bits, y in the low 32 bits). */
fun plus(a: Long, b: Long): Long = packedOf(intOffsetOf(a) + intOffsetOf(b))

/** Boxes a packed offset as an IntOffset object (IntOffset.box-impl). */
@JvmName("box")
fun boxOffset(packed: Long): Any = intOffsetOf(packed)

/** The packed value of a boxed IntOffset (IntOffset.unbox-impl). */
fun unbox(offset: Any): Long = packedOf(offset as IntOffset)
