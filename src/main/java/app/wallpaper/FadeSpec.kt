package app.wallpaper

import androidx.compose.animation.core.AnimationSpec
import app.animation.FadeAnimation

/** How a wallpaper layer fades in. */
typealias FadeSpec = AnimationSpec<Float>

/** Sets the opacity at once, stopping a fade that runs. */
suspend fun FadeAnimation.jumpTo(value: Float) {
    snapTo(value)
}

/** Fades to fully shown with [spec]; [instant] shows it at once instead. Returns when done. */
suspend fun FadeAnimation.fadeIn(spec: FadeSpec, instant: Boolean) {
    if (instant) {
        snapTo(1.0f)
    } else {
        animateTo(1.0f, spec)
    }
}

/** Fades to hidden with the default spring; returns when done. */
suspend fun FadeAnimation.fadeOut() {
    animateTo(0.0f)
}
