/*
 * A Flow that, on each collect, collects upstream AppStates and emits the subState of the ride
 * snapshot for padding's rideContext. Values whose snapshot or subState is null are skipped.
 * Nothing runs until collect is called.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotNullMapFlow(private val upstream: Flow<AppState>, private val padding: PaddingState) : Flow<OrderState> {
    override suspend fun collect(collector: FlowCollector<OrderState>) {
        upstream.collect(MapCollector(collector, padding))
    }

    private class MapCollector(private val collector: FlowCollector<OrderState>, private val padding: PaddingState) :
        FlowCollector<AppState>
    {
        override suspend fun emit(value: AppState) {
            value.getRideSnapshotInContext(padding.rideContext)?.subState?.let {
                collector.emit(it)
            }
        }
    }
}
