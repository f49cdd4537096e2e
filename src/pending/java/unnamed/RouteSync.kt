// Why it waits (the ride's route fetch on route changes): nothing constructs it (the module that attached it, with its
// RouteController, is lost; the pending LambdaDispatch case 7 casts its callback's owner to it), and it names what no
// file holds: RouteController, ActionGuard, RouteActions.RouteUpdate, DriverRouteActions.DriverRouteUpdate,
// OrderEvents, LocaleLists, RouteCallback, RouteJobProperty, FetchRouteTask, JobLauncher, JobPropertyRef,
// FetchActiveRouteTask, ActiveRouteCallback, RouteSyncEvents and the readers getCompletedState, getRideStops,
// getRidePoints. Beyond them, what the booking's route fetch hands on is lost: RouteCallback's body is in no file (only
// the driver route's, LambdaDispatch case 7, sends RouteAction.UpdateDriverRoute, in no file), so no file says which
// action carries a fetched route or which reducer puts it in OrderState.BookingState.route; nothing in the build calls
// ApiService2.getRoute (GetRouteContinuation, pending, names RouteFetchInteractor).
// Joins for when it comes in: the first commit's static StopSequenceBuilder.buildStopSequence(event, active) is the
// extension event.buildStopSequence(active) (in the build), returning a Triple; AuthClient's config is newSiteTargets
// (CatalogRouteAction's name; its fields pickup, stops, dropoff); getCompletedState -> getTrackingState, as
// ServicesMiddleware's AuthClient branch has it. BookingEvent.SiteTargetPickedOnMap is sent (the confirmation's route
// adjust pick): the booking takes the new route (HomeBookingRoute.kt) and ServicesMiddleware asks its services.
package unnamed

class RouteSync(
    val rideContext: OrderContext,
    val controller: RouteController,
) : ActionGuard() {

    /**
     * Always returns false, so no action is ever claimed here; each branch only starts route work
     * as a side effect. The cast throws ClassCastException for an action that is not HasRoute.
     */
    override fun isRelevant(action: Action, state: State): Boolean {
        val event = action as HasRoute
        val s = state as AppState
        val ctx = rideContext
        when (event) {
            is RouteActions.RouteUpdate -> {
                // Updates for any other ride context are ignored.
                if (event.context != ctx) return false
                val src = event.route.point
                val stops = s.getRideStops(ctx)
                // Without a destination no route is fetched.
                val dest = s.getRideDestination(ctx) ?: return false
                startRouteJob(src, stops, dest)
            }
            is DriverRouteActions.DriverRouteUpdate -> {
                if (event.context != ctx) return false
                val src = event.update.point
                val stops = s.getRideStops(ctx)
                val dest = s.getRideDestination(ctx) ?: return false
                startRouteJob(src, stops, dest)
            }
            is BookingEvent.SiteTargetPickedOnMap -> {
                if (event.context != ctx) return false
                val active = s.getRideStateAsActive(ctx) ?: return false
                val stopSequence = StopSequenceBuilder.buildStopSequence(event, active)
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
                if (s.getCompletedState(ctx) != null) return false
                val dest = event.config.code ?: return false
                val point = event.config.point.site
                val stops = event.config.stops?.map { it.site }
                startRouteJob(point, stops, dest.site)
            }
            is OrderFlowEvent.ChangeRouteDone -> {
                if (event.context != ctx) return false
                refreshRoutes(LocaleLists.singleItemList(event.code), s)
            }
            is OrderEvents.OrderRouteChanged -> {
                // Unlike most branches, this one is not filtered by ride context.
                val pp = event.code.location ?: return false
                val route = event.route
                val dp = route?.site ?: return false
                // Routing starts here only when the update carries an empty point.
                if (!event.update.point.isEmpty()) return false
                val stops = event.stops?.map { it.site }
                startRouteJob(pp, stops, dp)
            }
            is OrderUpdate -> {
                refreshRoutes(event.code.order, s)
            }
            is RebookRide -> {
                val pp = event.code.pickupState.location
                val dp = event.code.dropoff?.site ?: return false
                val stops = event.code.stops?.map { it.site }
                startRouteJob(pp, stops, dp)
            }
            is OrderEvents.OrderStopsChanged -> {
                if (event.context != ctx) return false
                // Both steps can run: the order list is refreshed first, then the route is
                // restarted from the active ride state.
                val orders = s.getRidePoints()
                if (orders != null) {
                    refreshRoutes(orders, s)
                }
                val rideIntState = s.getRideStateAsActive(ctx) ?: return false
                val pp2 = rideIntState.pickupState.location ?: return false
                val dp2 = rideIntState.dropoff?.site ?: return false
                val stops2 = rideIntState.stops?.map { it.site }
                startRouteJob(pp2, stops2, dp2)
            }
        }
        return false
    }

    /**
     * Every call launches a new fetch through the controller's getRouteJob slot.
     */
    fun startRouteJob(src: Places.Site, stops: List<Places.Site>?, dst: Places.Site) {
        val callback = RouteCallback(7, this)
        val routeJob = JobSlot(
            RouteJobProperty(controller, RouteController::class.java, "getRouteJob", "getGetRouteJob()Lkotlinx/coroutines/Job;", 0)
        )
        val task = FetchRouteTask(controller, src, stops, dst, null)
        JobLauncher.launch(controller.scope, callback, routeJob, null, task, 4)
    }

    /**
     * If no completed state exists, no order can match and the controller is cleared.
     */
    fun refreshRoutes(orders: List<Order>, s: AppState) {
        val ctx = rideContext
        // The order whose id matches the one tracked for this ride.
        val order = orders.firstOrNull { s.getCompletedState(ctx)?.orderId == it.id }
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
            val callback = ActiveRouteCallback(7, this)
            val activeRouteJob = JobSlot(
                JobPropertyRef(0, controller, RouteController::class.java, "getActiveRouteJob",
                    "getGetActiveRouteJob()Lkotlinx/coroutines/Job;", 1)
            )
            val task = FetchActiveRouteTask(controller, orderId, null)
            JobLauncher.launch(controller.scope, callback, activeRouteJob, null, task, 4)
        } else {
            controller.clear()
            // Non-active orders get an EMPTY driver route instead of a fetch.
            dispatch(RouteSyncEvents.UpdateDriverRoute(ctx, RouteStatus.EMPTY))
        }
        val currentOrder = s.getRidePoint(ctx)
        val points = currentOrder?.let { buildRouteGeoPoints(it) }
        val orderPoints = buildRouteGeoPoints(order)
        // Two orders that both lack pickup or dropoff positions compare equal here, since both
        // sides are null.
        if (points == orderPoints) {
            val routePoints = s.getCompletedState(ctx)?.routePoints
            // Keeps the current route when the points are unchanged and route points already exist
            // and are non-empty.
            if (!(routePoints == null || !(routePoints.points.isNotEmpty()))) return
            // fall through to clear and restart
        }
        // The cached route and route state are reset before any restart, so stale geometry is
        // never shown.
        controller.cachedRoute = null
        controller.routeState.set(null)
        dispatch(RouteSyncEvents.ClearRideRoute(ctx))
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
