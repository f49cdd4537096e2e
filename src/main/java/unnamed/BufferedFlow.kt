package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A flow that can produce a variant of itself with other context, capacity and overflow settings.
 */
public interface BufferedFlow<out T> : Flow<T> {

    /**
     * Returns a flow running with the given [context], [capacity] and [onBufferOverflow] strategy.
     *
     * @param onBufferOverflow The action to be taken if the buffer is full.
     */
    public fun buffer(
        context: CoroutineContext = EmptyCoroutineContext,
        capacity: Int = -3, // default capacity sentinel
        onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
    ): Flow<T>
}
