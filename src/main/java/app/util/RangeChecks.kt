// Index, range and overflow checks of the SystemUtilsKt facade.
@file:JvmName("SystemUtilsKt")
@file:JvmMultifileClass

package app.util

/**
 * Checks in order: a negative index selects the must-not-be-negative template; then a negative
 * size throws IllegalArgumentException instead of returning; otherwise the greater-than-size
 * template is used.
 */
fun formatPositionError(index: Int, size: Int, description: String): String {
    if (index < 0) {
        return s3.a_2.y("%s (%s) must not be negative", description, index)
    }
    if (size < 0) {
        throw IllegalArgumentException("negative size: $size")
    }
    return s3.a_2.y("%s (%s) must not be greater than size (%s)", description, index, size)
}

/**
 * value is put into the template only when expression is false, so a passing check never builds
 * the message.
 */
fun checkArgument(value: Long, template: String, expression: Boolean) {
    if (!expression) {
        throw IllegalArgumentException(s3.a_2.y(template, value))
    }
}

/**
 * Valid indices are 0 until size. A non-negative index with a negative size throws
 * IllegalArgumentException; every other failure throws IndexOutOfBoundsException. Example: (5, 5)
 * fails with the less-than-size template.
 */
fun checkIndex(index: Int, size: Int) {
    if (index >= 0 && index < size) return
    val message = if (index >= 0) {
        if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        }
        s3.a_2.y("%s (%s) must be less than size (%s)", "index", index, size)
    } else {
        s3.a_2.y("%s (%s) must not be negative", "index", index)
    }
    throw IndexOutOfBoundsException(message)
}

/**
 * Unlike checkIndex, the position may equal size: (5, 5) passes and (6, 5) throws.
 */
fun checkPositionIndex(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(formatPositionError(index, size, "index"))
    }
}

/**
 * The message names the first failing rule: start bound, then end bound, then their order.
 * Example: (3, 2, 5) passes both bound tests and reports the end index being less than the start
 * index.
 */
fun checkRangeBounds(startIndex: Int, endIndex: Int, size: Int) {
    if (startIndex < 0 || endIndex < startIndex || endIndex > size) {
        val message = when {
            startIndex < 0 || startIndex > size -> formatPositionError(startIndex, size, "start index")
            endIndex < 0 || endIndex > size -> formatPositionError(endIndex, size, "end index")
            else -> s3.a_2.y("end index (%s) must not be less than start index (%s)", endIndex, startIndex)
        }
        throw IndexOutOfBoundsException(message)
    }
}

/**
 * Adds in Long and checks that the narrowed result converts back to the same sum. Example:
 * Int.MAX_VALUE + 1 is 2147483648L, which narrows to -2147483648, so it throws.
 */
fun checkedAdd(first: Int, second: Int): Int {
    val sum = first.toLong() + second
    val result = sum.toInt()
    if (sum != result.toLong()) {
        throw ArithmeticException("overflow: checkedAdd($first, $second)")
    }
    return result
}
