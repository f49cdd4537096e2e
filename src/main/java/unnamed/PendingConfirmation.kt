// Written from its callers: OrderActionReducer (the orders poll's summaries are ignored while a confirmation is
// pending). A confirmation is pending while a booking of the home screen's rides (the inline one or the modal one)
// is being confirmed (OrderState.BookingState.isConfirming, which the confirm button reads too).
package unnamed

fun AppState.hasPendingConfirmation(): Boolean {
    val home = entryState() ?: return false
    val rides = listOfNotNull((home.subState as? RideListItem.RideItem)?.rideState, home.modalRideState?.rideState)
    return rides.any { (it.subState as? OrderState.BookingState)?.isConfirming == true }
}
