// TextStyle.copy under the shrunk name the code calls; it hands on to the real function.
package x0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

object M_2 {
    /** The TextUnit held in a packed value: unit type in the high word (1 Sp, 2 Em), the float in the low word. */
    private fun textUnitOf(packed: Long): TextUnit = when (packed and 0xFF00000000L) {
        0x100000000L -> TextUnit(Float.fromBits(packed.toInt()), TextUnitType.Sp)
        0x200000000L -> TextUnit(Float.fromBits(packed.toInt()), TextUnitType.Em)
        else -> TextUnit.Unspecified
    }

    /** The TextAlign whose value is the given int. */
    private fun textAlignOf(value: Int): TextAlign = when (value) {
        1 -> TextAlign.Left
        2 -> TextAlign.Right
        3 -> TextAlign.Center
        4 -> TextAlign.Justify
        5 -> TextAlign.Start
        6 -> TextAlign.End
        else -> TextAlign.Unspecified
    }

    /**
     * TextStyle.copy(color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight); a parameter whose mask bit is
     * set keeps the style's own value (bits 1 color, 2 fontSize, 4 fontWeight, 32 fontFamily, 128 letterSpacing, 1 << 15 textAlign,
     * 1 << 17 lineHeight). The seventh argument is one the callers never set.
     */
    @JvmStatic
    fun a(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long,
        @Suppress("UNUSED_PARAMETER") unused: Any?, textAlign: Int, lineHeight: Long, mask: Int,
    ): TextStyle = style.copy(
        color = if (mask and 1 != 0) style.color else Color(color.toULong()),
        fontSize = if (mask and 2 != 0) style.fontSize else textUnitOf(fontSize),
        fontWeight = if (mask and 4 != 0) style.fontWeight else fontWeight,
        fontFamily = if (mask and 32 != 0) style.fontFamily else fontFamily,
        letterSpacing = if (mask and 128 != 0) style.letterSpacing else textUnitOf(letterSpacing),
        textAlign = if (mask and (1 shl 15) != 0) style.textAlign else textAlignOf(textAlign),
        lineHeight = if (mask and (1 shl 17) != 0) style.lineHeight else textUnitOf(lineHeight),
    )

    /** TextStyle.copy as [a], with the shadow (the seventh argument) set unless mask bit 1 << 13 is. */
    @JvmStatic
    fun b(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long,
        shadow: androidx.compose.ui.graphics.Shadow?, textAlign: Int, lineHeight: Long, mask: Int,
    ): TextStyle = a(style, color, fontSize, fontWeight, fontFamily, letterSpacing, null, textAlign, lineHeight, mask)
        .let { if (mask and (1 shl 13) != 0) it else it.copy(shadow = shadow) }

    /** Shadow(color, offset = Zero, blurRadius). */
    @JvmStatic
    fun shadow(blurRadius: Float, color: Long): androidx.compose.ui.graphics.Shadow =
        androidx.compose.ui.graphics.Shadow(Color(color.toULong()), androidx.compose.ui.geometry.Offset.Zero, blurRadius)

    /** TextLayoutResult.size as its packed value (width in the high 32 bits, height in the low 32 bits). */
    @JvmStatic
    fun layoutSize(layout: androidx.compose.ui.text.TextLayoutResult): Long =
        (layout.size.width.toLong() shl 32) or (layout.size.height.toLong() and 0xffffffffL)
}
