package unnamed

import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogModalState

/**
 * Each screen reads zones filtration time and flight state from a different part of AppState. Null
 * means the value is not available there.
 */
sealed interface RideScreen {
    val rideContext: RideContext

    fun zonesFiltrationTime(state: AppState): TimeInstant?

    fun flightState(state: AppState): FlightState?

    /**
     * Catalog screen.
     */
    data class Catalog(
        override val rideContext: RideContext,
    ) : RideScreen {

        override fun zonesFiltrationTime(state: AppState): TimeInstant? =
            getRideCatalog(state, rideContext)?.catalogContext?.zonesFiltrationTime

        override fun flightState(state: AppState): FlightState? =
            (getRideCatalog(state, rideContext)?.modalState as? CatalogModalState.AirportAware)?.flightState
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
            (getRideNext(state, rideContext) as? PickupState.AirportAware)?.flightState
    }

    /**
     * Confirmation modal being edited zones/flight.
     */
    data class ConfirmationEditFlight(
        override val rideContext: RideContext,
    ) : RideScreen {
        override fun zonesFiltrationTime(state: AppState): TimeInstant? {
            val activeState = getRideStateAsActive(state, rideContext)
            val service = getService(state, rideContext)
            // Both an active ride state and a service are required. If either is missing, the
            // result is null.
            return if (activeState != null && service != null) getServiceInstant(activeState, service) else null
        }

        override fun flightState(state: AppState): FlightState? =
            (getRideState(state, rideContext) as? FlightEditState.Editing)?.flightState
    }
}
