// Written from its callers: the booking's pick on the map (ConfirmationSheet's route adjust) confirms with
// BookingEvent.SiteTargetPickedOnMap, on which the first commit's ServicesMiddleware and RouteSync ask for the route
// buildStopSequence makes (the picked site in place of the route point of its type); ActionReducer3 hands it here.
// The first commit's booking reducer, which took it, is lost: the booking takes that route (ServicesMiddleware's later
// requests read the route from the state), and, as the tracked ride's reducer (AppReducer) does for the tracking's
// SiteTargetPickedOnMap, the flow over the booking closes.
package unnamed

/** The home screen with the booking in the action's ride context on the route with the site picked on the map. */
fun Screen.HomeScreen.reduceBookingRoute(action: BookingEvent.SiteTargetPickedOnMap): Screen.HomeScreen {
    fun RideState2.reduceRoute(): RideState2 {
        val booking = subState as? OrderState.BookingState
        if (context != action.context || booking == null) return this
        val (start, stops, end) = action.buildStopSequence(booking)
        val pickupState = if (start == booking.pickupState.siteTarget) booking.pickupState else SiteState(start, LoadState2.Done)
        return copy(subState = booking.copy(pickupState = pickupState, stops = stops, dropoff = end, modalState = null))
    }
    return reduceRides { reduceRoute() }
}
