package app.wallpaper

import android.os.Handler
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import app.launcher.Category
import app.launcher.SettingsPage
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first

/**
 * Collecting a SharedFlow never completes, so this only ends when it is cancelled.
 */
suspend fun `saverSyncJob`(holder: SharedFlow<*>, titleSections: List<*>, connectTimeout: ExoPlayer, prefs: Handler, ch: MutableIntState, loadingArtwork: MutableState<Boolean>, paging: MutableState<Boolean>, followNetworkTheme: MutableState<Boolean>, listStamp: MutableState<Boolean>): Nothing {
      holder.collect(PlaylistSeeker(titleSections, connectTimeout, prefs, ch, loadingArtwork, paging, followNetworkTheme, listStamp))
}

suspend fun `saverSyncPass`(lineups: SettingsPage?, category: Category?, fallbackRequester: T.t_2, primaryRequester: T.t_2, secondaryRequester: T.t_2, otherRequester: T.t_2, scrollState: l.E_2, followRemoteTheme: MutableState<Boolean>) {
      if (lineups == null) return
      // Waits for scrolling to stop. If nothing is scrolling, the current value passes at once.
      snapshotFlow { scrollState.isScrollInProgress }.first { !it }
      // Waiting one frame lets the settled layout apply before focus is requested.
      withFrameNanos { }
      val target = when (category) {
        null -> fallbackRequester
        Category.Primary -> primaryRequester
        Category.Secondary -> secondaryRequester
        else -> otherRequester
      }
      // A focus request that throws counts as not focused.
      val focused = runCatching { T.t_2.b(target) }.getOrDefault(false)
      // Fall back to the default requester when the chosen one cannot take focus
      if (!focused) {
        runCatching { T.t_2.b(fallbackRequester) }
      }
      // Set after the focus attempt, whether or not it succeeded.
      followRemoteTheme.value = true
}
