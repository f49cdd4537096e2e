/*
 * Turns each app state emission into map marker data for the current order and forwards it
 * downstream. The marker factory and its order key are read from mapState on every emission. The
 * ride state for that key picks one of three branches: the pickup map, the confirmation screen or
 * live tracking. The first two build a MarkersUpdateInfo directly, and tracking calls the
 * factory's buildMarkers with arguments chosen from the ride's status. A missing ride state, or
 * missing data in the confirmation and tracking branches, gives null, and then nothing is emitted.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class MapNotNullCollector<T>(
    private val downstream: FlowCollector<MarkersUpdateInfo?>,
    private val mapState: PaddingState
) : FlowCollector<AppState> {
    override suspend fun emit(value: AppState) {
        val factory = mapState.markerFactory
        val orderKey = factory.orderKey
        val markers =
            when (value.getRideState(orderKey)) {
                // No ride state for the key means no markers and no emission.
                null -> null

                is OrderState.MapState -> run {
                    val place = value.getRideStateAsHistory(orderKey)?.place
                    val pointFlags = value.getRideSnapshotInContext(orderKey)?.pointFlags
                    // Without point flags, the point counts as neither fixed nor hidden.
                    val (isFixed, isHideStop) =
                        if (pointFlags != null) {
                            Pair(pointFlags.isFixed, pointFlags.isHidden)
                        } else {
                            Pair(false, false)
                        }
                    val isLoading = place?.loadState == LoadState2.Loading
                    val origin = place?.origin as? SearchOrigin.ZonedOrigin
                    // The point is dynamic only when it is not fixed, not hidden and the place is
                    // not loading; for example, absent flags with a loading place give
                    // pointDynamic false. stops and selectedStop come only from a zoned origin;
                    // any other origin leaves them null.
                    val snappingPoint =
                        SnappingPoint(
                            pointDynamic = !isFixed && !isHideStop && !isLoading,
                            hide = isHideStop,
                            initSelected = false,
                            stops = origin?.stops,
                            selectedStop = origin?.area?.snappingPoint?.id,
                            selectedPoint = null,
                            pointExtra = null
                        )
                    // startPoint is null when there is no place, yet this branch still emits.
                    val startPoint = place?.let { BookingUtils.positionOf(it) }
                    val location = value.locationState is LocationState.LocationAvailable
                    // distinctBy keeps the first vehicle seen for each id, so repeated ids
                    // collapse to one entry.
                    val nearbyVehicles =
                        value.getRideService(orderKey)?.nearby_vehicles
                            ?.distinctBy { vehicle -> vehicle.id }
                            ?: emptyList()
                    MarkersUpdateInfo(
                        startPoint,
                        snappingPoint,
                        stopPoints = null,
                        endPoint = null,
                        routePoints = emptyList(),
                        vehicle = null,
                        location = location,
                        nearbyVehicles = nearbyVehicles,
                        screenType = ScreenType.PICKUP
                    )
                }

                is OrderState.Confirmation -> run {
                    // Without a confirmation state, nothing is emitted.
                    val confirmation = value.getConfirmationState(orderKey) ?: return@run null
                    val place = confirmation.place
                    val destination = confirmation.destination
                    val stops = confirmation.stops
                    // Only a zoned origin yields a point or snapping data. With no stops and no
                    // destination, the origin's snapping point is built and showPoint is false.
                    // Otherwise showPoint needs a non-null area and snappingPoint is null.
                    // Example: a zoned origin with an area and one stop gives (true, null).
                    val (showPoint, snappingPoint) =
                        if (place.origin is SearchOrigin.ZonedOrigin) {
                            val noStops = stops.isNullOrEmpty() && destination == null
                            val origin = place.origin as SearchOrigin.ZonedOrigin
                            val showPoint = !noStops && origin.area != null
                            val snappingPoint =
                                if (noStops) {
                                    // The estimate is null when there is no ride service.
                                    val estimate =
                                        value.getRideService(orderKey)?.let { service ->
                                            confirmation.vehicleEstimate(service)
                                        }
                                    val area = origin.area
                                    SnappingPoint(
                                        pointDynamic = place.loadState != LoadState2.Loading,
                                        hide = false,
                                        initSelected = true,
                                        stops = origin.stops,
                                        selectedStop = area?.snappingPoint?.id,
                                        selectedPoint = estimate,
                                        pointExtra =
                                            area?.let {
                                                val cluster = it.cluster
                                                if (cluster != null) {
                                                    AreaCode(cluster.id, cluster.code)
                                                } else {
                                                    val zone = it.zone
                                                    AreaCode(zone.id, zone.code)
                                                }
                                            }
                                    )
                                } else {
                                    null
                                }
                            Pair(showPoint, snappingPoint)
                        } else {
                            Pair(false, null)
                        }
                    // This check runs after the snapping data is built; if the place has no
                    // position, the whole result is null.
                    val startPoint = BookingUtils.positionOf(place) ?: return@run null
                    val stopPositions = stops?.map { stop -> stop.toPlace().position }
                    val endPoint = destination?.toPlace()?.position
                    // showPoint is passed third, right after snappingPoint.
                    MarkersUpdateInfo(
                        startPoint,
                        snappingPoint,
                        showPoint,
                        stopPositions,
                        endPoint,
                        confirmation.route.points,
                        vehicle = null,
                        location = value.locationState is LocationState.LocationAvailable,
                        nearbyVehicles = value.getRideService(orderKey)?.nearby_vehicles ?: emptyList(),
                        screenType = ScreenType.CONFIRMATION
                    )
                }

                is OrderState.Tracking -> run {
                    // Both the active ride and the tracking state must exist, or nothing is
                    // emitted.
                    val ride = value.getActiveRide(orderKey) ?: return@run null
                    val tracking = value.getTrackingState(orderKey) ?: return@run null
                    // Delivery rides get no pickup position.
                    val startPoint = if (ride.isDelivery()) null else ride.pickup.position
                    val isDelivery = ride.isDelivery()
                    val route = tracking.route
                    // Stops are only shown for non-delivery rides. On trip with a non-empty route,
                    // the route's own stop positions are used; otherwise the ride's stops are
                    // mapped. Null ride stops give null either way.
                    val stopPositions =
                        if (!isDelivery) {
                            ride.stops?.let { stops ->
                                if (ride.isOnTrip()) {
                                    if (route.points.isEmpty()) {
                                        stops.map { stop -> stop.position }
                                    } else {
                                        route.stopPositions
                                    }
                                } else {
                                    stops.map { stop -> stop.position }
                                }
                            }
                        } else {
                            null
                        }
                    val dropoff = ride.dropoff?.position
                    // && binds tighter than ||, so live points are dropped for a delivery not yet
                    // on trip, for an empty route, or for a route that is not actual. Example: a
                    // non-delivery ride with an actual three-point route keeps all three points.
                    val livePoints =
                        if (ride.isDelivery() && !ride.isOnTrip() || route.points.isEmpty() || !route.isActual) {
                            null
                        } else {
                            route.points
                        }
                    // For non-delivery rides and for deliveries on trip, the vehicle moves to the
                    // first live point when there is one; otherwise it keeps its coordinates. The
                    // bearing comes from the route only when the route is actual and its bearing
                    // is non-null. The result is null without a vehicle.
                    val movedVehicle =
                        if (!ride.isDelivery() || ride.isOnTrip()) {
                            val bearing = if (route.isActual) route.bearing else null
                            val vehicle = ride.vehicle
                            val shifted =
                                if (livePoints != null && vehicle != null) {
                                    vehicle.copy(
                                        coordinates = listOf(livePoints[0].latitude, livePoints[0].longitude),
                                        bearing = bearing ?: vehicle.bearing
                                    )
                                } else {
                                    null
                                }
                            shifted ?: ride.vehicle?.let { current ->
                                current.copy(bearing = bearing ?: current.bearing)
                            }
                        } else {
                            null
                        }
                    // A delivery not yet on trip draws no route; otherwise live points are used,
                    // falling back to the planned route.
                    val routePoints =
                        if (ride.isDelivery() && !ride.isOnTrip()) {
                            emptyList()
                        } else {
                            livePoints ?: tracking.plannedRoute.points
                        }
                    // The status checks run in order and the first match wins: completed,
                    // searching, driver en route, arrived, on trip, reassigning, then the
                    // fallback.
                    if (ride.isCompleted()) {
                        // A completed ride shows stops, dropoff and route, but not the pickup.
                        factory.buildMarkers(
                            startPoint = startPoint,
                            stops = stopPositions,
                            dropoff = dropoff,
                            showPickup = false,
                            routePoints = routePoints
                        )
                    } else {
                        val isSearching = ride.isSearching()
                        val nearbyVehicles = tracking.nearbyVehicles
                        // While searching, no stops or route are drawn; the dropoff appears only
                        // for deliveries and the pickup only for other rides, together with nearby
                        // vehicles.
                        if (isSearching) {
                            factory.buildMarkers(
                                startPoint = startPoint,
                                stops = null,
                                dropoff = if (ride.isDelivery()) dropoff else null,
                                showPickup = !ride.isDelivery(),
                                nearbyVehicles = nearbyVehicles
                            )
                        } else {
                            val isDriverEnRoute = ride.isDriverEnRoute()
                            val segments = tracking.segments
                            // Route segments are passed only when a moved vehicle exists.
                            if (isDriverEnRoute) {
                                factory.buildMarkers(
                                    startPoint = startPoint,
                                    stops = stopPositions,
                                    dropoff = dropoff,
                                    showPickup = !ride.isDelivery(),
                                    routePoints = livePoints ?: emptyList(),
                                    routeSegments = if (movedVehicle != null) segments else emptyList(),
                                    vehicle = movedVehicle
                                )
                            } else if (ride.isDriverArrived()) {
                                // On arrival no route is drawn, and the vehicle is shown unmoved
                                // except for deliveries.
                                factory.buildMarkers(
                                    startPoint = startPoint,
                                    stops = stopPositions,
                                    dropoff = dropoff,
                                    showPickup = !ride.isDelivery(),
                                    vehicle = if (ride.isDelivery()) null else ride.vehicle
                                )
                            } else if (ride.isOnTrip()) {
                                // No startPoint is passed on trip, even though showPickup is true.
                                factory.buildMarkers(
                                    stops = stopPositions,
                                    dropoff = dropoff,
                                    showPickup = true,
                                    routePoints = livePoints ?: emptyList(),
                                    routeSegments = if (movedVehicle != null) segments else emptyList(),
                                    vehicle = movedVehicle
                                )
                            } else if (ride.isReassigning()) {
                                // Reassigning omits startPoint and shows the current vehicle
                                // together with nearby vehicles.
                                factory.buildMarkers(
                                    stops = stopPositions,
                                    dropoff = dropoff,
                                    showPickup = !ride.isDelivery(),
                                    routePoints = routePoints,
                                    vehicle = movedVehicle,
                                    nearbyVehicles = nearbyVehicles
                                )
                            } else {
                                // Any other status draws the same markers as a completed ride.
                                factory.buildMarkers(
                                    startPoint = startPoint,
                                    stops = stopPositions,
                                    dropoff = dropoff,
                                    showPickup = false,
                                    routePoints = routePoints
                                )
                            }
                        }
                    }
                }
            }

        if (markers != null) {
            downstream.emit(markers)
        }
    }
}
