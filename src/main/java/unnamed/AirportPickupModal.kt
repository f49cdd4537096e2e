package unnamed

import android.app.Activity
import android.view.ViewGroup
import com.ixratia.coreandroid.viewstackcontroller.ViewStackFrameLayout
import com.ixratia.wheely.R

/**
 * Airport pickup modal whose child view stack is driven by the ride screen state.
 *
 * The first commit's lambda classes this modal named are lost: the stack's factory, written here (the flow's step
 * that has a view in the build: the flight number, FlightNumberScreen, the flight list, SelectFlightView, and the
 * pickup details, FlightDetailsView, and the airports, OtherCitiesView), and RideScreen.select (the flow's step, flightState's flowState). updateStack is the stack's push,
 * as the catalog's content stack is driven. Its flight search (AirportPickupStore, in no file) is bound as
 * StoreSubscriber2 binds it, over the flights API of the screen's scope. The location picker's lines (its
 * repositories and subscriber are in no file), the stack's empty callback and dismiss wait in AirportPickupModal.2.kt.
 */
internal class AirportPickupModal(
    private val rideScreen: RideScreen?,
    private val activity: Activity,
    container: ViewGroup,
    private val modalViewContainer: ViewGroup
) : ModalView(container, R.string.flight_tracking_airport_pickup_title, R.layout.view_airport_pickup), StateBinder {

  /**
   * The stack starts empty.
   */
  private val viewStack = with(view.findViewById<ViewStackFrameLayout>(R.id.airport_pickup_child_container)) {
            setStack<FlowState>(emptyList()) { parent, step, _ ->
              when (step) {
                is FlowState.SelectFlight -> SelectFlightView(requireNotNull(rideScreen), parent)
                is FlowState.PickupDetails -> FlightDetailsView(requireNotNull(rideScreen), activity, modalViewContainer, parent)
                is FlowState.Airports -> OtherCitiesView(requireNotNull(rideScreen), parent)
                else -> FlightNumberScreen(requireNotNull(rideScreen), parent)
              }
            }
        }

  init {
    if (rideScreen != null) {
      val flightsApi = component.request(keyOf<FlightsApi>()).get() as FlightsApi
      val preferences = component.request(keyOf<AppPreferences>()).get() as AppPreferences
      callbacks.add(StoreSubscriber2(store, AirportPickupStore(rideScreen, preferences, activity, ScopedApiHolder(scope, flightsApi))))
    }

    // The view stack is updated only when the selected step's kind changes; with no rideScreen the
    // selection is null.
    observeDistinct(this, { rideScreen?.flightState(it)?.flowState }, { it?.let { step -> step::class } }) {
      if (it != null) viewStack.push(it, null)
    }

    // Each selected state triggers onPickerOpened; the state itself is not used.
    bindState(this, { rideScreen?.flightState(it)?.flowState }, { onPickerOpened() })
  }

  private fun onPickerOpened() {
  }

  override val state: AppState
    get() = store.state
}
