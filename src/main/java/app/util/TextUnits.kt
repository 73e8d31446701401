// Text unit packing helpers of the SystemUtilsKt facade.
@file:JvmName("SystemUtilsKt")
@file:JvmMultifileClass

package app.util

/**
 * Tags the value with bit 33 (8589934592 = 1 shl 33) in the high word; the Double is narrowed to
 * Float first.
 */
fun doubleToTextUnit(value: Double): Long = packTextUnit(8589934592L, value.toFloat())

/**
 * Tags the value with bit 32 (4294967296 = 1 shl 32). Example: 16 becomes 16f, raw bits
 * 0x41800000, packed as 0x1_4180_0000.
 */
fun intToTextUnit(value: Int): Long = packTextUnit(4294967296L, value.toFloat())

/**
 * Masks to the low 32 bits because toLong sign-extends the raw bits of a negative float, which
 * would otherwise spill into the type bits in the high word.
 */
fun packTextUnit(type: Long, value: Float): Long = type or (value.toRawBits().toLong() and 0xffffffffL)

/**
 * Bits 32–39 hold the tag written by packTextUnit, and all zero means no tag: 0x1_4180_0000
 * passes, while 0x4180_0000 leads to I0.h_2.a.
 */
fun requireSpecified(textUnit: Long) {
    if ((textUnit and 0xff00000000L) == 0L) {
        I0.h_2.a("Cannot perform operation for Unspecified type.")
    }
}
