// Kotlin stdlib helpers under the shrunk name the code calls; each hands on to the real function.
@file:JvmName("Closer")

package app.compare

/** Compares two nullable values, null first. */
fun compareValues(a: Comparable<*>?, b: Comparable<*>?): Int = kotlin.comparisons.compareValues(a, b)
