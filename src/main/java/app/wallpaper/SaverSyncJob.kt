/*
 * Keeps the saver in step with UI state. saverSyncJob feeds every value from a shared flow into a
 * PlaylistSeeker for as long as the coroutine lives. saverSyncPass waits for a transition to
 * settle and one more frame, then moves focus to a requester chosen by category. It falls back to
 * a default requester and finally sets followRemoteTheme.
 */
package app.wallpaper

import android.os.Handler
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import app.launcher.Category
import app.launcher.SettingsPage
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first

suspend fun `saverSyncJob`(holder: SharedFlow<*>, titleSections: List<*>, connectTimeout: ExoPlayer, prefs: Handler, ch: MutableIntState, loadingArtwork: MutableState<Boolean>, paging: MutableState<Boolean>, followNetworkTheme: MutableState<Boolean>, listStamp: MutableState<Boolean>): Nothing {
      // SharedFlow.collect never completes normally, which is why the return type is Nothing; the
      // job ends only through cancellation.
      holder.collect(PlaylistSeeker(titleSections, connectTimeout, prefs, ch, loadingArtwork, paging, followNetworkTheme, listStamp))
}

suspend fun `saverSyncPass`(lineups: SettingsPage?, category: Category?, fallbackRequester: FocusRequester, primaryRequester: FocusRequester, secondaryRequester: FocusRequester, otherRequester: FocusRequester, scrollState: MutableTransitionState<Boolean>, followRemoteTheme: MutableState<Boolean>) {
      if (lineups == null) return
      // Suspends until the transition reports idle; if it is already idle, first returns at once.
      snapshotFlow { !scrollState.isIdle }.first { !it }
      // Waits one frame after the transition settles before any focus request is made.
      withFrameNanos { }
      val target = when (category) {
        null -> fallbackRequester
        Category.Primary -> primaryRequester
        Category.Secondary -> secondaryRequester
        else -> otherRequester
      }
      // requestFocus can throw when the requester is not attached; runCatching turns that into
      // false, so it triggers the fallback.
      val focused = runCatching { target.requestFocus(FocusDirection.Enter) }.getOrDefault(false)
      // Fall back to the default requester when the chosen one cannot take focus
      if (!focused) {
        runCatching { fallbackRequester.requestFocus(FocusDirection.Enter) }
      }
      // Set whether or not either focus request succeeded; only a null lineups skips it.
      followRemoteTheme.value = true
}
