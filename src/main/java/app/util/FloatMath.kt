// Float math helpers of the SystemUtilsKt facade.
@file:JvmName("SystemUtilsKt")
@file:JvmMultifileClass

package app.util

// Cube root from a bit-level estimate refined by two Newton steps.
fun fastCbrt(value: Float): Float {
    // Seeds the root by dividing the masked raw bit pattern by three and adding a fixed offset, so
    // no floating-point root is taken here; accuracy comes from the two refinement lines.
    val estimate = java.lang.Float.intBitsToFloat(
        ((value.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852,
    )
    // Each step is the Newton update x - (x - v/x²)/3, which equals (2x + v/x²)/3. For v = 8 and x
    // = 2.1: 8/4.41 ≈ 1.814, so x becomes 2.1 - 0.286/3 ≈ 2.005, and the second step lands very
    // close to 2.
    val refined = estimate - (estimate - value / (estimate * estimate)) * 0.33333334f
    return refined - (refined - value / (refined * refined)) * 0.33333334f
}

/**
 * The high 32 bits hold x and the low 32 bits hold y as float bits; each is rounded with
 * Math.round and repacked as an Int in the same half. Example: (1.4f, 2.6f) becomes (1, 3), and
 * -0.5f rounds to 0.
 */
fun roundToPixels(value: Long): Long {
    val x = Math.round(java.lang.Float.intBitsToFloat((value shr 32).toInt()))
    val y = Math.round(java.lang.Float.intBitsToFloat((value and 0xffffffffL).toInt()))
    // y is masked so that a negative value can't overwrite the x half.
    return (y.toLong() and 0xffffffffL) or (x.toLong() shl 32)
}
