package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

public class FlowWrapper(val f: TriFunction) : ValueFlow {
    public override suspend fun collect(collector: ValueEmitter) {
        // Starts the block undispatched in its own scope and suspends only if the block does
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            val block = ScopedFlowContinuation(this.f, collector, null)
            // The completion carries the collector's continuation and context, so the caller
            // resumes when the block finishes.
            val completion = ChildAwareCompletion(continuation, continuation.context)
            CommonUtils.invokeSuspendBlock(completion, completion, block)
        }
    }
}
