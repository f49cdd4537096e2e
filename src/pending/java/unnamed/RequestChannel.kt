/*
 * Bundles a coroutine scope, an optional clock and a timeout with a one-slot channel in which a
 * new request replaces any unread one. It also holds the current job, which starts as
 * NonCancellable.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

class RequestChannel<R : ChannelRequest>(
    val scope: CoroutineScope,
    val clock: MirroredRecyclerViewModel?,
    val timeoutMillis: Long
) {
    val buffer: Channel<R> = Channel(1, BufferOverflow.DROP_OLDEST)
    var request: Job = NonCancellable

    data class Result<R : ChannelRequest>(val request: R?, val result: kotlin.Result<Any?>)
}
