package runtime

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope

/**
 * Runs while a settings row has focus: posts the row's description through note, then scrolls
 * the row into view. The completion argument is unused; kind tells the launch sites apart.
 */
class EffectBlock(
    private val note: (Any?) -> Any?,
    private val label: String,
    private val requester: BringIntoViewRequester,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        note(label)
        requester.bringIntoView()
    }
}
