/*
 * Builds channels from a capacity and an overflow policy, returning a plain BufferedChannel when
 * senders should suspend and a ConflatedBufferedChannel otherwise, and lets a producer wait until
 * its channel closes before running cleanup.
 */
package app.screensaver.channels

import island.SessionMonitorLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

@JvmField
val defaults: ChannelsDefaults = ChannelsDefaults()

/** Creates a channel specified by the given [capacity] and [onBufferOverflow] values. */
public fun <E> Channel(
    capacity: Int,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
): BufferedChannel<E> {
    // Negative capacities act as codes: 0 is rendezvous, -1 is conflated and -2 is a default-sized
    // buffer; for example, capacity 5 with DROP_OLDEST yields ConflatedBufferedChannel(5,
    // DROP_OLDEST).
    val defaultForCapacity = when (capacity) {
        // rendezvous
        0 -> when (onBufferOverflow) {
            BufferOverflow.SUSPEND -> BufferedChannel<E>(0)
            else -> ConflatedBufferedChannel<E>(1, onBufferOverflow)
        }
        // conflated
        -1 -> {
            // The conflated code accepts only SUSPEND; any other policy fails here with
            // IllegalArgumentException.
            require(onBufferOverflow == BufferOverflow.SUSPEND) {
                "CONFLATED capacity cannot be used with non-default onBufferOverflow"
            }
            ConflatedBufferedChannel<E>(1, BufferOverflow.DROP_OLDEST)
        }
        // unlimited
        Int.MAX_VALUE -> BufferedChannel<E>(Int.MAX_VALUE)
        // buffered
        -2 -> when (onBufferOverflow) {
            BufferOverflow.SUSPEND -> BufferedChannel<E>(Channel.CHANNEL_DEFAULT_CAPACITY)
            else -> ConflatedBufferedChannel<E>(1, onBufferOverflow)
        }
        else -> when (onBufferOverflow) {
            BufferOverflow.SUSPEND -> BufferedChannel<E>(capacity)
            else -> ConflatedBufferedChannel<E>(capacity, onBufferOverflow)
        }
    }

    return defaultForCapacity
}

/** Suspends until the channel is closed or the producer is cancelled, then runs [block]. */
public suspend fun <E> ProducerScope<E>.awaitClose(block: SessionMonitorLifecycle) {
    // Fails with IllegalStateException unless the calling coroutine's Job is this producer itself.
    check(coroutineContext[Job] === this) {
        "awaitClose() can only be invoked from the producer context"
    }
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose { cont.resume(Unit) }
        }
    } finally {
        // Sits in finally, so the block runs whether the wait ends by close or by cancellation.
        block.run()
    }
}
