package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.orchard.tv.MainActivity
import app.wallpaper.StageButtonsComposable

/**
 * The activity's content: the home of [StageButtonsComposable]'s default mode, which provides the
 * reduced-motion flag ([animationsOff]) and the screen's density around it.
 */
@Composable
fun HomeRoot(activity: MainActivity, animationsOff: Boolean) {
    val content = remember(activity, animationsOff) { StageButtonsComposable(activity, animationsOff, 1) }
    content.invoke(currentComposer, 0)
}
