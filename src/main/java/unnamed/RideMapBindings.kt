package unnamed

// Written from its callers: RideScreen2.bindViewModel (the first commit's helpers of its map collectors are lost:
// PaddingCombiner/UnwrappingFlow, CameraTargetSource, TransformedFlow with TargetKeySelectors, TargetCombiner,
// CameraUpdateCombiner, CameraUpdateFilter, CameraUpdateAction, PickupPinSource/PickupPinAction,
// DropoffPinSource/DropoffPinAction, CombiningFlow with PaddingState.updateMapMarkers, RouteSwitcher with
// RouteCameraCombiner/RouteCameraAction). Each is written here in its plainest working form from what the map binder
// PaddingState and its route binder hold: the map is padded by the stacks' insets unless the user holds or drags
// it; the camera fits the ride's route (a tracked ride's driver route first), again whenever the smart-fitting tick
// fires; the route is drawn once the camera has come to rest; the pickup and dropoff markers sit at the route's ends;
// the tracked ride's nearby cars are markers keyed by their id. The map-style, mode, selection, map-click and
// route-animation collectors stay in RideScreen2.2.kt (src/pending): nothing tells what they did.

import android.graphics.Rect
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.ixratia.app.obj.VehicleMarker
import kotlinx.coroutines.flow.first

/** The padding the camera fits the ride within, and the points it fits (none: the camera stays). */
data class CameraFit(val padding: Rect, val points: List<GeoPoint>?)

/**
 * The map's padding from the stacks' (top, bottom) insets; null while the finger holds the map or a gesture moves
 * it, so the camera is left to the user. [layout] (the bottom stack's bounds) only triggers a new value.
 */
@Suppress("UNUSED_PARAMETER")
fun mapPadding(insets: Pair<Int, Int>, slice: PaddingState.Padding, layout: Rect): Rect? =
    if (slice.isPinned || slice.movingByGesture) null else Rect(0, insets.first, 0, insets.second)

/** The route of the ride in [rideContext]: a tracked ride's driver route (else its ride route), a booking's route. */
fun rideRoute(state: AppState, rideContext: RideContext): List<GeoPoint> =
    when (val subState = state.getRideState(rideContext)) {
        is OrderState.TrackingState -> subState.driverRoute.points.ifEmpty { subState.rideRoute.points }
        is OrderState.BookingState -> subState.route.points
        is OrderState.MapState, null -> emptyList()
    }

/** The points the camera fits for the ride, or null while the user moves the map (its pickup pin stays centred). */
fun rideCameraTarget(state: AppState, rideContext: RideContext): List<GeoPoint>? =
    rideRoute(state, rideContext).ifEmpty { null }

/** The ride's pickup: the start of its route. */
fun ridePickup(state: AppState, rideContext: RideContext): GeoPoint? = rideRoute(state, rideContext).firstOrNull()

/** The ride's dropoff: the end of a route of more than one point. */
fun rideDropoff(state: AppState, rideContext: RideContext): GeoPoint? =
    rideRoute(state, rideContext).takeIf { it.size > 1 }?.last()

/** The tracked ride's nearby cars. */
fun rideCars(state: AppState, rideContext: RideContext): List<VehicleMarker> =
    state.getTrackingState(rideContext)?.nearestCars.orEmpty()

/** Pads the map and moves the camera onto the fit's points: one point is centred, several are fitted. */
suspend fun PaddingState.applyCameraFit(fit: CameraFit) {
    val points = fit.points ?: return
    mapController.setPadding(fit.padding.left, fit.padding.top, fit.padding.right, fit.padding.bottom)
    if (points.size == 1) {
        mapViewController.moveCameraToPosition(points[0], true, null, false)
        return
    }
    val bounds = LatLngBounds.builder().apply { points.forEach { include(it.toLatLng()) } }.build()
    mapViewController.applyCameraUpdate(CameraUpdateFactory.newLatLngBounds(bounds, 0), true, mapController.cameraFlow.first())
}

/** Moves [marker] to [point], adds it if there is none, removes it when [point] is null. */
private fun GoogleMap.placeMarker(marker: Marker?, point: GeoPoint?): Marker? {
    if (point == null) {
        marker?.remove()
        return null
    }
    if (marker != null) {
        marker.position = point.toLatLng()
        return marker
    }
    return addMarker(MarkerOptions().position(point.toLatLng()))
}

suspend fun PaddingState.showPickupPin(point: GeoPoint?) {
    routeBinder.pickupMarker = mapController.cameraFlow.first().placeMarker(routeBinder.pickupMarker, point)
}

suspend fun PaddingState.showDropoffPin(point: GeoPoint?) {
    routeBinder.dropoffMarker = mapController.cameraFlow.first().placeMarker(routeBinder.dropoffMarker, point)
}

/** Draws [route] as the ride's route line (an empty route clears it). */
suspend fun PaddingState.drawRoute(route: List<GeoPoint>) {
    routeBinder.routeLayer.clear()
    if (route.size < 2) return
    val map = mapController.cameraFlow.first()
    val polyline = RoutePolyline.RoutePolylineFactory.createDefault(mapController.view.context, route.map(GeoPoint::toLatLng))
    polyline.addTo(map)
    routeBinder.routeLayer.add(polyline)
}

/** Keeps one marker per car id in the route binder's registry: new cars are added, gone ones removed. */
suspend fun PaddingState.updateMapMarkers(cars: List<VehicleMarker>) {
    val registry = routeBinder.markerRegistry
    val positions = cars.mapNotNull { car ->
        val id = car.id ?: return@mapNotNull null
        val position = car.position?.takeIf { it.size >= 2 } ?: return@mapNotNull null
        id to LatLng(position[0], position[1])
    }.toMap()
    for ((id, marker) in registry.entries.entries.toList()) {
        if (id !in positions) {
            marker.remove()
            registry.entries.remove(id)
        }
    }
    if (positions.isNotEmpty()) {
        val map = mapController.cameraFlow.first()
        for ((id, latLng) in positions) {
            val marker = registry.entries[id]
            if (marker != null) {
                marker.position = latLng
            } else {
                map.addMarker(MarkerOptions().position(latLng))?.let { registry.entries[id] = it }
            }
        }
    }
    registry.markers.value = registry.entries.toMap()
}
