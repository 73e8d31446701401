// animateColorAsState under the name the code calls; the color goes in as its packed value. It hands on to the real function.
@file:JvmName("SingleValueAnimationKt")

package app.wallpaper

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/** animateColorAsState(Color(targetValue), animationSpec, label); the State holds Color. */
@Composable
fun a(targetValue: Long, animationSpec: AnimationSpec<Color>, label: String): State<Color> =
    animateColorAsState(Color(targetValue.toULong()), animationSpec, label)
