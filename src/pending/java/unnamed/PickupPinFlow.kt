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

  /**
   * Maps each AppState to a Confirmation once both the ride state and the
   * ride info for the filter's ride are available, and passes it on to the
   * wrapped collector. States without both are skipped.
   *
   * @param collector The target flow collector for emitted Confirmation items.
   * @param filter Binding holding the ride to look up.
   */
  private class PickupPinCollector(
    private val collector: FlowCollector<OrderState2.Confirmation>,
    private val filter: Binding
  ) : FlowCollector<AppState> {

    override suspend fun emit(value: AppState) {
      // Both lookups use the same ride id, and nothing is emitted unless both return a value.
      val state = getRideStateAsActive(value, filter.rideId)
      val rideInfo = getRideInfo(value, filter.rideId)
    
      val confirmation = if (state != null && rideInfo != null) {
        // The second argument is true only when the ride state has a flight.
        OrderState2.Confirmation(rideInfo, state.flight != null, state.pickupTime)
      } else {
        null
      }
    
      confirmation?.let { collector.emit(it) }
    }
  }
}
