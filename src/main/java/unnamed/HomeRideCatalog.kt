// Written from its callers: ActionReducer3 (the home screen's branch for the catalog's actions). The first commit's ride
// state reducer (RideStateReducer, whose catalog part is in no file; ActionReducer8 hands it the home screen's rides) reduces each ride's
// catalog (RideState2.catalogState) with RideCatalogReducer2.
package unnamed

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
            copy(catalogState = RideCatalogReducer2.reduce(action, catalogState, appState))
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
