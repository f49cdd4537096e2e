package unnamed

// Written from its callers: ProceedToConfirmationAction (and PickupTimeAction and
// CatalogRouteAction), which override its context.

/** An action about one ride: the ride it is for. */
interface RideDataSource : Action2 {
    val context: RideContext
}
