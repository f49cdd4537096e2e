/*
 * awaitClose suspends a producer until its channel closes and then runs a cleanup block. produce
 * starts a producer coroutine over a new channel and returns that coroutine as the receive side.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ProducerCoroutine
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.coroutineContext

public suspend fun ProducerScope<*>.awaitClose(block: () -> Unit) {
    val ctx = coroutineContext
    // The caller's Job must be this producer itself; calling from any other coroutine throws
    // IllegalStateException.
    check(ctx[Job] === this) { "awaitClose() can only be invoked from the producer context" }
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose { cont.resumeWith(Result.success(Unit)) }
        }
    } finally {
        // Because block runs in finally, it runs when the channel closes and also when the wait is
        // cancelled.
        block()
    }
}

/**
 * Launches a new coroutine to produce a stream of values by sending them to a channel
 * and returns a reference to the coroutine as a [ReceiveChannel].
 */
public fun <E> CoroutineScope.produce(
    capacity: Int = 0,
    block: suspend ProducerScope<E>.() -> Unit
): ReceiveChannel<E> {
    // The default capacity 0 makes a rendezvous channel, and SUSPEND makes send wait whenever the
    // buffer is full.
    val channel = Channel<E>(capacity, BufferOverflow.SUSPEND)
    val newContext = newCoroutineContext(EmptyCoroutineContext)
    val coroutine = ProducerCoroutine(newContext, channel)
    // DEFAULT start schedules the block at once, with the coroutine serving as both its own
    // receiver and its completion.
    coroutine.start(CoroutineStart.DEFAULT, coroutine, block)
    return coroutine
}
