/*
 * Passes items straight from the upstream, and wraps each collector in a SubscribedCollector with
 * the sharer before collecting.
 */
package unnamed

internal class SharedFlowWrapper<T>(
    private val upstream: UpstreamFlow<T>,
    private val context: DownstreamSharer,
) : ListProvider2<T> {

    override val items: List<T> get() = upstream.items

    override suspend fun collect(collector: ValueEmitter<in T>): Nothing =
        upstream.collect(SubscribedCollector(collector, context))
}
