package unnamed

import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogTarget
import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointAction
import com.ixratia.app.architecture.screens.home.ride.catalog.getValidSiteTarget

// The first commit's RideContextObserver (CatalogSheet registers it with its lifecycle; RideContextHandler case 4, lost,
// builds its search store from the sheet). Joined: its SelectableStore -> RoutePointSearchStore (written),
// SearchRequest -> CompletionRequest (the same five fields) with SearchQuery.Purpose -> the mode (PICKUP, or POINT1 for
// a drop-off), action.kind -> type, the catalog target's siteTarget list -> routeState.routePoints, CatalogMode ->
// CatalogTarget (Order -> ActiveRide, Route -> Confirmation, Initial/Pickup -> Pickup), getOrder -> getTrackedOrder,
// getRouteState -> getRideStateAsActive, getPickupState(...).pickup -> getMapState(...).pickupState,
// state.location.getLocation() -> currentLocation.getGeoPoint(), defaultPosition() -> fallbackLocation.
// Keeps the route point search of the store in sync with the route point input of this ride
internal class RideCatalogStore(
    val rideContext: RideContext,
    h: (RideCatalogStoreCallback) -> RoutePointSearchStore
) : ReduxComponent<ScreenContract, AppState>() {

    private val store = h(RideCatalogStoreCallback(this))

    override fun isRelevant(action: ScreenContract, state: AppState): Boolean {
        if (action.context == rideContext) {
            when (action) {
                is RoutePointAction.RoutePointInputChanged -> {

                    val actionKind = action.type
                    val rideContext = rideContext

                    // Update entries as the user types
                    if (action.input.trim().length >= 1) {
                        val catalog = state.getRideCatalog(rideContext)
                        // Without a catalog for this ride no request is sent and the selection is
                        // left as it is.
                        if (catalog != null) {
                            // siteTarget is indexed by the kind's ordinal, and a site is used only
                            // if its target is valid.
                            val site = catalog.routeState.routePoints[actionKind.ordinal]
                                ?.getValidSiteTarget()
                                ?.site

                            val guest = site?.position
                                ?: state.computeFallbackPosition(catalog.catalogContext, rideContext, actionKind)

                            val center = state.currentLocation.getGeoPoint()
                            // Only PICKUP searches as pickup; every other kind, stops included,
                            // searches as dropoff.
                            val purpose = if (actionKind == CatalogSession.PICKUP) {
                                RoutePointType.PICKUP
                            } else {
                                RoutePointType.POINT1
                            }

                            store.select(
                                actionKind, CompletionRequest(
                                    action.input, catalog.searchSessionId, guest, center, purpose
                                )
                            )
                        }
                    } else {
                        store.select(actionKind)
                    }

                }

                is RoutePointAction.ClearRoutePoint -> store.select(action.type)

                else -> Unit
            }
        }
        // Always returns false, whatever the action.
        return false
    }

    override fun onStart() {
        store.start()
    }

    private fun AppState.computeFallbackPosition(
        mode: CatalogTarget,
        rideContext: RideContext,
        kind: CatalogSession
    ): GeoPoint? {
        val position = when (mode) {
            is CatalogTarget.ActiveRide -> {
                val order = getTrackedOrder(rideContext)
                if (order != null) {
                    // Falls back to dropoff, then the last stop, then pickup; an empty stop list
                    // also ends at pickup.
                    order.dropoff?.position ?: run {
                        val stops = order.stops
                        if (stops != null) {
                            val lastStop = stops.lastOrNull()
                            if (lastStop != null) lastStop.position else order.pickup.position
                        } else {
                            order.pickup.position
                        }
                    }
                } else {
                    null
                }
            }

            is CatalogTarget.Confirmation -> {
                // A route being edited never falls back to the default position
                val route = getRideStateAsActive(rideContext) ?: return null
                val pickup = route.pickupState
                // The result is returned directly, so a null here stays null. Ordinal 0 is pickup,
                // 1 to 3 map to stops[ordinal - 1], 4 is dropoff, and any other ordinal throws.
                return when (kind.ordinal) {
                    0 -> pickup.site?.position

                    1, 2, 3 -> {
                        val stops = route.stops
                        val stopPosition = if (stops != null) {
                            val index = kind.ordinal - 1
                            if (stops.size > index) stops[index].site.position else null
                        } else {
                            null
                        }
                        // When there is no stop at that index, dropoff is used, then pickup.
                        stopPosition ?: run {
                            val dropoffSite = route.dropoff?.site
                            if (dropoffSite != null) dropoffSite.position else pickup.site?.position
                        }
                    }

                    4 -> route.dropoff?.site?.position ?: run {
                        val lastStopSite = route.stops?.lastOrNull()?.site
                        if (lastStopSite != null) lastStopSite.position else pickup.site?.position
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            CatalogTarget.Pickup ->
                getMapState(rideContext)?.pickupState?.site?.position

            // A delivery's route (getRouteInfo) is in no file of the build: it falls back as the ride point does.
            is CatalogTarget.DeliveryConfirmation -> null
        }
        // Only the ride point, delivery and pickup targets reach the fallback location.
        return position ?: fallbackLocation
    }
}
