@file:JvmName("AlignedText")

package aerial.sources

import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import java.text.Bidi

/**
 * Draws [text] at ([x], [y]) like [Canvas.drawText], but CJK ideograph runs get a thin
 * fill-and-stroke so they match the weight of the Latin text around them. Mixed-direction text
 * and text without such runs are drawn in one call. The paint's align, style and stroke width
 * are restored afterwards.
 */
fun drawAlignedText(canvas: Canvas, text: String, x: Float, y: Float, paint: Paint) {
    if (!containsIdeograph(text) || Bidi.requiresBidi(text.toCharArray(), 0, text.length)) {
        canvas.drawText(text, x, y, paint); return
    }
    val savedAlign = paint.textAlign
    val savedStyle = paint.style
    val savedStrokeW = paint.strokeWidth
    var startX = x
    when (savedAlign) {
        Paint.Align.CENTER -> startX -= paint.measureText(text) / 2f
        Paint.Align.RIGHT -> startX -= paint.measureText(text)
        else -> {}
    }
    try {
        paint.textAlign = Paint.Align.LEFT
        var lastEnd = 0
        forEachIdeographRun(text) { runStart, runEnd ->
            drawTextSegment(paint, text, savedStyle, savedStrokeW, canvas, startX, y, lastEnd, runStart, false)
            drawTextSegment(paint, text, savedStyle, savedStrokeW, canvas, startX, y, runStart, runEnd, true)
            lastEnd = runEnd
        }
        drawTextSegment(paint, text, savedStyle, savedStrokeW, canvas, startX, y, lastEnd, text.length, false)
    } finally {
        paint.textAlign = savedAlign
        paint.style = savedStyle
        paint.strokeWidth = savedStrokeW
    }
}

/** Draws text[tStart, tEnd) where a full-text layout would put it; ideograph runs get a 2.5 % stroke. */
private fun drawTextSegment(
    paint: Paint, text: String, savedStyle: Paint.Style, savedStrokeW: Float,
    canvas: Canvas, base: Float, yBase: Float, tStart: Int, tEnd: Int, isIdeograph: Boolean,
) {
    if (tStart == tEnd) return
    val xOffset = if (tStart == 0) 0f
        else if (Build.VERSION.SDK_INT >= 23) paint.getRunAdvance(text, 0, text.length, 0, text.length, false, tStart)
        else paint.measureText(text, 0, tStart)
    paint.style = if (isIdeograph) Paint.Style.FILL_AND_STROKE else savedStyle
    paint.strokeWidth = if (isIdeograph) paint.textSize * 0.025f else savedStrokeW
    if (Build.VERSION.SDK_INT >= 23)
        canvas.drawTextRun(text, tStart, tEnd, 0, text.length, base + xOffset, yBase, false, paint)
    else
        canvas.drawText(text, tStart, tEnd, base + xOffset, yBase, paint)
}

/** Maximal runs of ideographs as [start, end) char indices; variation selectors extend an open run. */
private fun forEachIdeographRun(text: CharSequence, block: (Int, Int) -> Unit) {
    var start = -1
    var index = 0
    while (index < text.length) {
        val codePoint = Character.codePointAt(text, index)
        when {
            isIdeograph(codePoint) -> if (start < 0) start = index
            start >= 0 && codePoint !in 0xfe00..0xfe0f && codePoint !in 0xe0100..0xe01ef -> {
                block(start, index)
                start = -1
            }
        }
        index += Character.charCount(codePoint)
    }
    if (start >= 0) block(start, index)
}

private fun containsIdeograph(text: CharSequence): Boolean {
    var index = 0
    while (index < text.length) {
        val codePoint = Character.codePointAt(text, index)
        if (isIdeograph(codePoint)) return true
        index += Character.charCount(codePoint)
    }
    return false
}

/** U+3007 and the CJK ideograph blocks with their extensions. */
private fun isIdeograph(codePoint: Int) =
    codePoint == 0x3007 ||
        codePoint in 0x3400..0x4dbf ||
        codePoint in 0x4e00..0x9fff ||
        codePoint in 0xf900..0xfaff ||
        codePoint in 0x20000..0x2fa1f ||
        codePoint in 0x30000..0x323af
