/*
 * Maps a flow of app states to padding values by collecting upstream through a MappingCollector
 * that wraps the downstream collector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowMapper(
    private val upstream: Flow<AppState>,
    private val mapper: PaddingState
) : Flow<PaddingState.Padding> {
    override suspend fun collect(collector: FlowCollector<PaddingState.Padding>) {
        upstream.collect(
            MappingCollector(
                collector,
                mapper
            )
        )
    }
}
