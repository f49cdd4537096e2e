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
// (GetRouteContinuation). The tracked ride's routes (refreshRoutes, on an order update or a route change done): its
// ride route as above and its driver's route (fetchActiveRoute, written: FetchActiveRouteTask is in no file) go to
// the tracking as RouteAction.UpdateRideRoute/UpdateDriverRoute/ClearRideRoute (the first commit's RouteSyncEvents;
// the callback is LambdaDispatch case 7's, pending). Joined there: getCompletedState -> getTrackingState (orderId;
// routePoints -> rideRoute), getRidePoint -> getTrackedOrder, LocaleLists.singleItemList -> listOf, an OrderUpdate's
// orders (code.order) -> updateData.activeOrders, ChangeRouteDone's code -> order, JobLauncher.launch with the
// activeRouteJob slot -> launchWithRestart. The route/driver-route updates' and the order events' branches read
// RouteActions, DriverRouteActions and OrderEvents (RouteEvents.kt, written from these branches; nothing sends them);
// joined there: getRideStops -> getStopPoints, getRidePoints -> activeOrders, pickupState.location ->
// pickupState.site, an empty point -> a Site without position.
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
            is RouteActions.RouteUpdate -> {
                // Updates for any other ride context are ignored.
                if (event.context != ctx) return false
                val src = event.route.point
                val stops = s.getStopPoints(ctx)
                // Without a destination no route is fetched.
                val dest = s.getRideDestination(ctx) ?: return false
                startRouteJob(src, stops, dest)
            }
            is DriverRouteActions.DriverRouteUpdate -> {
                if (event.context != ctx) return false
                val src = event.update.point
                val stops = s.getStopPoints(ctx)
                val dest = s.getRideDestination(ctx) ?: return false
                startRouteJob(src, stops, dest)
            }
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
            is OrderFlowEvent.ChangeRouteDone -> {
                if (event.context != ctx) return false
                refreshRoutes(listOf(event.order), s)
            }
            is OrderEvents.OrderRouteChanged -> {
                // Unlike most branches, this one is not filtered by ride context.
                val pickup = event.code.location ?: return false
                val route = event.route
                val dropoff = route?.site ?: return false
                // Routing starts here only when the update carries an empty point.
                if (event.update.point.hasPosition()) return false
                val stops = event.stops?.map { it.site }
                startRouteJob(pickup, stops, dropoff)
            }
            is OrderUpdate -> {
                refreshRoutes(event.updateData.activeOrders, s)
            }
            is RebookRide -> {
                val pickup = event.data.getSelectedAccount().site
                val dropoff = event.data.getDestination()?.site ?: return false
                val stops = event.data.getItems()?.map { it.site }
                startRouteJob(pickup, stops, dropoff)
            }
            is OrderEvents.OrderStopsChanged -> {
                if (event.context != ctx) return false
                // Both steps can run: the order list is refreshed first, then the route is
                // restarted from the active ride state.
                val orders = s.activeOrders()
                if (orders != null) {
                    refreshRoutes(orders, s)
                }
                val rideIntState = s.getRideStateAsActive(ctx) ?: return false
                val pickup = rideIntState.pickupState.site ?: return false
                val dropoff = rideIntState.dropoff?.site ?: return false
                val stops = rideIntState.stops?.map { it.site }
                startRouteJob(pickup, stops, dropoff)
            }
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

    /**
     * If no completed state exists, no order can match and the controller is cleared.
     */
    fun refreshRoutes(orders: List<Order>, s: AppState) {
        val ctx = rideContext
        // The order whose id matches the one tracked for this ride.
        val order = orders.firstOrNull { s.getTrackingState(ctx)?.orderId == it.id }
        if (order == null) {
            controller.clear()
            return
        }
        // Accepted, on the way and serving all count as active, and only then is the driver route
        // fetched by order id.
        val isAccepted = OrderStatusUtils.isAccepted(order) ||
                OrderStatusUtils.isOnTheWay(order) ||
                OrderStatusUtils.isServing(order)
        if (isAccepted) {
            val orderId = order.id
            // The first commit's ActiveRouteCallback (LambdaDispatch case 7, pending): only a new route is sent.
            val callback = { result: kotlin.Result<DriverRouteState> ->
                result.onSuccess { if (it is DriverRouteState.Route) dispatch(RouteAction.UpdateDriverRoute(ctx, it.driverRoute)) }
                result.exceptionOrNull()?.let { Logger.e(it) }
                Unit
            }
            controller.scope.launchWithRestart(callback, JobSlot(controller::getActiveRouteJob)) {
                fetchActiveRoute(controller, orderId)
            }
        } else {
            controller.clear()
            // Non-active orders get an EMPTY driver route instead of a fetch.
            dispatch(RouteAction.UpdateDriverRoute(ctx, RouteStatus.EMPTY))
        }
        val currentOrder = s.getTrackedOrder(ctx)
        val points = currentOrder?.let { buildRouteGeoPoints(it) }
        val orderPoints = buildRouteGeoPoints(order)
        // Two orders that both lack pickup or dropoff positions compare equal here, since both
        // sides are null.
        if (points == orderPoints) {
            val routePoints = s.getTrackingState(ctx)?.rideRoute
            // Keeps the current route when the points are unchanged and route points already exist
            // and are non-empty.
            if (!(routePoints == null || !(routePoints.points.isNotEmpty()))) return
            // fall through to clear and restart
        }
        // The cached route and route state are reset before any restart, so stale geometry is
        // never shown.
        controller.cachedRoute = null
        controller.routeState.set(null)
        dispatch(RouteAction.ClearRideRoute(ctx))
        // Without a dropoff the route stays cleared.
        val dropoff = order.dropoff ?: return
        if (isAccepted) {
            startRouteJob(order.pickup, order.stops, dropoff)
        }
    }

    /**
     * Equality compares the stop lists element by element; a null stop list hashes as 0.
     */
    class RouteGeoPoints(
        val pickup: GeoPoint,
        val dropoff: GeoPoint,
        val stops: ArrayList<*>?,
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RouteGeoPoints) return false
            if (pickup != other.pickup) return false
            if (dropoff != other.dropoff) return false
            if (stops != other.stops) return false
            return true
        }

        override fun hashCode(): Int {
            var result: Int = pickup.hashCode()
            result = 31 * result + dropoff.hashCode()
            result = 31 * result + (stops?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "RouteGeoPoints(pickup=" + pickup + ", dropoff=" + dropoff + ", stops=" + stops + ")"
        }
    }

    companion object {
        /**
         * Returns null when the pickup or dropoff position is missing; individual stop positions
         * may still be null.
         */
        fun buildRouteGeoPoints(order: Order): RouteGeoPoints? {
            val pickup = order.pickup.position
            val dropoff = order.dropoff?.position
            if (pickup != null && dropoff != null) {
                val stops = order.stops?.let { stopList -> stopList.mapTo(ArrayList<GeoPoint?>(stopList.size)) { it.position } }
                return RouteGeoPoints(pickup, dropoff, stops)
            }
            return null
        }
    }
}
