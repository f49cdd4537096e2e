/*
 * Exposes a shared event flow as cached page events by collecting through CachedPagingCollector.
 */
package unnamed

class CachedPagingFlow(
    val source: SharedEventFlow<Any?>,
) : Flow<CachedPageEvent<Any>> {
    override suspend fun collect(collector: FlowCollector<CachedPageEvent<Any>>) {
        source.collect(CachedPagingCollector<Any>(collector))
    }
}
