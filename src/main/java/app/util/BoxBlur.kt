// Box blur helpers of the SystemUtilsKt facade.
@file:JvmName("SystemUtilsKt")
@file:JvmMultifileClass

package app.util

/**
 * Alternates a horizontal pass into buffer with a vertical pass back into source, so after each
 * iteration the blurred image is in source again. Radius 0 or zero iterations return before the
 * buffer is allocated. width times height is compared in Long, so an Int overflow can't fake a
 * match.
 */
fun boxBlur(source: IntArray, width: Int, height: Int, radius: Int, iterations: Int) {
    require(width > 0 && height > 0 && width.toLong() * height == source.size.toLong())
    require(radius in 0..1024 && iterations >= 0)
    if (radius == 0 || iterations == 0) return
    val buffer = IntArray(source.size)
    repeat(iterations) {
        boxBlurPass(source, buffer, width, height, radius, horizontal = true)
        boxBlurPass(buffer, source, width, height, radius, horizontal = false)
    }
}

// Sliding-window average of each ARGB channel along rows (horizontal) or columns.
fun boxBlurPass(source: IntArray, target: IntArray, width: Int, height: Int, radius: Int, horizontal: Boolean) {
    val lines = if (horizontal) height else width
    val length = if (horizontal) width else height
    val stride = if (horizontal) 1 else width
    // Every output is the truncated mean of exactly 2*radius+1 samples, edges included, because
    // positions outside the line are clamped to its end pixels.
    val window = radius * 2 + 1
    for (line in 0 until lines) {
        val offset = if (horizontal) line * width else line
        var alpha = 0
        var red = 0
        var green = 0
        var blue = 0
        // Seeds the running sums for position 0. Example: radius 1 reads clamped positions 0, 0
        // and 1, so the first pixel counts twice.
        for (position in -radius..radius) {
            val pixel = source[position.coerceIn(0, length - 1) * stride + offset]
            // ushr keeps alpha unsigned, so opaque pixels don't turn negative. The sums stay
            // within Int: boxBlur caps radius at 1024, so at most 2049 samples of 255 are added.
            alpha += pixel ushr 24
            red += pixel ushr 16 and 0xff
            green += pixel ushr 8 and 0xff
            blue += pixel and 0xff
        }
        for (position in 0 until length) {
            target[position * stride + offset] =
                (alpha / window shl 24) or (red / window shl 16) or (green / window shl 8) or (blue / window)
            val last = length - 1
            // Slides the window by removing the sample at position-radius and adding
            // position+radius+1, both clamped; after the last position nothing follows, so the
            // update is skipped.
            if (position != last) {
                val outgoing = source[(position - radius).coerceIn(0, last) * stride + offset]
                val incoming = source[(position + radius + 1).coerceIn(0, last) * stride + offset]
                blue = (incoming and 0xff) - (outgoing and 0xff) + blue
                green = (incoming ushr 8 and 0xff) - (outgoing ushr 8 and 0xff) + green
                red = (incoming ushr 16 and 0xff) - (outgoing ushr 16 and 0xff) + red
                alpha = (incoming ushr 24) - (outgoing ushr 24) + alpha
            }
        }
    }
}
