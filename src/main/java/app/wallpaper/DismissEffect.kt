package app.wallpaper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * Launched effect that runs [action] once and discards its result; messageScreen builds it with
 * kind 2 for its onDismiss, after the message has been on screen for a while (5 s: no file gives
 * the time), so that a screen that fails again does not flash.
 */
class DismissEffect(
    private val action: () -> Unit,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(5000L)
        action()
    }
}
