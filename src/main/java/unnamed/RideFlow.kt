package unnamed

// Written from its callers: Action4 (EditWelcomeBoardText.pickerContext, ChangeWelcomeBoard.context),
// FlightBoardingAction and PickupTimePickerMiddleware (the flow's rideContext; a pickup or a
// confirmation flow).
/**
 * The ride flow a picker was opened from.
 */
sealed interface RideFlow {
    val rideContext: RideContext

    data class Pickup(override val rideContext: RideContext) : RideFlow

    data class Confirmation(override val rideContext: RideContext) : RideFlow
}
