// Written from its caller: EditFlightStore (registers its selectUser, toStateKey and
// onStateChange with StateBinder). The first commit holds no body for it: it watches the flight
// being edited from the edit-flight sheet (Action4.EditFlight, RideScreen.ConfirmationEditFlight's
// flight state), keyed by the flight number; what it did with a new number is not known, so the
// change is only logged.
package unnamed

/** Watches the flight number of the flight being edited on the ride's confirmation. */
class FlightStateSubscriber : StateViewBinder {

    override fun selectUser(state: State3): FlightState? {
        val appState = state as AppState
        val sheet = appState.bottomSheetState as? Action4.EditFlight ?: return null
        return RideScreen.ConfirmationEditFlight(sheet.rideContext).flightState(appState)
    }

    /** A new value counts only when the number changes; no flight under edit keys as "". */
    override fun toStateKey(state: Any?): String = (state as FlightState?)?.number ?: ""

    override fun onStateChange(state: Any?) {
        val flightState = state as FlightState? ?: return
        Logger.tag("EditFlight")
        Logger.info("Flight number edited: ${flightState.number}")
    }
}
