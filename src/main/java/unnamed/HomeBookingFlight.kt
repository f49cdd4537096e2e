// Written from its callers: the edit-flight sheet's delete (EditFlightBottomSheet, ActionClickListener2 case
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
    return reduceRides { clearFlight() }
}

/**
 * The home screen with the flight picked in the edit of its booking's flight (the flow's continue,
 * FlightPickerAction.FlightSelected, over FlightEditState.Editing): written, as RideWelcomeBoardReducer opens a booking
 * with a new flight (a guess): the flight's pickup, the flight, its number as the meet option, the passenger and the
 * welcome board; the edit closes. A ride with no flight edit open is left (RideWelcomeBoardReducer takes the
 * catalog's).
 */
fun Screen.HomeScreen.reduceBookingFlightEdited(action: FlightPickerAction.FlightSelected): Screen.HomeScreen {
    fun RideState2.takeFlight(): RideState2 {
        val booking = subState as? OrderState.BookingState
        return if (context != action.context || booking?.modalState !is FlightEditState.Editing) this
        else copy(subState = booking.copy(
            pickupState = SiteState(action.pickup, LoadState2.Done),
            flight = action.flight,
            pickupMeetOption = TravelItem.Flight(action.flight.fullFlightNumber),
            passenger = action.passenger,
            welcomeBoardState = action.welcomeBoardState,
            modalState = null,
        ))
    }
    return reduceRides { takeFlight() }
}
