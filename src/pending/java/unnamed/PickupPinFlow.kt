package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PickupPinFlow(
  private val source: PickupStateSource,
  private val filter: Binding
) : Flow<OrderState2.Confirmation> {

  /**
   * Each collection wraps its own collector, so filtering runs separately for each collector.
   */
  override suspend fun collect(collector: FlowCollector<OrderState2.Confirmation>) {
    val wrapper = PickupPinCollector(collector, filter)
    source.upstream.collect(wrapper)
  }
}
