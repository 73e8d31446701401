package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/** An opacity from 0 (hidden) to 1 (shown); the fades over the home wallpaper use it. */
typealias FadeAnimation = Animatable<Float, AnimationVector1D>
