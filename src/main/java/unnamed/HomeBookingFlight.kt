// Written from its callers: the edit-flight sheet's delete (EditFlightBottomSheet, the pending ActionClickListener2 case
// 1), BookingEvent.ClearFlightData; ActionReducer3 hands it here. The first commit's booking reducer is lost: ServicesMiddleware
// asks the services again for the booking's own pickup time on it, so the booking's flight goes, and with it the meet
// option the flight set (its number, RideWelcomeBoardReducer; a guess: it is the flight's data too). A tracked ride
// (no booking) is left.
package unnamed

/** The home screen with the flight of its booking in the ride context [rideContext] cleared. */
fun Screen.HomeScreen.reduceBookingClearFlight(rideContext: RideContext): Screen.HomeScreen {
    fun RideState2.clearFlight(): RideState2 {
        val booking = subState as? OrderState.BookingState
        return if (context != rideContext || booking == null) this
        else copy(subState = booking.copy(
            flight = null,
            pickupMeetOption = booking.pickupMeetOption.takeUnless { it is TravelItem.Flight },
        ))
    }
    val modalRide = modalRideState?.rideState
    val newModalRide = modalRide?.clearFlight()
    val rideItem = (subState as? RideListItem.RideItem)?.rideState
    val newRideItem = rideItem?.clearFlight()
    // An action for no booking leaves the screen as it was.
    if (newModalRide == modalRide && newRideItem == rideItem) return this
    return copy(
        modalRideState = newModalRide?.let { ModalRideState(it) },
        subState = newRideItem?.let { RideListItem.RideItem.of(it) } ?: subState,
    )
}
