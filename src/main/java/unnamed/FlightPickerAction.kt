// Written from its callers: RideWelcomeBoardReducer (FlightSelected opens the ride's confirmation with the flight's
// pickup, the flight, its number as the meet option, the passenger and the welcome board) and FlightDetailsView's
// continue (onContinue), which sends it for the airport pickup's ride; ServicesMiddleware's FlightSelection.Selected
// (joined).
package unnamed

sealed class FlightPickerAction : RideDataSource {

    /** The flight picked in the airport pickup, with the pickup at its arrival and the details step's choices. */
    data class FlightSelected(
        override val context: RideContext,
        val pickup: SearchOrigin,
        val flight: Flight,
        val passenger: PassengerContact?,
        val welcomeBoardState: AccessState,
    ) : FlightPickerAction(),
        // The ride screen's ServicesMiddleware (bound for MapAction, a ScopeOwner of its ride's context) asks for the
        // services at the flight's pickup (its first commit's FlightSelection.Selected).
        ScopeOwner,
        ActionComponent
}
