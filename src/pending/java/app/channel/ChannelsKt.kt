package app.channel

import app.coroutines.Job
import app.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

@JvmField
val channelFactory = ChannelFactory()

/**
 * Creates a channel with the specified buffer capacity and overflow behaviour.
 * -2 uses the default capacity, -1 is conflated, 0 is rendezvous and [Int.MAX_VALUE] is unlimited.
 */
public fun <E> createChannel(capacity: Int, onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND): Channel<E> =
    when (capacity) {
        -1 -> {
            // Conflated means a one-slot buffer that drops the oldest element, so any other
            // overflow policy would contradict it and is rejected.
            require(onBufferOverflow == BufferOverflow.SUSPEND) {
                "CONFLATED capacity cannot be used with non-default onBufferOverflow"
            }
            ArrayChannel(1, BufferOverflow.DROP_OLDEST)
        }
        Int.MAX_VALUE -> Channel(Int.MAX_VALUE) // ignores onBufferOverflow
        0 -> {
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                Channel(0)
            } else {
                ArrayChannel(1, onBufferOverflow) // support buffer overflow with buffered channel
            }
        }
        -2 -> {
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                Channel(ChannelDefaults.capacity)
            } else {
                ArrayChannel(1, onBufferOverflow) // support buffer overflow with buffered channel
            }
        }
        else -> {
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                Channel(capacity)
            } else {
                ArrayChannel(capacity, onBufferOverflow) // support buffer overflow with buffered channel
            }
        }
    }

/**
 * Suspends until the producer's channel is closed, then runs [block].
 * Must be called from the producer's own coroutine.
 */
public suspend fun ProducerScope<*>.awaitClose(block: () -> Unit) {
    // Only the producer's own Job passes, so a call from a child or unrelated coroutine fails at
    // once instead of waiting on a close it does not own.
    check(coroutineContext[Job] === this) { "awaitClose() can only be invoked from the producer context" }
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            invokeOnClose { continuation.resume(Unit) }
        }
    } finally {
        // In finally, so block runs both after the channel closes and when this coroutine is
        // cancelled while waiting.
        block()
    }
}
