/*
 * Collects the store state flow through MapNotNullCollector, emitting only non-null strings
 * produced by transform.
 */
package unnamed

internal class MapNotNullFlow(
    private val upstream: StoreStateFlow<State3>,
    private val transform: (State3) -> String?
) : Flow<String> {
    override suspend fun collect(collector: ValueEmitter<String>) {
        upstream.collect(MapNotNullCollector(collector, transform))
    }
}
