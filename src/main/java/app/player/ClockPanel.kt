@file:JvmName("ClockPanels")

package app.player

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.launcher.SourcesViewModel
import app.wallpaper.ClockText
import java.time.LocalDateTime

/** Text size of the clock panel's time; chosen, no caller gives one. */
private const val CLOCK_PANEL_TEXT_SIZE = 64

/**
 * The settings tab shown while restricted use is on: only the clock, [time] in the user's 12 or
 * 24 hour form, centred in white. The panel can take focus when [focusable] is set, so the remote
 * still has somewhere to land.
 */
@Composable
fun clockPanel(viewModel: SourcesViewModel, time: LocalDateTime, focusable: Boolean) {
    Box(Modifier.fillMaxSize().focusable(focusable), contentAlignment = Alignment.Center) {
        BasicText(
            ClockText.format(time, currentComposer),
            style = TextStyle(color = Color.White, fontSize = CLOCK_PANEL_TEXT_SIZE.sp),
        )
    }
}
