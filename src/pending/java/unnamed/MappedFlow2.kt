/*
 * Wraps a callback flow so that each emitted message list reaches the collector as a list of
 * message wrappers, converted by MessageMappingCollector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedFlow2(
    private val source: CallbackFlow,
    private val mapper: SendBirdInteractor,
) : Flow<List<SendBirdInteractor.MessageWrapper>> {
    override suspend fun collect(collector: FlowCollector<List<SendBirdInteractor.MessageWrapper>>) {
        source.collect(MessageMappingCollector(collector, mapper))
    }
}
