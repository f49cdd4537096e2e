/*
 * Forwards each received value downstream after transform, suspending until that emit finishes.
 */
package unnamed

class MappedFlowCollector<T>(
    val collector: FlowCollector<Any?>,
    val transform: (T) -> Any?
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val out = transform(value)
        collector.emit(out)
    }
}
