package unnamed

import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogMode
import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointAction
import com.ixratia.app.architecture.screens.home.ride.catalog.getValidSiteTarget

// Keeps the route point search of the store in sync with the route point input of this ride
internal class RideCatalogStore(
    private val rideContext: RideContext,
    h: (RideCatalogStoreCallback) -> SelectableStore
) : ReduxComponent<RideAction, AppState>() {

    private val store = h(RideCatalogStoreCallback(this))

    override fun isRelevant(action: RideAction, state: AppState): Boolean {
        if (action.context == rideContext) {
            when (action) {
                is RoutePointAction.RoutePointInputChanged -> {

                    val actionKind = action.kind
                    val rideContext = rideContext

                    // Update entries as the user types
                    if (action.input.trim().length >= 1) {
                        val catalog = state.getRideCatalog(rideContext)
                        // Without a catalog for this ride no request is sent and the selection is
                        // left as it is.
                        if (catalog != null) {
                            // siteTarget is indexed by the kind's ordinal, and a site is used only
                            // if its target is valid.
                            val site = catalog.catalogContext.siteTarget[actionKind.ordinal]
                                ?.getValidSiteTarget()
                                ?.site

                            val guest = site?.position
                                ?: state.computeFallbackPosition(catalog.mode, rideContext, actionKind)

                            val center = state.location.getLocation()
                            // Only PICKUP searches as pickup; every other kind, stops included,
                            // searches as dropoff.
                            val purpose = if (actionKind == CatalogSession.PICKUP) {
                                SearchQuery.Purpose.PICKUP
                            } else {
                                SearchQuery.Purpose.DROPOFF
                            }

                            store.select(
                                actionKind, SearchRequest(
                                    action.input, catalog.searchSessionId, guest, center, purpose
                                )
                            )
                        }
                    } else {
                        store.select(actionKind)
                    }

                }

                is RoutePointAction.ClearRoutePoint -> store.select(action.kind)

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
        mode: CatalogMode,
        rideContext: RideContext,
        kind: CatalogSession
    ): GeoPoint? {
        val position = when (mode) {
            is CatalogMode.Order -> {
                val order = getOrder(rideContext)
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

            is CatalogMode.Route -> {
                // A route being edited never falls back to the default position
                val route = getRouteState(rideContext) ?: return null
                val pickup = route.pickup
                // The result is returned directly, so a null here stays null. Ordinal 0 is pickup,
                // 1 to 3 map to stops[ordinal - 1], 4 is dropoff, and any other ordinal throws.
                return when (kind.ordinal) {
                    0 -> pickup.site?.position

                    1, 2, 3 -> {
                        val stops = route.stops
                        val stopPosition = if (stops != null) {
                            val index = kind.ordinal - 1
                            if (stops.size > index) stops[index].site!!.position else null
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

            CatalogMode.Initial, is CatalogMode.Pickup ->
                getPickupState(rideContext)?.pickup?.site?.position

            else -> throw NoWhenBranchMatchedException()
        }
        // Only Order, Initial and Pickup modes reach defaultPosition.
        return position ?: defaultPosition()
    }
}
