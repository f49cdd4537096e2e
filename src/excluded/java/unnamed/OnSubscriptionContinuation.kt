/*
 * Continuation that drives a flow's suspending onSubscription call. On each resume it stores the
 * result, sets the label's highest bit and calls onSubscription again with itself.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class OnSubscriptionContinuation(
    val flow: SubscribedFlowCollector<Any?>,
    continuation: ContinuationImpl,
) : ContinuationImpl(continuation) {
    var collector: SubscribedFlowCollector<*>? = null
    var result: Any? = null
    var subscriptionCollector: SubscriptionCollector? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return flow.onSubscription(this)
    }
}
