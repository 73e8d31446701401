// LayoutCoordinates members whose JVM names Java cannot spell (they take or return value classes); each hands on to the real one.
@file:JvmName("LayoutCoordinatesOps")

package l0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

/** LayoutCoordinates.localToRoot(relativeToLocal) on a packed offset; the result is packed too. */
fun localToRoot(coordinates: LayoutCoordinates, relativeToLocal: Long): Long =
    coordinates.localToRoot(Offset(relativeToLocal)).packedValue

/** LayoutCoordinates.size as its packed IntSize value. */
fun size(coordinates: LayoutCoordinates): Long = coordinates.size.packedValue
