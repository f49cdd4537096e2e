package unnamed

import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointsEvent

// Written from its callers: CheckoutEvent (the no-coverage dialog's action button) and RideCatalogReducer
// (pending), which opens the route-point catalog of the ride for it.
/**
 * Asks to open the route-point catalog of a ride; target tells whether it was asked from the pickup or
 * from the other route points.
 */
internal data class CatalogRequested(val context: RideContext, val target: RoutePointsEvent) : PickerEffect
