/*
 * Adapts a PageSnapshot flow into a flow of GenerationalViewportHint values that all carry one
 * fixed generation.
 */
package unnamed

internal class GenerationalHintFlow(
    private val flow: Flow<PageSnapshot>,
    private val generation: Int
) : Flow<GenerationalViewportHint> {

    override suspend fun collect(collector: FlowCollector<GenerationalViewportHint>) {
        flow.collect(object : FlowCollector<PageSnapshot> {
            override suspend fun emit(value: PageSnapshot) {
                // Each emit suspends until the downstream collector has taken the tagged snapshot.
                collector.emit(
                    GenerationalViewportHint(generation, value)
                )
            }
        })
    }
}
