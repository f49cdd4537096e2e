// The ride's route fetch on route changes, bound by RideScreen2 for its ride (for HasRoute, which the actions it takes
// implement) with a RouteController (written: the module that built both is lost). A booking's route (the catalog's
// route, a site picked on the map, a rebook) is asked of the passenger API's GET route, and the result goes to the
// ride as RouteAction.UpdateRideRoute (written: the first commit's RouteCallback is lost), which the booking takes
// (reduceRideRoute): the map draws it. Joined: ActionGuard is ReduxComponent<Action, AppState>; StopSequenceBuilder's
// static buildStopSequence(event, active) is the extension event.buildStopSequence(active); AuthClient's config is
// newSiteTargets (point -> pickup, code -> dropoff; its stops may hold nulls); getCompletedState -> getTrackingState;
// RebookRide's code is its data (pickupState.location -> getSelectedAccount().site, dropoff -> getDestination(),
// stops -> getItems()); Places.Site -> Place.Site; JobLauncher.launch with the controller's getRouteJob slot ->
// launchWithRestart (every call starts a new fetch, cancelling the last: a guess), FetchRouteTask -> getRoute
// (GetRouteContinuation). The tracked ride's branches (route and driver-route updates, order changes) and
// refreshRoutes wait in RouteSync.2.kt.
package unnamed

class RouteSync(
    val rideContext: OrderContext,
    val controller: RouteController,
) : ActionGuard() {

    /**
     * Always returns false, so no action is ever claimed here; each branch only starts route work
     * as a side effect. The cast throws ClassCastException for an action that is not HasRoute.
     */
    override fun isRelevant(action: Action, state: AppState): Boolean {
        val event = action as HasRoute
        val s = state
        val ctx = rideContext
        when (event) {
            // (The route and driver-route updates' branches wait in RouteSync.2.kt.)
            is BookingEvent.SiteTargetPickedOnMap -> {
                if (event.context != ctx) return false
                val active = s.getRideStateAsActive(ctx) ?: return false
                val stopSequence = event.buildStopSequence(active)
                val pickup = stopSequence.first
                val manyLocations = stopSequence.second
                val dropoff = stopSequence.third ?: return false

                startRouteJob(
                    pickup.site,
                    manyLocations?.map { it.site },
                    dropoff.site
                )
            }
            is AuthClient -> {
                if (event.context != ctx) return false
                // Once the ride has a completed state, this event no longer restarts routing.
                if (s.getTrackingState(ctx) != null) return false
                val dest = event.newSiteTargets.dropoff ?: return false
                val point = event.newSiteTargets.pickup.site
                val stops = event.newSiteTargets.stops?.mapNotNull { it?.site }
                startRouteJob(point, stops, dest.site)
            }
            // (The route change's, the order route's and the order update's branches wait in RouteSync.2.kt.)
            is RebookRide -> {
                val pp = event.data.getSelectedAccount().site
                val dp = event.data.getDestination()?.site ?: return false
                val stops = event.data.getItems()?.map { it.site }
                startRouteJob(pp, stops, dp)
            }
            // (The order stops' branch waits in RouteSync.2.kt.)
            else -> {}
        }
        return false
    }

    /**
     * Every call launches a new fetch through the controller's getRouteJob slot.
     */
    fun startRouteJob(src: Place.Site, stops: List<Place.Site>?, dst: Place.Site) {
        val callback = { result: kotlin.Result<RoutePoints> ->
            result.onSuccess { dispatch(RouteAction.UpdateRideRoute(rideContext, it)) }
            result.exceptionOrNull()?.let { Logger.e(it) }
            Unit
        }
        controller.scope.launchWithRestart(callback, JobSlot(controller::getRouteJob)) {
            getRoute(controller, src.position, stops?.map { it.position }, dst.position)
        }
    }
}
