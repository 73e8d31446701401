package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.aerial.uhd.GlassEnabledState
import app.font.SliderColorsDefaults
import app.font.TextStyles

/**
 * Face of a selectable chip: a 38 dp full-width rounded box with its label. Focus gives the white
 * fill and outline of the settings chips; otherwise a selected chip gets a brighter fill than an
 * unselected one.
 */
@Composable
fun ChipFace(label: String, selected: Boolean, state: GlassEnabledState) {
    val focused = state.isFocused()
    val fill = when {
        focused -> Color(-1)
        selected -> Color(-1725545111)
        else -> Color(-2010105264)
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(38.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(fill)
            .then(if (focused) Modifier.border(2.dp, Color(-2762013), RoundedCornerShape(12.dp)) else Modifier)
            .padding(horizontal = 12.dp),
        contentAlignment = Alignment.Center,
    ) {
        BasicText(
            text = label,
            style = TextStyles.body.copy(
                color = if (focused) Color(SliderColorsDefaults.focusedContent.toULong()) else Color.White
            ),
            maxLines = 1,
        )
    }
}
