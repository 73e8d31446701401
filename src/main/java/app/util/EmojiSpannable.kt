// Emoji spannable helper of the SystemUtilsKt facade.
@file:JvmName("SystemUtilsKt")
@file:JvmMultifileClass

package app.util

import android.text.SpannableString
import overlay.DispatchLambda

/**
 * Returns the input itself when containsEmoji finds nothing, so plain text needs no
 * SpannableString; otherwise each run from forEachEmojiRun goes to DispatchLambda(7, spannable),
 * which also holds the copy.
 */
@Suppress("UNCHECKED_CAST")
fun toEmojiSpannable(text: CharSequence): CharSequence {
    if (!containsEmoji(text)) return text
    val spannable = SpannableString(text)
    forEachEmojiRun(text, DispatchLambda(7, spannable) as (Int, Int) -> Unit)
    return spannable
}
