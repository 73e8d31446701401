package app.wallpaper.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.font.SliderColorsDefaults
import app.wallpaper2.AerialWallpaperState
import app.wallpaper2.Wallpaper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The thumbnail of a wallpaper, loaded off the main thread, in a rounded card whose border
 * widens and takes the accent colour while focused, as on the wallpaper tiles.
 */
@Composable
fun WallpaperThumbnail(item: Wallpaper, focused: Boolean, modifier: Modifier = Modifier) {
    val thumbnail by produceState<ImageBitmap?>(null, item.id) {
        value = withContext(Dispatchers.IO) { AerialWallpaperState.thumbnail(item.id)?.asImageBitmap() }
    }
    val shape = RoundedCornerShape(12.dp)
    val border = if (focused) SliderColorsDefaults.accent else SliderColorsDefaults.outline
    Box(
        modifier
            .clip(shape)
            .background(Color(SliderColorsDefaults.surface.toULong()))
            .border(if (focused) 3.dp else 1.dp, Color(border.toULong()), shape)
    ) {
        thumbnail?.let {
            Image(it, contentDescription = null, modifier = Modifier.matchParentSize(), contentScale = ContentScale.Crop)
        }
    }
}
