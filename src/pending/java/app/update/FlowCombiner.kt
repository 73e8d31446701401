/*
 * Wraps a suspend transform: invokeWith builds a fresh FlowCombiner holding the collector and the
 * input, and runSuspend emits the transformed input to that collector. The receiver itself is
 * never changed, and collector must be set before runSuspend runs.
 */
package app.update

import kotlinx.coroutines.flow.FlowCollector

class FlowCombiner(
    val function: suspend (Any?) -> Any?
) {
    lateinit var collector: FlowCollector<Any?>

    var value: Any? = null

    suspend fun invokeWith(
        collector: FlowCollector<Any?>,
        value: Any?
    ): Any? {
        val combiner = FlowCombiner(function)
        combiner.collector = collector
        combiner.value = value
        return combiner.runSuspend(Unit)
    }

    // Emits the transformed value to the collector
    suspend fun runSuspend(invokeSuspend: Any?): Any? {
        val collector = this.collector
        collector.emit(function(value))
        return Unit
    }
}
