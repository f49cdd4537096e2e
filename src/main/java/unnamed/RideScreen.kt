package unnamed

import com.ixratia.app.architecture.screens.home.ride.catalog.PickLocationState

/**
 * Each screen reads zones filtration time and flight state from a different part of AppState. Null
 * means the value is not available there.
 */
sealed interface RideScreen {
    val rideContext: RideContext

    fun zonesFiltrationTime(state: AppState): TimeInstant?

    fun flightState(state: AppState): FlightState?

    /** The picked flight: the details step's flight (the only selected flight the flow keeps); null before a pick. */
    fun selectedFlight(state: AppState): Flight? = (flightState(state)?.flowState as? FlowState.PickupDetails)?.flight

    /** A picked flight in the flight list: the list scrolls to its card (a guess from the name; the body is lost). */
    fun onFlightSelected(view: SelectFlightView, flight: Flight?) {
        if (flight != null) view.scrollToFlight(flight)
    }

    /**
     * Catalog screen.
     */
    data class Catalog(
        override val rideContext: RideContext,
    ) : RideScreen {

        override fun zonesFiltrationTime(state: AppState): TimeInstant? =
            state.getRideCatalog(rideContext)?.catalogContext?.zonesFiltrationTime

        override fun flightState(state: AppState): FlightState? =
            (state.getRideCatalog(rideContext)?.modalState as? PickLocationState.AirportPickup)?.subState
    }

    /**
     * Pickup modal with no coverage.
     */
    data class PickupNoCoverage(
        override val rideContext: RideContext,
    ) : RideScreen {
        /**
         * Zones are never filtered by time on this screen.
         */
        override fun zonesFiltrationTime(state: AppState): TimeInstant? = null

        override fun flightState(state: AppState): FlightState? =
            state.getContextState(rideContext)
    }

    /**
     * Confirmation modal being edited zones/flight.
     */
    data class ConfirmationEditFlight(
        override val rideContext: RideContext,
    ) : RideScreen {
        override fun zonesFiltrationTime(state: AppState): TimeInstant? {
            val activeState = state.getRideStateAsActive(rideContext)
            val service = state.getService(rideContext)
            // Both an active ride state and a service are required. If either is missing, the
            // result is null.
            return if (activeState != null && service != null) activeState.getServiceInstant(service) else null
        }

        override fun flightState(state: AppState): FlightState? =
            (state.getRideStateAsActive(rideContext)?.modalState as? FlightEditState.Editing)?.flightState
    }
}
