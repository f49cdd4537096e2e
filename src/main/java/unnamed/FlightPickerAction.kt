// Written from its callers: RideWelcomeBoardReducer (FlightSelected opens the ride's confirmation with the flight's
// pickup, the flight, its number as the meet option, the passenger and the welcome board) and FlightDetailsView's
// continue (onContinue), which sends it for the airport pickup's ride.
package unnamed

sealed class FlightPickerAction : RideDataSource {

    /** The flight picked in the airport pickup, with the pickup at its arrival and the details step's choices. */
    data class FlightSelected(
        override val context: RideContext,
        val pickup: SearchOrigin,
        val flight: Flight,
        val passenger: PassengerContact?,
        val welcomeBoardState: AccessState,
    ) : FlightPickerAction()
}
