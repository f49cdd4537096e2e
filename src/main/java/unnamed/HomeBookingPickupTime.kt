// Written from its caller: the edit-pickup-time sheet's delete (EditPickupTimeViewHolder, the pending ClickAction case
// 2), BookingEvent.ClearPickupTime; ActionReducer3 hands it here. The first commit's booking reducer is lost: the
// booking's pickup time (OrderState.BookingState.pickupTime, which the picker opens on and the time option shows) is
// cleared, as the comment's delete clears the comment (HomeBookingComment.kt).
package unnamed

/** The home screen with the pickup time of its booking in the action's ride context cleared. */
fun Screen.HomeScreen.reduceBookingPickupTime(action: BookingEvent.ClearPickupTime): Screen.HomeScreen {
    fun RideState2.reducePickupTime(): RideState2 {
        val booking = subState as? OrderState.BookingState
        return if (context != action.context || booking == null) this else copy(subState = booking.copy(pickupTime = null))
    }
    val modalRide = modalRideState?.rideState
    val newModalRide = modalRide?.reducePickupTime()
    val rideItem = (subState as? RideListItem.RideItem)?.rideState
    val newRideItem = rideItem?.reducePickupTime()
    // An action for no booking leaves the screen as it was.
    if (newModalRide == modalRide && newRideItem == rideItem) return this
    return copy(
        modalRideState = newModalRide?.let { ModalRideState(it) },
        subState = newRideItem?.let { RideListItem.RideItem.of(it) } ?: subState,
    )
}
