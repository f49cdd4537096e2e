package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each AppState to a Confirmation once both the ride state and the
 * ride info for the filter's ride are available, and passes it on to the
 * wrapped collector. States without both are skipped.
 *
 * @param collector The target flow collector for emitted Confirmation items.
 * @param filter Binding holding the ride to look up.
 */
class PickupPinCollector(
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
