package island

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import app.aerial.media.awaitFilmMovement
import app.media.util.Animatable
import app.cec.DiagLog
import app.wallpaper.FilmPlayer
import app.wallpaper.FilmState
import app.wallpaper.ScreenCapture
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

/** After the next frame, runs [primary] or [fallback] unless the film is already shown. */
suspend fun runFilmActionAfterFrame(
    filmShown: MutableState<Boolean>,
    usePrimary: Boolean,
    primary: () -> Boolean,
    fallback: () -> Boolean
) {
    if (filmShown.value) return
    withFrameNanos { }
    // Checked again because the film may have appeared during the frame wait.
    if (!filmShown.value) {
        val action = if (!usePrimary) fallback else primary
        // Exceptions from the action are swallowed and its result is ignored.
        runCatching { action() }
    }
}

/** Switches to the screensaver's own films when the wallpaper film does not move within the timeout. */
suspend fun awaitWallpaperFilm(
    enabled: Boolean,
    player: FilmPlayer,
    filmState: FilmState,
    animatable: Animatable,
    useOwnFilms: MutableState<Boolean>
) {
    if (!enabled) return
    // Only the 10-second timeout yields null; a false result from the wait does not switch films.
    val moved: Boolean? = withTimeoutOrNull(10000L) {
        awaitFilmMovement(player, filmState, animatable)
    }
    if (moved == null) {
        DiagLog.log("wallpaper film did not move for the screensaver; its own films instead")
        useOwnFilms.value = true
    }
}

/** Starts watching the film frames a short while after the screensaver became active. */
suspend fun startFrameMonitor(
    enabled: Boolean,
    active: MutableState<Boolean>,
    sourceState: MutableState<Any?>,
    viewState: MutableState<View?>,
    frameState: MutableState<Any?>
) {
    if (!enabled) return
    if (!active.value) return
    // Monitoring starts 1.2 s after activation, and only if active at call time.
    delay(1200L)
    // The lambdas read the states on each call, so later source or view changes are seen.
    ScreenCapture.monitorFrames(
        { sourceState.value },
        { viewState.value },
        { },
        { frame -> frameState.value = frame },
        { _: Long -> captureFrame(viewState) }
    )
}
