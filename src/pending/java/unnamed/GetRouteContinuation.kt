package unnamed

import kotlinx.serialization.builtins.ListSerializer

suspend fun getRoute(
    interactor: RouteFetchInteractor,
    position: Place.GeoPoint,
    viaPoints: List<Place.GeoPoint>?,
    destination: Place.GeoPoint
): RoutePoints {
    // Via points are sent as a JSON string; null stays null, not an empty list.
    val viaPointsJson = viaPoints?.let {
        JsonElementConverters.json.encodeToString(
            ListSerializer(Place.GeoPoint.serializer()),
            it
        )
    }
    val response = interactor.apiService.getRoute(
        position,
        viaPointsJson,
        destination
    )
    // A missing route or missing points give an empty list.
    val points = response.route?.points.orEmpty()
    return RoutePoints(points, response.stops)
}
