/*
 * Resumes a suspended awaitDispose call: it saves the incoming result, sets the top bit of label,
 * and calls producer.awaitDispose again, passing itself as the continuation.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class AwaitDisposeContinuation(
    val producer: ProduceStateScopeImpl<Any?>,
    completion: InterceptableContinuation?
) : InterceptableContinuation(completion) {
    var label: Int = 0
    var block: Function0<*>? = null
    var result: Any? = null

    override fun invokeSuspend(o: Any?): Any? {
        this.result = o
        this.label =this.label or Int.MIN_VALUE;
        producer.awaitDispose(null, this);
        return COROUTINE_SUSPENDED
    }
}
