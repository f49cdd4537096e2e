/*
 * Builds at most one map camera update from the app state for the updater's ride context and emits
 * it, paired with the ride's smart-fitting trigger time. The kind of ride state picks the branch.
 * A map state centers on the user or on a chosen location. A booking fits pickup, stops, dropoff
 * and route. Tracking chooses points by the order's phase. Shapes come from the updater. Padding
 * is measured from the pickup pin label, and only for bounds shapes. Animation is off only when
 * the ride details mark the initial state.
 */
package unnamed

class RideMapCameraUpdateCollector(
    private val helper: RideMapHelper
){
    /**
     * Reads the state once per call. A missing ride state, or missing data that a branch needs,
     * leaves the update null, so nothing is emitted.
     */
    suspend fun collect(emitter: ValueEmitter<Pair<MapCameraUpdater.CameraUpdate, TimeMark>>, state: AppState) {
        val updater = helper.updater
        val config = updater.rideContext
        val rideState = state.getRideState(config)
        val update = when (rideState) {
            null -> null

            is RideState.MapState -> {
                // The target also comes from the updater's ride context, so a map state without
                // map data falls into the no-location case below.
                val target = state.getMapState(config)?.target
                // The user-location target always centers, on the last known location. A chosen
                // location carries its own centering flag. Any other target gives no point but
                // still centers.
                val (location, center) = when {
                    target == MapTarget.UserLocation -> state.lastLocation to true
                    target is MapTarget.Location -> target.location to target.center
                    else -> null to true
                }

                // With a null location, shapeOf returns null. The update is still built and can
                // still be emitted, only with no shape. Animation is skipped only when
                // isInitialState is true; missing ride details count as not initial.
                MapCameraUpdater.CameraUpdate(
                    shape = shapeOf(location),
                    animate = state.getRideDetails(config)?.isInitialState != true,
                    zoom = if (center) CameraZoom.Zoom17To17 else null,
                    padding = null,
                    centeringEnabled = true
                )
            }

            is RideState.BookingState -> state.getRideStateAsActive(config)?.let { booking ->
                booking.pickupState.orderPosition?.let { pickup ->
                    val waypoints = booking.intermediateStops?.map { it.site.position }
                    // A missing dropoff or missing stops are passed on as null. A missing pickup
                    // position already ended this branch with a null update.
                    val dropoff = booking.dropoff?.site?.position
                    val route = booking.route.points
                    // If the updater's pin config check fails, there is no shape, and so no
                    // padding either, but an update is still emitted.
                    val shape = if (updater.pinConfig()) {
                        updater.createShape(pickup, waypoints, dropoff, polyPoint = null, route = route)
                    } else {
                        null
                    }
                    // Padding combines the measured confirmation pin label at the pickup with the
                    // bounds points. It needs both a bounds shape and an order summary; a single
                    // point or no summary gives null padding.
                    val padding = if (shape is CameraTarget.Area.Bounds) {
                        state.getOrderSummary(config)?.let { orderSummary ->
                            MapCameraUpdater.PaddingCalculator.calculate(
                                measurePin(
                                    pinLabelOf(
                                        PinContent.Confirmation(
                                            orderSummary,
                                            booking.flightData != null,
                                            booking.pickupTimeZone
                                        )
                                    ),
                                    updater.context,
                                    updater.pickupPinPaint
                                ),
                                pickup,
                                shape.points
                            )
                        }
                    } else {
                        null
                    }

                    // Bookings always use Zoom16ToFit, whatever the shape.
                    MapCameraUpdater.CameraUpdate(
                        shape = shape,
                        animate = state.getRideDetails(config)?.isInitialState != true,
                        zoom = CameraZoom.Zoom16ToFit,
                        padding = padding,
                        centeringEnabled = true
                    )
                }
            }

            is RideState.TrackingState -> state.getRidePoint(config)?.let { order ->
                state.getTrackingState(config)?.let { tracking ->
                    val pickup = if (order.isDelivery) null else order.pickup.position
                    val route = tracking.driverRoute
                    // Deliveries get no stops. While serving with a nonempty nav route, the
                    // route's own waypoints replace the raw stop positions.
                    val waypoints = if (!order.isDelivery) {
                        order.stops?.let { stops ->
                            if (order.isServing && route.navRoute.isNotEmpty()) route.waypoints else stops.map { it.position }
                        }
                    } else {
                        null
                    }
                    val dropoff = order.dropoff?.position
                    // The driver is hidden for deliveries that are not yet being served. Otherwise
                    // the vehicle's coordinates are used when a vehicle is present.
                    val driver = if (order.isDelivery && !order.isServing) {
                        null
                    } else {
                        order.vehicle?.let { LatLon(it.latitude, it.longitude) }
                    }
                    // The driver's navigation route is preferred when it is present and meant to be shown
                    val navRoute = if (order.isDelivery && !order.isServing) {
                        emptyList()
                    } else {
                        // Falls back to the raw route points when the nav route is empty or not
                        // meant for display.
                        route.navRoute.takeIf { it.isNotEmpty() && route.displayNavRoute } ?: tracking.rawRoute.points
                    }
                    // May be null, which turns off the poly-point calculation in the phases below.
                    val userLocation = state.currentLocation.toLatLon()

                    // Phases are checked in this order, so an order with several flags set takes
                    // the first match. For example, isAcceptedWithPickup wins over isAccepted.
                    val shape = when {
                        !updater.pinConfig() -> null
                        order.isAcceptedWithPickup -> updater.createShape(pickup, waypoints, dropoff, route = navRoute)
                        // A just-accepted order shows one point: the dropoff for deliveries, the
                        // pickup otherwise. A null point gives no shape.
                        order.isAccepted -> if (order.isDelivery) shapeOf(dropoff) else shapeOf(pickup)
                        order.isOnTheWay -> {
                            // The poly point is computed only when both the user's location and
                            // the pickup are known. Deliveries have no pickup, so they never get
                            // one here.
                            val polyPoint = if (userLocation != null && pickup != null) {
                                MapCameraUpdater.pointWithinRange(userLocation, pickup, driver)
                            } else {
                                null
                            }
                            updater.createShape(
                                pickup = pickup,
                                dropoff = if (order.isDelivery) dropoff else null,
                                driver = driver,
                                polyPoint = polyPoint,
                                route = navRoute
                            )
                        }
                        // Uses the same points as the on-the-way phase but passes no route.
                        order.isArrived -> {
                            val polyPoint = if (userLocation != null && pickup != null) {
                                MapCameraUpdater.pointWithinRange(userLocation, pickup, driver)
                            } else {
                                null
                            }
                            updater.createShape(
                                pickup = pickup,
                                dropoff = if (order.isDelivery) dropoff else null,
                                driver = driver,
                                polyPoint = polyPoint
                            )
                        }
                        order.isServing -> {
                            // While serving, the poly point aims at the dropoff, or at the driver
                            // when there is no dropoff.
                            val target = dropoff ?: driver
                            updater.createShape(
                                dropoff = dropoff,
                                driver = driver,
                                polyPoint = if (userLocation != null && target != null) {
                                    MapCameraUpdater.pointWithinRange(userLocation, target, driver)
                                } else {
                                    null
                                },
                                route = navRoute
                            )
                        }
                        else -> updater.createShape(pickup, waypoints, dropoff, route = navRoute)
                    }

                    // Deliveries have a null pickup, so they never get padding, even for bounds
                    // shapes.
                    val padding = if (pickup != null && shape is CameraTarget.Area.Bounds) {
                        MapCameraUpdater.PaddingCalculator.calculate(
                            measurePin(
                                pinLabelOf(PinContent.ActiveOrder(order, route.eta)),
                                updater.context,
                                updater.pickupPinPaint
                            ),
                            pickup,
                            shape.points
                        )
                    } else {
                        null
                    }

                    // Accepted orders use Zoom17To17 and all others Zoom16ToFit. Centering needs a
                    // pickup and is off while serving, so deliveries never center.
                    MapCameraUpdater.CameraUpdate(
                        shape = shape,
                        animate = state.getRideDetails(config)?.isInitialState != true,
                        zoom = if (order.isAccepted) CameraZoom.Zoom17To17 else CameraZoom.Zoom16ToFit,
                        padding = padding,
                        centeringEnabled = pickup != null && !order.isServing
                    )
                }
            }
        }

        // Read through the helper's ride context, which is a separate property from the updater's
        // context used above.
        val triggeredTime = state.getRideDetails(helper.rideContext)?.smartMapFittingTriggeredTime
        // Both parts must be present. For example, a booking update with no recorded trigger time
        // is dropped.
        val result = if (update != null && triggeredTime != null) update to triggeredTime else null

        // Nothing is emitted unless both the update and its trigger time are known
        if (result != null) {
            emitter.emit(result)
        }
    }

    // Null when no point is given, a single point for one, bounds around all of them otherwise
    private fun shapeOf(vararg points: LatLon?): CameraTarget.Area? {
        // Nulls are dropped first, so shapeOf(null, p) gives Single(p) rather than bounds.
        val list = points.filterNotNull()
        return when (list.size) {
            0 -> null
            1 -> CameraTarget.Area.Single(list[0])
            else -> CameraTarget.Area.Bounds(list)
        }
    }
}
