package app.halo.wallpaper

import androidx.compose.runtime.withFrameNanos

/**
 * Waits for the next frame, then notifies [session].
 */
private suspend fun cleanupSession(session: PickerThemeSession) {
    // Waits one frame tick. If cancelled here, onFrame is skipped.
    withFrameNanos { }
    session.onFrame()
}
