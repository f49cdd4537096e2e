package unnamed

import android.content.Context
import com.ixratia.commons.remote.errors.toError
import java.time.LocalDate
import kotlinx.coroutines.launch

// Written from its callers: StoreSubscriber2 (binds it to the store for the PaymentActions, of which the flight
// search's FindFlight is one, while the airport pickup shows) and DispatchingFunction7 case 1 (its search's callback:
// the flights found become FindFlightSucceeded with the passenger and the airports' welcome board preference, a
// failure FlightError with the error and its context). No file of the first commit holds the store itself.
/**
 * The airport pickup's flight search: a FindFlight for its ride looks up the flight number and date of the airport
 * pickup's state ([RideScreen.flightState]) with the flights API; a search sent again replaces the one running. The
 * action goes on to the reducers (the flight number step shows its progress).
 */
class AirportPickupStore(
    val airportPickupContext: RideScreen,
    val preferences: AppPreferences,
    val context: Context,
    private val flights: ScopedApiHolder,
) : ReduxComponent<Action, State2>() {

    override fun isRelevant(action: Action, state: State2): Boolean {
        val rideContext = airportPickupContext.rideContext
        if (action !is FlightTrackingEvent.FindFlight || action.context != rideContext) return true
        val appState = state as AppState
        val flightState = airportPickupContext.flightState(appState) ?: return true
        // A guess: the search's passenger (DispatchingFunction7's captured contact) is the ride's passenger.
        val passenger = appState.getRideStateAsActive(rideContext)?.passenger
        val date = searchDate(flightState)
        flights.state.cancel()
        flights.state = flights.scope.launch {
            val found = runCatching { flights.findFlight(flightState.number, date) }
            dispatch(
                found.fold(
                    { FlightTrackingEvent.FindFlightSucceeded(it, rideContext, airportPickupContext, passenger, preferences.welcomeBoardAirportsOn) },
                    { FlightTrackingEvent.FlightError(it.toError(), rideContext, context) },
                )
            )
        }
        return true
    }

    /** The day the flight departs: today, tomorrow or the picked date (today when none is picked: a guess). */
    private fun searchDate(state: FlightState): SerializableLocalDate {
        val today = LocalDate.now()
        return when (state.dateOption) {
            DateOption.Today -> SerializableLocalDate(today)
            DateOption.Tomorrow -> SerializableLocalDate(today.plusDays(1))
            DateOption.OtherDate -> state.customDate ?: SerializableLocalDate(today)
        }
    }
}
