// Written from its callers: ActionReducer3 (the home screen's branch for the catalog's actions) and ActionReducer8 (the
// catalog's done, a home action). The first commit's ride
// state reducer (RideStateReducer, whose catalog part is in no file; ActionReducer8 hands it the home screen's rides) reduces each ride's
// catalog (RideState2.catalogState) with RideCatalogReducer2.
package unnamed

import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogRouteAction
import com.ixratia.app.architecture.screens.home.ride.catalog.RideCatalogReducer2

/**
 * The home screen with the catalog of the action's ride reduced by RideCatalogReducer2: the modal ride's and the ride
 * item's, each when its context is the action's. An action with no ride context changes nothing here.
 */
fun Screen.HomeScreen.reduceRideCatalog(action: ScreenContract, appState: AppState): Screen.HomeScreen {
    val rideContext = action.context ?: return this
    fun RideState2.reduceCatalog(): RideState2 =
        if (context != rideContext) this else {
            ReducerTracer.instance.trace(action, RideCatalogReducer2)
            val reduced = copy(catalogState = RideCatalogReducer2.reduce(action, catalogState, appState))
            if (action is CatalogRouteAction.UpdateAndClose) reduced.routeDone(action) else reduced
        }
    return reduceRides { reduceCatalog() }
}

/**
 * The home screen with [reduce] applied to its modal ride and to its ride item; when neither changes (an action for no
 * booking, or one that changes nothing of them), the screen as it was.
 */
fun Screen.HomeScreen.reduceRides(reduce: RideState2.() -> RideState2): Screen.HomeScreen {
    val modalRide = modalRideState?.rideState
    val newModalRide = modalRide?.reduce()
    val rideItem = (subState as? RideListItem.RideItem)?.rideState
    val newRideItem = rideItem?.reduce()
    if (newModalRide == modalRide && newRideItem == rideItem) return this
    return copy(
        modalRideState = newModalRide?.let { ModalRideState(it) },
        subState = newRideItem?.let { RideListItem.RideItem.of(it) } ?: subState,
    )
}

/**
 * The catalog's done (CatalogRouteAction.UpdateAndClose; the first commit's ride state reducer that takes it is in no
 * file, written from its name and its site targets): the catalog closes, and the ride takes the route. A ride on the
 * map takes the pickup as a pickup's Update sets it and keeps the stops and destination for its booking as the other
 * points' Update does (MapStateReducer), so the pickup sheet's book button opens the confirmation on them; a booking
 * takes them in place (as its pick on the map, HomeBookingRoute).
 */
private fun RideState2.routeDone(action: CatalogRouteAction.UpdateAndClose): RideState2 {
    val targets = action.newSiteTargets
    val closed = copy(catalogState = null)
    return when (val ride = subState) {
        is OrderState.MapState -> {
            val moved = if (targets.pickup == ride.pickupState.siteTarget) ride else ride.copy(
                mapTarget = MapTarget.Position(point = targets.pickup.site.position, isDefinedByUser = true),
                pickupState = SiteState(targets.pickup, LoadState2.Done),
            )
            closed.copy(subState = MapStateReducer.reduceSiteTargets(targets, moved))
        }
        is OrderState.BookingState -> closed.copy(
            subState = ride.copy(
                pickupState = if (targets.pickup == ride.pickupState.siteTarget) ride.pickupState else SiteState(targets.pickup, LoadState2.Done),
                stops = targets.stops?.filterNotNull(),
                dropoff = targets.dropoff,
            )
        )
        else -> closed
    }
}
