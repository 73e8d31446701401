/*
 * Waits one minute and then calls ScreensaverActions.stopFilm with the shared states, unless
 * pauseFilm is set.
 */
package app.wallpaper

import androidx.compose.runtime.MutableState
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ScreensaverTimer(
    private val pauseFilm: Boolean,
    private val running: MutableState<Boolean>,
    private val playing: MutableState<Boolean>,
    private val launcher: FilmController,
    private val filmDir: FilmSource,
    private val result: MutableState<File?>,
    private val outData: MutableState<OutData?>,
    private val offsetX: MutableState<Float>,
    private val offsetY: MutableState<Float>,
    private val tilt: MutableState<Float>,
    private val errorMessage: MutableState<String?>,
    private val alpha: MutableState<Float>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (!pauseFilm) {
            // Returns at once when not running, so no wait starts.
            if (!running.value) {
                return
            }
            // Both states are read again after the one-minute wait, since either may change while
            // suspended. stopFilm is called only if running is still true and playing is false.
            delay(60000)
            if (!playing.value && running.value) {
                ScreensaverActions.stopFilm(
                    result,
                    running,
                    outData,
                    offsetX,
                    offsetY,
                    tilt,
                    errorMessage,
                    alpha,
                    launcher,
                    filmDir
                )
            }
        }
    }
}
