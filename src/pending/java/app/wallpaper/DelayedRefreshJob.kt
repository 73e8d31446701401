/*
 * Gives a player one minute, then restarts it through PlayerRecovery if it is still the same
 * instance, not stopped, and D() returns 1.
 */
package app.wallpaper

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class DelayedRefreshJob(
  val skip: Boolean,
  val playerState: MutableState<s1.q_2?>,
  val stoppedState: MutableState<Boolean>,
  val source: String,
  val index: Int,
  val options: PlayerOptions,
  val callbacks: PlayerCallbacks,
  val firstState: MutableState<*>,
  val secondState: MutableState<*>,
  val thirdState: MutableState<*>,
) {
  suspend fun run() {
    val player = playerState.value
    // When skipped, or with no player yet, it returns at once without waiting.
    if (skip || player == null) return
    delay(60_000L)
    // Still the same player, not stopped and idle a minute later: start it again.
    if (!stoppedState.value && playerState.value === player && (player as s1.D_2).D() == 1) {
      PlayerRecovery.restart(index, firstState, playerState, secondState, thirdState, callbacks, options, source)
    }
  }
}
