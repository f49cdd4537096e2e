package unnamed

// Written from its callers: the ride error sheet's view model (RideErrorPresenter, from DispatchLambda3 case 3)
// puts ManualPickup behind the "manual pickup" cell of the no-location and no-permission errors. No file of the
// first commit holds it or handles it yet. The error sheet's other actions stand under their own names:
// "select another pickup" is CatalogRequested, "airport pickup" is CatalogAction.OpenAirportPickup.
/** What the ride error sheet's action cells send. */
sealed class ErrorSheetActions : RideDataSource {
    /** The passenger chose to give the pickup by hand, as the ride's location is unknown. */
    data class ManualPickup(override val context: RideContext) : ErrorSheetActions()
}
