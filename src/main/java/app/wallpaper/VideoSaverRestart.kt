package app.wallpaper

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.ImageBitmap
import kotlinx.coroutines.flow.Flow
import java.time.LocalDateTime

/** Restart lambda of screensaverScreen: composes it again with the same arguments. */
class VideoSaverRestart(
    private val time: LocalDateTime,
    private val skips: Flow<*>,
    private val onFinished: () -> Unit,
    private val resumeAt: Pair<*, *>?,
    private val poster: ImageBitmap?,
    private val onVideoShown: () -> Unit,
    private val onVideoLoaded: () -> Unit,
    private val cachedOnly: Boolean,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        // changed | 1 forces the restart to recompose.
        screensaverScreen(
            time, skips, onFinished, resumeAt, poster, onVideoShown, onVideoLoaded, cachedOnly, composer,
            C.b_2.G(changed or 1),
        )
    }
}
