/*
 * Applies transform to each upstream value, wrapping the collector anew on every collect call.
 */
package unnamed

class MappedFlow(
    val upstream: Flow<Any?>,
    val transform: (Any?) -> Any?
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(MappedFlowCollector(collector, transform))
    }
}
