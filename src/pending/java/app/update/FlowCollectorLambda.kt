/*
 * Implements a flow collector whose emit behaviour is chosen by caseId, with three untyped slots
 * holding the state of each case. Case 0 drops values until the predicate in third first returns
 * false, then forwards that value and every later one. Case 1 hands each value to callInContext
 * with the context and thread state captured at construction and a lambda that emits downstream.
 * Any other case writes a Boolean into a MutableState2.
 */
package app.update

import app.compose.LoadingState
import app.compose.MutableState2
import app.compose.UpdateCheckCoroutine
import app.compose.ValueState
import app.flowcontext.callInContext
import app.threadcontext.captureThreadState
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class FlowCollectorLambda : FlowCollector<Any?> {
    val caseId: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(first: Any?, second: Any?, third: Any?, caseId: Int) {
        this.caseId = caseId
        this.first = first
        this.second = second
        this.third = third
    }

    // Forwards every value to the downstream collector from within the given context
    constructor(downstream: FlowCollector<Any?>, emitContext: CoroutineContext) {
        caseId = 1
        first = emitContext
        // Thread state is captured once, from emitContext, and reused by every later callInContext
        // call.
        second = captureThreadState(emitContext)
        val forward: suspend (Any?) -> Unit = { downstream.emit(it) }
        third = forward
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (caseId) {
            0 -> {
                // Skips values while the predicate holds, then passes everything through
                val matched = first as Ref.BooleanRef
                val downstream = second as FlowCollector<Any?>
                // The flag sits in a shared Ref, so once it is set the predicate is never called
                // again; with a predicate of x < 3 over 1, 2, 3, 1, only 3 and then 1 are
                // forwarded.
                if (matched.element) {
                    downstream.emit(value)
                } else if (!((third as UpdateCheckCoroutine).invoke(value) as Boolean)) {
                    matched.element = true
                    downstream.emit(value)
                }
            }
            1 -> callInContext(first as CoroutineContext, value, second, third as suspend (Any?) -> Unit)
            else -> {
                val enabled = value as Boolean
                val loadingState = second as LoadingState
                (first as MutableState2).value =
                    if (enabled) ((third as ValueState).value as (Any?, Any?) -> Any?)(loadingState.value, loadingState.mode.value) as Boolean
                    else false
            }
        }
    }
}
