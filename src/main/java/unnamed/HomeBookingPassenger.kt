// Written from its callers: the picked passenger (ChatInputAction.AnalyticsAttached: the contact sheet's done,
// ButtonStateUpdater, and the picker's previous-contact row, RideClickListener case 4, PreviousContactItem.pick) and the edit-passenger
// sheet's delete (TransitionStyle.Confirmation's BookingEvent.ClearPassenger); ActionReducer3 hands them here, as it
// hands the reference's to HomeBookingReference.kt. The first commit's booking reducer is lost: the booking's passenger
// (OrderState.BookingState.passenger, which the confirmation sheet's passenger row shows and the order request sends)
// becomes the picked one, or none on delete. A pick made over the open passenger picker closes it (a guess: nothing
// else closes the picker after a pick).
package unnamed

/** The home screen with the passenger of its booking in the action's ride context set or cleared. */
fun Screen.HomeScreen.reduceBookingPassenger(action: ActionComponent): Screen.HomeScreen {
    val passenger: PassengerContact? = when (action) {
        is ChatInputAction.AnalyticsAttached -> action.passenger
        is BookingEvent.ClearPassenger -> null
        else -> return this
    }
    fun RideState2.reducePassenger(): RideState2 {
        val booking = subState as? OrderState.BookingState
        if (context != action.context || booking == null) return this
        val modalState = if (passenger != null && booking.modalState is AddressResult.PassengerPicker) null else booking.modalState
        return copy(subState = booking.copy(passenger = passenger, modalState = modalState))
    }
    return reduceRides { reducePassenger() }
}
