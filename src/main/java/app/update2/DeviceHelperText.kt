@file:JvmName("DeviceHelperText")

package app.update2

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/** BasicText of a plain string. */
@Composable
@JvmName("basicText")
fun basicText(
    text: String,
    modifier: Modifier? = Modifier,
    style: TextStyle? = TextStyle.Default,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
) {
    BasicText(text, modifier ?: Modifier, style ?: TextStyle.Default, onTextLayout, overflow, softWrap, maxLines, minLines)
}

/** BasicText of an annotated string. */
@Composable
@JvmName("basicAnnotatedText")
fun basicAnnotatedText(
    text: AnnotatedString,
    modifier: Modifier? = Modifier,
    style: TextStyle? = TextStyle.Default,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
) {
    BasicText(text, modifier ?: Modifier, style ?: TextStyle.Default, onTextLayout, overflow, softWrap, maxLines, minLines)
}
