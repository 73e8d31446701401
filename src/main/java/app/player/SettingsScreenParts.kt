@file:JvmName("SettingsScreenParts")

package app.player

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.font.GlyphIcon
import app.font.IconType
import app.font.SliderColorsDefaults
import app.wallpaper2.Wallpaper

private fun color(packed: Long) = Color(packed.toULong())

/** A span that sets only the text colour (a packed Color value). */
fun colorSpan(packed: Long): SpanStyle = SpanStyle(color = color(packed))

/** A row arrangement that puts space dp between children and aligns the group by alignment. */
fun spacedRow(space: Float, alignment: Alignment.Horizontal): Arrangement.Horizontal =
    Arrangement.spacedBy(space.dp, alignment)

/**
 * The focus look of a settings control: a light, slightly enlarged surface while focused, dark
 * glass otherwise, and an accent border while selected but not focused.
 */
@Composable
fun applyHighlight(modifier: Modifier, focused: Boolean, selected: Boolean = false): Modifier {
    val background by animateColorAsState(
        color(if (focused) SliderColorsDefaults.focusedSurface else SliderColorsDefaults.surface),
        tween(140),
        label = "highlight-background",
    )
    val scale by animateFloatAsState(if (focused) 1.04f else 1f, tween(140), label = "highlight-scale")
    val shape = RoundedCornerShape(12.dp)
    val framed = if (selected && !focused) {
        modifier.border(2.dp, color(SliderColorsDefaults.accent), shape)
    } else {
        modifier
    }
    return framed.scale(scale).clip(shape).background(background, shape)
}

/** A numbered step: the number in an accent circle, then its text. */
@Composable
fun titledValue(number: String, text: String) {
    Row(
        modifier = Modifier.padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Box(
            modifier = Modifier.size(24.dp).background(color(SliderColorsDefaults.accent), CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            BasicText(number, style = TextStyle(color = color(SliderColorsDefaults.onAccent), fontSize = 13.sp, fontWeight = FontWeight.SemiBold))
        }
        BasicText(text, style = TextStyle(color = color(SliderColorsDefaults.textPrimary), fontSize = 15.sp))
    }
}

/**
 * A dialog that shows a wallpaper just received: its title and caption, with a check button
 * that closes it through onDismiss.
 */
@Composable
fun PhotoThumbnail(wallpaper: Wallpaper, onDismiss: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        val focus = remember { FocusRequester() }
        var focused by remember { mutableStateOf(false) }
        Column(
            modifier = Modifier
                .widthIn(max = 420.dp)
                .background(color(SliderColorsDefaults.surface), RoundedCornerShape(16.dp))
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            GlyphIcon(IconType.Photo, SliderColorsDefaults.accent, 40f)
            BasicText(wallpaper.title ?: "", style = TextStyle(color = color(SliderColorsDefaults.textPrimary), fontSize = 19.sp, fontWeight = FontWeight.SemiBold))
            val caption: String? = wallpaper.caption
            if (!caption.isNullOrEmpty()) {
                BasicText(caption, style = TextStyle(color = color(SliderColorsDefaults.secondaryText), fontSize = 14.sp))
            }
            Box(
                modifier = Modifier
                    .focusRequester(focus)
                    .onFocusChanged { focused = it.isFocused }
                    .then(applyHighlight(Modifier, focused))
                    .clickable(onClick = onDismiss)
                    .padding(horizontal = 28.dp, vertical = 10.dp),
                contentAlignment = Alignment.Center,
            ) {
                GlyphIcon(IconType.Check, SliderColorsDefaults.focusedContent, 18f)
            }
        }
        LaunchedEffect(Unit) { focus.requestFocus() }
    }
}
