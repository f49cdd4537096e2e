/*
 * Calls ensureCollectorActive on the collector, then collects the holder source's upstream into a
 * LatestCollector built from collector and holder.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

suspend fun <R> flatMapLatestContinuation(collector: FlowCollector<R>, value: MapEvent, managedHolder: ReceiverHolder) {
    val source = managedHolder.source
    collector.ensureCollectorActive()
    source.upstream.collect(LatestCollector(collector, managedHolder))
}
