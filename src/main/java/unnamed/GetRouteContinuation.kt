// Joined: RouteFetchInteractor -> RouteController (the fetch's owner, holding the API); Place.GeoPoint -> GeoPoint (the
// API's point; Place.GeoPoint is the build's Site); a Route's points -> pointList;
// JsonElementConverters.json -> converter (its Json).
package unnamed

import kotlinx.serialization.builtins.ListSerializer

suspend fun getRoute(
    interactor: RouteController,
    position: GeoPoint,
    viaPoints: List<GeoPoint>?,
    destination: GeoPoint
): RoutePoints {
    // Via points are sent as a JSON string; null stays null, not an empty list.
    val viaPointsJson = viaPoints?.let {
        JsonElementConverters.converter.encodeToString(
            ListSerializer(GeoPoint.serializer()),
            it
        )
    }
    val response = interactor.apiService.getRoute(
        position,
        viaPointsJson,
        destination
    )
    // A missing route or missing points give an empty list.
    val points = response.route?.pointList.orEmpty()
    return RoutePoints(points, response.stops)
}
