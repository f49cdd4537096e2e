// Written from its callers: the edit-pickup-time sheet's delete (EditPickupTimeViewHolder, the pending ClickAction case
// 2), BookingEvent.ClearPickupTime, and the pickup time picker's confirm for the ride being booked (the sheet opened on
// the booking, PickupPickerContext.Data), PickupTimeAction.PickupTimeSelected; ActionReducer3 hands them here. The first
// commit's booking reducer is lost: the booking's pickup time (OrderState.BookingState.pickupTime, which the picker
// opens on, the time option shows and ServicesMiddleware asks the services for) is cleared or becomes the picked time,
// as the comment's done and delete set it (HomeBookingComment.kt). A tracked ride (no booking) is left.
package unnamed

/** The home screen with the pickup time of its booking in the ride context [rideContext] set to [time]. */
fun Screen.HomeScreen.reduceBookingPickupTime(rideContext: RideContext, time: ArrivalTime?): Screen.HomeScreen {
    fun RideState2.reducePickupTime(): RideState2 {
        val booking = subState as? OrderState.BookingState
        return if (context != rideContext || booking == null) this else copy(subState = booking.copy(pickupTime = time))
    }
    return reduceRides { reducePickupTime() }
}
