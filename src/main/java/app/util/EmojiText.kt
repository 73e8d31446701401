// Emoji run helpers of the SystemUtilsKt facade.
@file:JvmName("SystemUtilsKt")
@file:JvmMultifileClass

package app.util

/**
 * Reports maximal runs of code points accepted by isEmojiCodePoint as [start, end) char indices.
 * Variation selectors (U+FE00–FE0F and U+E0100–E01EF) inside an open run extend it; any other code
 * point closes the run. Example: for "a中文b" the run opens at 1 and block(1, 3) fires on reaching
 * 'b'.
 */
fun forEachEmojiRun(text: CharSequence, block: (Int, Int) -> Unit) {
    var start = -1
    var index = 0
    while (index < text.length) {
        val codePoint = Character.codePointAt(text, index)
        when {
            isEmojiCodePoint(codePoint) -> if (start < 0) start = index
            start >= 0 && codePoint !in 0xfe00..0xfe0f && codePoint !in 0xe0100..0xe01ef -> {
                block(start, index)
                start = -1
            }
        }
        // Steps by charCount, so a surrogate pair is read as one code point and indices stay on
        // char boundaries; this is what lets supplementary ranges such as 0x20000 match.
        index += Character.charCount(codePoint)
    }
    // Closes a run that reaches the end of the text, with end equal to text.length.
    if (start >= 0) block(start, index)
}

/**
 * Same code-point walk as forEachEmojiRun, but it stops at the first accepted code point; empty
 * text returns false.
 */
fun containsEmoji(text: CharSequence): Boolean {
    var index = 0
    while (index < text.length) {
        val codePoint = Character.codePointAt(text, index)
        if (isEmojiCodePoint(codePoint)) return true
        index += Character.charCount(codePoint)
    }
    return false
}

/**
 * Matches U+3007 and the listed ranges, which are Unicode's CJK ideograph blocks and their
 * extension blocks.
 */
fun isEmojiCodePoint(codePoint: Int) =
    codePoint == 0x3007 ||
        codePoint in 0x3400..0x4dbf ||
        codePoint in 0x4e00..0x9fff ||
        codePoint in 0xf900..0xfaff ||
        codePoint in 0x20000..0x2fa1f ||
        codePoint in 0x30000..0x323af
