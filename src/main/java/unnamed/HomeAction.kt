package unnamed

/**
 * Sealed, so every subtype must live in this module and package.
 */
sealed interface HomeAction : Action {

    /**
     * Go to a place from home: book a ride from site. Written from its caller:
     * FlightTrackingEvent.FindFlightSucceeded, whose "request on demand" button (outside the catalog
     * screen) books from the landed flight's pickup. No file handles it yet.
     */
    data class GoToSite(val context: RideContext?, val site: Place) : HomeAction, Action2
}
