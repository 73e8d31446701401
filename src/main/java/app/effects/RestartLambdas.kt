package app.effects

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.ImageBitmap
import app.wallpaper.photoScreen
import kotlinx.coroutines.flow.Flow
import java.time.LocalDateTime

/**
 * Restart lambdas of the screensaver screens. Kind 7, the only one built, composes photoScreen
 * again with the captured time, skips and placeholder.
 */
class RestartLambdas(
    private val changed: Int,
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        when (kind) {
            7 -> photoScreen(first as LocalDateTime, second as Flow<*>, third as ImageBitmap?, composer, C.b_2.G(changed or 1))
            else -> throw IllegalStateException("restart kind $kind")
        }
    }
}
