/*
 * Flow whose collect wraps the collector according to mode. Mode 0 applies a two-argument
 * transform; any other mode treats upstream as a HotFlow and applies a one-argument transform. If
 * the transform's arity does not match the mode, the cast fails during collection.
 */
package unnamed

internal class TransformingFlow3(
    private val upstream: AsyncFlow<Any?>,
    private val transform: Function<*>,
    private val mode: Int
) : AsyncFlow<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: AsyncFlowCollector<Any?>) {
        when (mode) {
            0 -> {
                upstream.collect(PairTransformCollector(collector, transform as Function2<*, *, *>))
            }
            else -> {
                (upstream as HotFlow<Any?>).collect(SingleTransformCollector(collector, transform as Function1<*, *>))
            }
        }
    }
}
