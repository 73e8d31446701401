package island

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import app.cec.DiagLog
import app.wallpaper.CheckedFile
import app.wallpaper.openLocalVideoOutput
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible

/** Remembers an interrupted film and resumes it after the next frame once it is visible again. */
suspend fun resumeFilmWhenVisible(
    active: Boolean,
    resumeState: FilmResumeState,
    awaitFrame: Boolean,
    visible: MutableState<Boolean>,
    onResume: MutableState<() -> Unit>
) {
    if (!active) {
        // Only a film that was playing when deactivated is marked for resuming.
        if (resumeState.playing) {
            resumeState.resumePending = true
        }
        resumeState.playing = false
    }
    if (!awaitFrame) return
    withFrameNanos { }
    if (visible.value) {
        if (resumeState.resumePending) {
            // Cleared before the call so one interruption resumes at most once.
            resumeState.resumePending = false
            onResume.value()
        }
    }
}

/** Resolves the local video output for [path] off the main thread and stores it in [output]. */
suspend fun loadLocalVideoOutput(
    enabled: Boolean,
    path: String,
    flag: Boolean,
    output: MutableState<CheckedFile?>
) {
    if (!enabled) return
    // Cancellation interrupts the blocking open on the IO thread.
    val result = runInterruptible(Dispatchers.IO) { openLocalVideoOutput(path, flag) }
    output.value = result
    DiagLog.log("local video output (file): " + output.value)
}
