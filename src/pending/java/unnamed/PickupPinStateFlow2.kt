/*
 * A cold flow: each collect subscribes to source.flow anew and passes every value through
 * PickupPinStateCollector, which emits only complete pickup pin states.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PickupPinStateFlow2(
    private val source: AppStateSource,
    private val config: PaddingState
) : Flow<OrderState2.ActiveOrder> {

    override suspend fun collect(collector: FlowCollector<OrderState2.ActiveOrder>) {
        source.flow.collect(PickupPinStateCollector(collector, config))
    }
}
