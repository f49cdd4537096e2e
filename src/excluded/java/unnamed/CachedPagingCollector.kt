/*
 * Turns each store event into a cached page event: its paging flow is wrapped in start and
 * completion hooks, then bundled with the cached pages' receivers and a refresh-state provider.
 */
package unnamed

class CachedPagingCollector<T>(
    val collector: FlowCollector<CachedPageEvent<Any>>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any value that is not a StoreEvent throws ClassCastException here.
        val storeEvent = (value as StoreEvent)
        val pageEvents = CompletionHookFlow(
            StartHookFlow(storeEvent.paging.flow, StartHook(storeEvent, null)),
            CompletionHook(storeEvent, null),
        )
        val cachedPages = storeEvent.cachedPages
        val refreshStateProvider = RefreshStateProvider(storeEvent)
        val cachedPageEvent =
            CachedPageEvent<Any>(
                pageEvents,
                cachedPages.eventReceiver,
                cachedPages.hintReceiver,
                refreshStateProvider,
            )
        collector.emit(cachedPageEvent)
    }
}
