package app.wallpaper

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/**
 * Fades the video wallpaper's cover in while the video is visible, and out while it is hidden or
 * being left on its frame.
 */
@Composable
fun CoverFade(cover: Animatable<Float, AnimationVector1D>, visible: Boolean, hidden: Boolean) {
    val target = if (visible && !hidden) 1f else 0f
    LaunchedEffect(cover, target) {
        cover.animateTo(target)
    }
}
