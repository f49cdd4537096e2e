/*
 * Catch handler for a flow. It records the thrown cause, then passes the cause and the result
 * handler to CatchingCallbacks.deliverFailure; the collector is not used.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class CollectCatchingSuspend(
    @JvmField val handler: (Result<Any?>) -> Unit
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    @JvmField
    var cause: Throwable? = null

    override suspend fun invoke(
        collector: FlowCollector<Any?>,
        cause: Throwable
    ) {
        this.cause = cause
        CatchingCallbacks.deliverFailure(handler, cause)
    }
}
