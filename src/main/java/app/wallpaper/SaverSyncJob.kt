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
