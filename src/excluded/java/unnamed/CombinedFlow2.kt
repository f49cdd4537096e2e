/*
 * Flow that, on collection, passes both source flows and the transform to
 * FlowCombiner.combineInternal, which emits into the collector.
 */
package unnamed

class CombinedFlow2(
    val first: Flow<*>,
    val second: Flow<*>,
    val transform: TriFunction<Any?, Any?, Any?, Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: ValueEmitter<Any?>){
        FlowCombiner.combineInternal(collector, ResultSupplier.THREE, FlowCombineContinuation(transform, null), arrayOf(first, second))
    }
}
