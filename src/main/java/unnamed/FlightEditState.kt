// Written from its callers: RideScreen.ConfirmationEditFlight (the flight state while the confirmation's flight is edited).
package unnamed

/**
 * The flow open over a booking (OrderState.BookingState.modalState) while its flight is being edited.
 */
sealed interface FlightEditState : AddressResult {

    data class Editing(val flightState: FlightState) : FlightEditState
}
