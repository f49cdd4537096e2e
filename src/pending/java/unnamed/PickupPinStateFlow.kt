/*
 * Cold flow: each collect wraps the downstream collector in a PickupPinCollector and collects the
 * holder's app-state flow through it. Each app state therefore yields at most one Pickup.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PickupPinStateFlow(
  private val upstream: AppStateHolder,
  private val config: PaddingState
) : Flow<OrderState2.Pickup> {
  override suspend fun collect(
    collector: FlowCollector<OrderState2.Pickup>
  ) {
    val pickupPinCollector = PickupPinCollector(
      collector, config)
    upstream.flow.collect(pickupPinCollector)
  }
}
