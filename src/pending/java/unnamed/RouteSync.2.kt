package unnamed

// The rest of RouteSync (src/main): the first commit's branches of isRelevant's when and its refreshRoutes, which read
// names no file of the build holds. Each branch goes back where RouteSync's "(... wait in RouteSync.2.kt)" comments say,
// refreshRoutes and RouteGeoPoints into the class, once what they name compiles, with the joins the built file makes.
// Waiting on:
// - RouteActions.RouteUpdate, DriverRouteActions.DriverRouteUpdate, OrderEvents.OrderRouteChanged/OrderStopsChanged:
//   in no file, and nothing sends them.
// - OrderFlowEvent.ChangeRouteDone and OrderUpdate (both sent in the build) go to refreshRoutes, the tracked ride's
//   driver route: LocaleLists.singleItemList (listOf), the readers getCompletedState (getTrackingState; its orderId and
//   routePoints are the TrackingState's orderId and rideRoute), getRidePoints and getRidePoint (the state's active
//   orders and the ride's order), the controller's activeRouteJob, clear(), cachedRoute and routeState, the active route
//   fetch (FetchActiveRouteTask: ApiService2.getActiveRoute to DriverRouteState, pending, whose Route2 is in no file)
//   with its callback (ActiveRouteCallback: LambdaDispatch case 7, pending, sends RouteAction.UpdateDriverRoute), and
//   RouteSyncEvents.UpdateDriverRoute/ClearRideRoute (RouteAction's, which the tracked ride's reducer, AppReducer,
//   pending, reduces: only it would show the results, so these wait with it).

/*
// First in the when over the event:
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

// After AuthClient:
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

// Last in the when:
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

// In the class, after startRouteJob:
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
*/
