// Written from their callers: RideCatalogReducer (the pickup catalog's route and the confirmation catalog's pickup),
// SnappingReducer and PickupPinCollector (the last route's site target and status), TemperatureUnitReducer (its
// site's position) and LambdaSwitch2 (the history state's pickup first, then the route data, both as SiteState).
package unnamed

/** The pickup of the ride's map step (the pin's site and its load status), or null while the ride is not on the map. */
fun AppState.getLastRoute(context: RideContext): SiteState? = getMapState(context)?.pickupState

/** The pickup of the ride's booking (its site and load status), or null while the ride is not being booked. */
fun AppState.getRouteData(context: RideContext): SiteState? = getRideStateAsActive(context)?.pickupState
