@file:JvmName("WeightedRows")

package app.wallpaper

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.font.GlyphIcon
import app.font.IconType
import app.font.SliderColorsDefaults
import app.font.TextStyles
import app.update2.basicText

/**
 * The row of a glyph button: the glyph centred in a square of [iconSize], the label taking the
 * width left over, then the sub-label; a sub-label of "›" is drawn as a small chevron. While
 * [highlighted] the row takes the focused surface and all parts switch to the highlight colour.
 */
@Composable
fun weightedRow(highlighted: Boolean, iconSize: Float, glyph: IconType, gap: Float, label: String, subLabel: String?) {
    val color = if (highlighted) SliderColorsDefaults.highlight else SliderColorsDefaults.content
    val surface = if (highlighted) Color(SliderColorsDefaults.focusedSurface.toULong()) else Color.Transparent
    Row(
        Modifier.fillMaxWidth().background(surface, RoundedCornerShape(12.dp)).padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(gap.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.size(iconSize.dp), contentAlignment = Alignment.Center) {
            GlyphIcon(glyph, color, 20f)
        }
        basicText(
            label,
            Modifier.weight(1f),
            TextStyles.body.copy(color = Color(color.toULong())),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        if (subLabel == "\u203a") {
            GlyphIcon(IconType.ChevronRight, color, 12f)
        } else if (subLabel != null) {
            basicText(subLabel, null, TextStyles.caption.copy(color = Color(color.toULong())), maxLines = 1)
        }
    }
}
