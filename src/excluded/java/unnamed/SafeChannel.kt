/*
 * Queues ActorMessage.Entry items in a channel of capacity Int.MAX_VALUE and launches a consumer
 * coroutine in scope when the pending count was zero. The init block registers a
 * CloseAndDrainHandler, built from onComplete, this channel and onUndeliveredElement, on the
 * scope's Job when the scope has one.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.launch

class SafeChannel<T>(
    val scope: CoroutineScope,
    onComplete: CompletionCallback,
    onUndeliveredElement: DataStoreLambda<T?, Unit>,
    val store: DataStoreActorContinuation<T>
) {
    val buffer = Channel<ActorMessage.Entry>(capacity = Int.MAX_VALUE)
    val runningCount = AtomicInteger(0)

    init {
        val job = scope.coroutineContext[Job]
        job?.invokeOnCompletion(CloseAndDrainHandler(onComplete, this, onUndeliveredElement))
    }

    fun send(element: ActorMessage.Entry) {
        // With unlimited capacity, trySend can only fail when the channel is closed.
        val result = buffer.trySend(element)
        if (result.isClosed) {
            throw result.exceptionOrNull() ?: ClosedSendChannelException("Channel was closed normally")
        }
        if (!result.isFailure) {
            // For example, the first send sees 0 and launches ConsumeLoop, while a second send
            // before any decrement sees 1 and does not.
            val prevValue = runningCount.getAndIncrement()
            // Only the first pending element starts the consumer coroutine
            if (prevValue == 0) {
                scope.launch(block = ConsumeLoop(this, null))
            }
        } else {
            error("Check failed.")
        }
    }
}
