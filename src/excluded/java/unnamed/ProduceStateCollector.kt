/*
 * Coroutine body that runs a block producing values for state. invoke uses create to make a fresh
 * copy bound to the given scope and starts it. On label 0 the body wraps state and the scope's
 * coroutine context in a StateProducer and calls block. Label 1 is the resumption after block
 * suspended; it only rethrows a failure and finishes with Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

@DebugInfo(
    c = "androidx.compose.runtime.SnapshotStateKt__ProduceStateKt\$produceState\$3\$1",
    f = "ProduceState.kt",
    l = [150],
    m = "invokeSuspend",
)
class ProduceStateCollector(
    @JvmField val block: (ProduceStateScope<Any?>, Continuation<Unit>) -> Any?,
    @JvmField val state: MutableValueState<Any?>,
    completion: Continuation<Any?>?,
) : SuspendLambdaBase(2, completion), (CoroutineScopeRef, Continuation<Unit>) -> Any? {
    @JvmField
    var label: Int = 0

    @JvmField
    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val collector = ProduceStateCollector(block, state, completion as Continuation<Any?>)
        collector.scope = value
        @Suppress("UNCHECKED_CAST")
        return collector as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScopeRef, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as ProduceStateCollector).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val currentLabel = label
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val z = scope as CoroutineScopeRef
            val y = StateProducer<Any?>(state, z.coroutineContext)
            // Set before block is called, so a later resume takes the label 1 path instead of
            // running block again.
            label = 1
            if (block.invoke(y, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
