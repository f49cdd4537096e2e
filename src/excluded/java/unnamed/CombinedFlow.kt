package unnamed

class CombinedFlow(val flowA: Flow<Any?>, val flowB: Flow<Any?>, val combiner: Function3<Any?, Any?, Any?, Any?>) : Flow<Any?> {
    // Both flows are collected inside their own coroutine scope.
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // coroutineScope returns only after all coroutines launched inside it finish.
        ScopeKt.coroutineScope(ZipImplSuspendLambda(flowA, flowB, collector, combiner, null))
    }
}
