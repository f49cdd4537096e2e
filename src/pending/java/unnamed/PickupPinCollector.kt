/*
 * Maps each app state to a Pickup state for the ride context in config and forwards it downstream.
 * It emits only when the ride info, the ride details and the last route's status are all non-null;
 * otherwise the value is dropped.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class PickupPinCollector(
  private val collector: FlowCollector<OrderState2.Pickup>,
  private val config: PaddingState
) : FlowCollector<AppState> {

  override suspend fun emit(
    value: AppState
  ) {
    val appState = value

    val orderState = appState.getRideInfo(config.rideContext)
    val mapState = appState.getRideDetails(config.rideContext)
    val siteState = getLastRoute(appState, config.rideContext)

    val state = orderState?.let {
      mapState?.let {
        siteState?.status?.let {
          // The loading flag is true only when the last route status equals LoadState2.Loading.
          OrderState2.Pickup(
            orderState,
            mapState!!.movingByGesture,
            it == LoadState2.Loading
          )
        }
      }
    }

    state?.let { collector.emit(it) }
  }
}
