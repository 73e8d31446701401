package app.wallpaper

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Launched effect that runs [action] once and discards its result; messageScreen builds it with
 * kind 2 for its onDismiss. (The B build's ActionSuspendLambda does the same.)
 */
class DismissEffect(
    private val action: () -> Unit,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        action()
    }
}
