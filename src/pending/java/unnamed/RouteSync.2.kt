package unnamed

// The rest of RouteSync (src/main): the first commit's branches of isRelevant's when that read names no file of the
// build holds. Each branch goes back where RouteSync's "(... wait in RouteSync.2.kt)" comments say, once what they
// name compiles, with the joins the built file makes (refreshRoutes, the order update's and the route change's
// branches are in). Waiting on: RouteActions.RouteUpdate, DriverRouteActions.DriverRouteUpdate,
// OrderEvents.OrderRouteChanged/OrderStopsChanged (in no file, and nothing sends them; the last also names
// getRidePoints and getRideStateAsActive's pickupState.location).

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

// After OrderFlowEvent.ChangeRouteDone:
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
*/
