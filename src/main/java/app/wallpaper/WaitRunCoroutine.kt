package app.wallpaper

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation
import app.wallpaper.CounterIncrementLambda as TickCollector

/**
 * Collects [repository] for as long as the calling scope lives and hands every
 * emitted value to a [TickCollector] bound to [types]. The collection never
 * completes, so [invoke] only ends through cancellation.
 */
class WaitRunCoroutine(
    private val repository: SharedFlow<*>,
    private val types: MutableIntState,
    private val id: Int
) : suspend (CoroutineScope) -> Unit {

    /** The form the screensavers build: the skips flow, the counter to bump, and the kind last. */
    constructor(repository: Flow<*>, types: MutableIntState, completion: Continuation<*>?, id: Int) :
        this(repository as SharedFlow<*>, types, id)

    override suspend fun invoke(scope: CoroutineScope) {
        // Any id other than 0 selects collector 1, so only the cases 0 and not 0 are
        // distinguished.
        when (id) {
            0 -> repository.collect(TickCollector(types, 0))
            else -> repository.collect(TickCollector(types, 1))
        }
    }
}
